/*
 * Carries start response data and exposes it through the Start interface.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.start

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse
import co.dalvevel.sdk.shenas.model.start.Start

internal data class StartResponse(
    @JvmField val requestId: String,
    @JvmField val metadata: MetadataImpl,
    @JvmField val timestamp: Long,
    @JvmField val verifySteps: List<String>
) : BaseResponse(), Start {
    override fun getRequestId() = requestId
    override fun getMetadata() = metadata
    override fun getTimestamp() = timestamp
    override fun getVerifySteps() = verifySteps
}
