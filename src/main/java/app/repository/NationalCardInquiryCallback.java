/*
 * Handles the Result of the national card inquiry started by
 * ShenasKycRepository.inquireNationalCard and, when it passes, chains the mobile inquiry for the
 * same national code. The IN_PROGRESS LiveData created by the repository travels through both
 * steps. The observer therefore sees one outcome: either a mapped error from this step or whatever
 * MobileInquiryCallback posts. Between steps, control goes back through TaskKt.enqueue.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.sdk.shenas.ShenasSdkClient;
import co.dalvevel.sdk.shenas.model.Error;
import co.dalvevel.sdk.shenas.model.Result;
import co.dalvevel.sdk.shenas.model.TaskKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class NationalCardInquiryCallback extends Lambda<Unit> implements Function1<Result<Void>, Unit> {
    /**
     * Kept from the card inquiry so the mobile inquiry runs for the same code.
     */
    final String nationalCode;
    final MutableLiveData<LiveResponse<Void>> liveData;
    final ShenasKycRepository repository;

    NationalCardInquiryCallback(String nationalCode, MutableLiveData<LiveResponse<Void>> liveData, ShenasKycRepository repository) {
        super(1);
        this.nationalCode = nationalCode;
        this.liveData = liveData;
        this.repository = repository;
    }

    @Override
    public Unit invoke(Result<Void> result) {
        onResult(result);
        return Unit.INSTANCE;
    }

    /**
     * Success and code 2019 take the same path. Any other failure passes the mapped error to
     * liveData and ends the chain, so no mobile inquiry runs.
     */
    public final void onResult(Result<Void> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // an error with code 2019 still continues with the mobile inquiry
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
        // The client is read from the repository when the callback fires, not at construction,
        // through the static accessor because the field is private.
        ShenasSdkClient client = ShenasKycRepository.clientOf(this.repository);
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            client = null;
        }
        // Nothing is posted here; liveData stays IN_PROGRESS until MobileInquiryCallback posts its
        // result.
        TaskKt.enqueue(client.inquiryMobile(this.nationalCode), new MobileInquiryCallback(this.liveData, this.repository));
    }
}
