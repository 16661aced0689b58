/*
 * Last step of the inquiry chain that includes a numeric series. It receives the mobile inquiry
 * Result enqueued by SeriesNationalCardInquiryCallback and posts the outcome to the LiveData
 * returned by ShenasKycRepository.inquireNationalCardWithSeries. TaskKt.enqueue calls invoke
 * through Function1, which delegates to onResult. Its handling matches MobileInquiryCallback; only
 * the chain that creates it differs.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.sdk.shenas.model.Error;
import co.dalvevel.sdk.shenas.model.Result;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class SeriesMobileInquiryCallback extends Lambda<Unit> implements Function1<Result<Void>, Unit> {
    /**
     * Created as IN_PROGRESS by the repository; the post from this callback is the value the
     * observer ends on.
     */
    final MutableLiveData<LiveResponse<Void>> liveData;
    final ShenasKycRepository repository;

    SeriesMobileInquiryCallback(MutableLiveData<LiveResponse<Void>> liveData, ShenasKycRepository repository) {
        super(1);
        this.liveData = liveData;
        this.repository = repository;
    }

    @Override
    public Unit invoke(Result<Void> result) {
        onResult(result);
        return Unit.INSTANCE;
    }

    /**
     * Same 2019 rule as the card step. Every other failure passes the mapped error to liveData
     * instead. A null error maps as code 0 with a null name and message.
     */
    public final void onResult(Result<Void> result) {
        Intrinsics.checkNotNullParameter(result, "it");
        // an error with code 2019 is reported as success
        if (!result.isSuccessful()) {
            Error errorOrNull = result.getErrorOrNull();
            if (!(errorOrNull != null && errorOrNull.getCode() == 2019)) {
                Error codeError = result.getErrorOrNull();
                Error nameError = result.getErrorOrNull();
                Error messageError = result.getErrorOrNull();
                this.liveData.postValue(LiveResponse.of(ShenasKycRepository.errorConverterOf(this.repository).map(codeError != null ? codeError.getCode() : 0, nameError != null ? nameError.getError() : null, messageError != null ? messageError.getMessage() : null)));
                return;
            }
        }
        // postValue may be called from any thread, so the SDK's callback thread need not be the
        // main thread.
        this.liveData.postValue(LiveResponse.of(LiveResponseStatus.SUCCEED));
    }
}
