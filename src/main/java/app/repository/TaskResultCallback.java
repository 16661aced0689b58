/*
 * The callback that enqueueLiveTask hands to TaskKt.enqueue. It receives a task's Result and posts
 * the matching LiveResponse onto the LiveData that was returned to the caller, mapping failures
 * through the given ErrorMapper.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import error.ErrorMapper;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.sdk.shenas.model.Error;
import co.dalvevel.sdk.shenas.model.Result;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class TaskResultCallback<T> extends Lambda<Unit> implements Function1<Result<T>, Unit> {
    final ErrorMapper errorMapper;
    /**
     * Raw type, so it accepts LiveData of any payload type; the compiler does not type-check what
     * is posted.
     */
    final MutableLiveData liveData;

    TaskResultCallback(MutableLiveData liveData, ErrorMapper errorMapper) {
        super(1);
        this.liveData = liveData;
        this.errorMapper = errorMapper;
    }

    @Override
    public Unit invoke(Result<T> result) {
        onResult(result);
        return Unit.INSTANCE;
    }

    public final void onResult(Result<T> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        MutableLiveData liveData = this.liveData;
        ErrorMapper errorMapper = this.errorMapper;
        // A Result that is neither failed nor successful posts nothing, which leaves the
        // IN_PROGRESS seed in place.
        if (result.isFailed()) {
            Error errorOrException = result.getErrorOrException();
            // A missing error is mapped as code 0 with a null name and message.
            liveData.postValue(LiveResponse.of(errorMapper.map(errorOrException != null ? errorOrException.getCode() : 0, errorOrException != null ? errorOrException.getError() : null, errorOrException != null ? errorOrException.getMessage() : null)));
        }
        MutableLiveData resultLiveData = this.liveData;
        if (result.isSuccessful()) {
            resultLiveData.postValue(LiveResponse.of(result.getDataOrNull()));
        }
    }
}
