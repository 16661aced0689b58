package co.dalvevel.sdk.shenas.model;

import kotlin.jvm.internal.Intrinsics;

import app.liveness.ErrorMapper;

import androidx.annotation.NonNull;

import retrofit2.Call;

/**
 * Collects the [Result] of an operation
 *
 * @param <T> Return type
 */
@SuppressWarnings("WeakerAccess")
public final class ResultScope<T> {
    /**
     * toResult passes this on to ResultKt.result.
     */
    public final ErrorMapper errorConverter;

    public ResultScope(ErrorMapper errorConverter) {
        Intrinsics.checkNotNullParameter(errorConverter, "errorConverter");
        this.errorConverter = errorConverter;
    }

    /**
     * the collected [Result]
     */
    public Result<T> result;

    /**
     * @param data Data received from the method
     */
    public final void success(@NonNull T data) {
        // Each call replaces any earlier result, so the last success or failure wins.
        result = Result.Companion.success(data);
    }

    /**
     * @param throwable [Throwable] to be returned as error
     */
    public final void failed(@NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(
                throwable, "throwable"
        );
        result = Result.Companion.failed(throwable);
    }

    /**
     * @param error [Error] containing error information
     * */
    public final void failed(@NonNull Error error) {
        // The error is stored without a null check, unlike the throwable overload.
        result = Result.Companion.failed(error);
    }

    /**
     * @return the collected [Result]
     */
    public final Result<T> getResult() {
        return result;
    }

    /**
     * @param result [Result] to keep
     */
    @SuppressWarnings("NullableProblems")
    public final void setResult(@NonNull Result<T> result) {
        Intrinsics.checkNotNullParameter(
                result, "result"
        );
        this.result = result;
    }

    @NonNull
    public final Result<T> toResult(Call<? extends T> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // The computed result is also stored, so getResult returns it afterwards.
        Result<T> result = ResultKt.result(receiver, errorConverter);
        setResult(result);
        return result;
    }
}
