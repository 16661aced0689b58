/*
 * Wraps work in Result values using an ErrorMapper. result runs a builder on a ResultScope and
 * returns the result it set, mapping any exception to a failed result. Call.result runs a Retrofit
 * call and wraps the body, an empty success, or an error body converted to BaseResponse. The
 * toPart helpers build multipart form parts from files, byte arrays or strings.
 */
package co.dalvevel.sdk.shenas.model

import app.liveness.ErrorMapper
import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import java.io.File

@Suppress("NOTHING_TO_INLINE", "unused")
inline fun <T> result(errorConverter: ErrorMapper, scope: ResultScope<T>.() -> Unit): Result<T> {
    return try {
        // If the builder never sets result, the !! throws, and the catch turns that into a failed
        // result as well.
        ResultScope<T>(errorConverter).apply(scope).result!!
    } catch (e: Exception) {
        errorConverter.toFailedResult(e)
    }
}

/**
 * Extension function to handle retrofit calls
 */
@Suppress("unused")
fun <T> Call<out T>.result(errorConverter: ErrorMapper): Result<T> = try {
    // execute is synchronous and blocks the calling thread.
    val res = execute()
    if (res.isSuccessful) {
        // A successful response with no body, such as a 204, gives an empty success.
        res.body()?.let { Result.Companion().success(it) } ?: Result.Companion().success()
    } else {
        try {
            val baseResponse =
                errorConverter.converter.convert(res.errorBody()!!) as BaseResponse
            Result.Companion().failed(baseResponse)
        } catch (e: Exception) {
            errorConverter.toFailedResult(e)
        }
    }
} catch (e: Exception) {
    errorConverter.toFailedResult(e)
}

/**
 * Creates MultipartBody.Part instance from File
 */
fun File.toPart(name: String = this.nameWithoutExtension, mediaType: String = "image/*") =
    MultipartBody.Part.createFormData(
        name,
        name,
        RequestBody.create(mediaType.toMediaTypeOrNull(), this)
    )

/**
 * Creates MultipartBody.Part instance from ByteArray
 */
fun ByteArray.toPart(name: String, mediaType: String = "image/*") =
    MultipartBody.Part.createFormData(
        name,
        name,
        RequestBody.create(mediaType.toMediaTypeOrNull(), this)
    )

/**
 * Creates MultipartBody.Part instance from String
 */
fun String.toPart(name: String) =
    MultipartBody.Part.createFormData(name, this)
