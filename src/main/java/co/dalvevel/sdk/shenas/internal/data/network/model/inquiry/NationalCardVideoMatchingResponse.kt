/*
 * Response body that wraps a video matching result with the BaseResponse fields.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.inquiry

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse

internal data class NationalCardVideoMatchingResponse(
    val matchingResult: MatchingImpl
) : BaseResponse()
