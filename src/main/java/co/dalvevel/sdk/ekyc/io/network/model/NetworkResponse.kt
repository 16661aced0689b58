/*
 * Wraps Retrofit calls and suspend blocks into NetworkResponse values, so callers receive success
 * or a failure holding status, error and message instead of an exception.
 */
package co.dalvevel.sdk.ekyc.io.network.model

import h.a.a.c.b.a.b
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Builds a fresh waiting response of type K carrying this error, so a failure can be returned
 * where another body type is expected.
 */
internal inline fun <T, K> NetworkResponse<T>.asFailureOfAnotherType(): NetworkResponse<K> =
    NetworkResponse.waiting<K>().apply { failed(error) }

internal inline fun <T> response(
    errorConverter: b,
    block: () -> Response<T>
): NetworkResponse<T> =
    try {
        with(block()) {
            // A non-2xx response still counts as successful when its body reports success
            if (isSuccessful || (body() is BaseResponse && (body() as BaseResponse).isSuccessful))
                NetworkResponse.successful(body())
            else
                BaseResponse(code(), null, null).also { errorConverter.b(errorBody()!!, it) }
                    .run {
                        // Status, error and message are read from the BaseResponse after
                        // errorConverter has handled the error body.
                        NetworkResponse.failed<T>(NetworkResponse.Error(status, error, message))
                            .asFailureOfAnotherType()
                    }
        }
    } catch (e: Exception) {
        // Any exception, including one from a null errorBody, gives a BaseResponse built with 0
        // instead of an HTTP code.
        BaseResponse(0, null, null).also { errorConverter.a(e, it) }
            .run {
                NetworkResponse.failed<T>(NetworkResponse.Error(status, error, message))
                    .asFailureOfAnotherType()
            }
    }

internal suspend inline fun <T> response(
    block: suspend NetworkResponse<T>.() -> Unit
): NetworkResponse<T> =
    NetworkResponse.waiting<T>().apply {
        // Any Exception from block other than cancellation marks this response failed instead of
        // propagating.
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below cannot swallow it.
            throw e
        } catch (e: Exception) {
            failed(e, e.message)
        }
    }
