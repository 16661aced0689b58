package co.dalvevel.sdk.shenas.internal.data.network.model.inquiry

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse
import co.dalvevel.sdk.shenas.model.inquiry.Matching

/**
 * The fields sit at the top level, so this response is itself the Matching.
 */
internal data class NationalCardLivenessMatchingResponse(
    override val similarity: Float,
    override val isMatch: Boolean,
    override val threshold: Float
) : BaseResponse(), Matching
