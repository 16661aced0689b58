package co.dalvevel.sdk.shenas.model;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse;
import co.dalvevel.sdk.shenas.model.exception.CustomException;

import kotlin.Unit;

/**
 * Class used as return type which wraps data and error(s) received
 *
 * @param <T> Return type
 */
public final class Result<T> {
    public static final Companion Companion = new Companion(null);

    public Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * These fields are public and mutable. Success depends only on errorOrNull being null, so a
     * result holding both data and an error counts as failed.
     */
    public T dataOrNull;
    public Error errorOrNull;

    /**
     * @return true if method has executed successfully
     */
    @SuppressWarnings("unused")
    public final boolean isSuccessful() {
        // A result with null data and null error counts as successful, which is what the
        // no-argument success factory produces.
        return errorOrNull == null;
    }

    /**
     * @return true if method has failed
     */
    public final boolean isFailed() {
        return !isSuccessful();
    }

    /**
     * @return data received from method execution
     */
    public final T getDataOrException() {
        // dataOrNull is null on failed results and after the no-argument success, so call this
        // only when data was set.
        T data = dataOrNull;
        Intrinsics.checkNotNull(data);
        return data;
    }

    /**
     * @return data received from method execution
     */
    public final T getDataOrNull() {
        return dataOrNull;
    }

    /**
     * @return received error or exception
     */
    public final Error getErrorOrException() {
        Error error = errorOrNull;
        Intrinsics.checkNotNull(error);
        return error;
    }

    /**
     * @return received error or exception
     */
    public final Error getErrorOrNull() {
        return errorOrNull;
    }

    /**
     * Executes provided lambda if method has executed successfully
     */
    public final Result<T> onSuccess(Function1<? super T, Unit> action) {
        Intrinsics.checkNotNullParameter(
                action, "action"
        );
        if (isSuccessful()) {
            // Passes getDataOrNull, so the action may receive null when a success carries no data.
            action.invoke(getDataOrNull());
        }
        // Returns this so that onSuccess and onFailure can be chained; exactly one of the two
        // actions runs.
        return this;
    }

    /**
     * Executes provided lambda if method has failed
     */
    public final Result<T> onFailure(Function1<? super Error, Unit> action) {
        Intrinsics.checkNotNullParameter(
                action, "action"
        );
        if (isFailed()) {
            // A failed result has a non-null errorOrNull by definition, so the error handed on is
            // never null.
            action.invoke(getErrorOrException());
        }
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * @param data Data received from the method
         * @return [Result] containing data
         */
        @NonNull
        public final <T> Result<T> success(@Nullable T data) {
            Result<T> result = new Result<>();
            result.dataOrNull = data;
            return result;
        }

        /**
         * Creates [Result] representing successful result
         */
        @NonNull
        public final <T> Result<T> success() {
            return new Result<>();
        }

        /**
         * @param baseResponse [BaseResponse] with error information
         * @return [Result] containing error
         */
        @NonNull
        public final <T> Result<T> failed(@NonNull BaseResponse baseResponse) {
            Intrinsics.checkNotNullParameter(
                    baseResponse, "response"
            );

            Result<T> result = new Result<>();
            int code;
            // The code falls back to status, then to 0 when both are null; for example, code null
            // and status 404 gives 404.
            Integer codePlaceHolder = baseResponse.getCode();
            if (codePlaceHolder == null) {
                codePlaceHolder = baseResponse.getStatus();
                if (codePlaceHolder == null) {
                    code = 0;
                } else {
                    code = codePlaceHolder;
                }
            } else {
                code = codePlaceHolder;
            }

            // The error slot keeps the raw error text, while message prefers message and falls
            // back to error.
            String baseResponseErrorPlaceHolder = baseResponse.getError();
            String message = baseResponse.getMessage() == null ? baseResponse.getError() : baseResponse.getMessage();
            String msg = baseResponse.getMessage() == null ? baseResponse.getError() : baseResponse.getMessage();
            // The wrapped exception holds the same text as message, which is null when both fields
            // are null.
            Exception exception = new Exception(msg);

            result.errorOrNull = new Error(code, baseResponseErrorPlaceHolder, message, exception);
            return result;
        }

        /**
         * @param error [Error] containing error information
         * */
        @NonNull
        public final <T> Result<T> failed(@NonNull Error error) {
            // The error is stored as given, with no null check; a null error makes the result
            // count as successful.
            Result<T> result = new Result<>();
            result.errorOrNull = error;

            return result;
        }

        /**
         * @param throwable [Throwable] to be returned as error
         * @return [Result] containing error
         * */
        @NonNull
        public final <T> Result<T> failed(@NonNull Throwable throwable) {
            Intrinsics.checkNotNullParameter(
                    throwable, "throwable"
            );

            Result<T> result = new Result<>();
            String localizedMessage = throwable.getLocalizedMessage();
            String message = throwable.getMessage();
            // CustomException subclasses keep their own code; any other throwable gets 8000.
            int errorCode = throwable instanceof CustomException ? ((CustomException) throwable).getError() : 8000;
            // The slot order differs from the BaseResponse path: getMessage fills the second slot
            // and the localized message the third.
            result.errorOrNull = new Error(errorCode, message, localizedMessage, throwable);
            return result;
        }
    }
}
