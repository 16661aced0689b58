/*
 * Response body that wraps an inquiry matching result with the BaseResponse fields.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.inquiry

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse

internal data class NationalCardInquiryMatchingResponse(
    val matchingResult: MatchingImpl
) : BaseResponse()
