package app.liveness;

import co.dalvevel.sdk.shenas.internal.data.model.error.ErrorCode;
import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse;
import co.dalvevel.sdk.shenas.model.Result;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Converter;
import okhttp3.ResponseBody;
import com.google.gson.stream.MalformedJsonException;

public final class ErrorMapper {
    public final Converter<ResponseBody, BaseResponse> converter;

    public ErrorMapper(Converter<ResponseBody, BaseResponse> converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.converter = converter;
    }

    // Maps known network exceptions to SDK error codes; anything else fails with the raw exception.
    public final <T> Result<T> toFailedResult(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Order matters. Connection failures are checked first, then timeouts, then SSL, then
        // MalformedJsonException and EOFException as IO errors. SocketTimeoutException needs its own test because
        // it does not extend TimeoutException.
        ErrorCode code = ((!(exception instanceof ConnectException) && !(exception instanceof NoRouteToHostException) && !(exception instanceof UnknownHostException)) ? (exception instanceof TimeoutException) || (exception instanceof SocketTimeoutException) ? ErrorCode.NETWORK_TIMEOUT_ERROR : exception instanceof SSLException ? ErrorCode.NETWORK_SSL_ERROR : ((exception instanceof MalformedJsonException) || (exception instanceof EOFException)) ? ErrorCode.NETWORK_IO_ERROR : null : ErrorCode.NETWORK_CONNECTION_ERROR);
        // A known code sends the exception message as both message fields. Any other exception is
        // passed on as the raw exception, with no SDK code.
        return code != null ? Result.Companion.failed(new co.dalvevel.sdk.shenas.model.Error(code.getCode(), exception.getMessage(), exception.getMessage(), exception)) : Result.Companion.failed(exception);
    }
}
