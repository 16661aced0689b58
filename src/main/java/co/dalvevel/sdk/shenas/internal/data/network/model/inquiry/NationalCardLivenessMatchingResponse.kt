/*
 * Liveness matching response whose similarity, match flag and threshold are read through the
 * Matching interface.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.inquiry

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse
import co.dalvevel.sdk.shenas.model.inquiry.Matching

internal data class NationalCardLivenessMatchingResponse(
    @JvmField val similarity: Float,
    @JvmField val isMatch: Boolean,
    @JvmField val threshold: Float
) : BaseResponse(), Matching {
    override fun getSimilarity() = similarity
    override fun isMatch() = isMatch
    override fun getThreshold() = threshold
}
