package co.dalvevel.sdk.shenas.internal.data.network.model.start

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse
import co.dalvevel.sdk.shenas.model.start.Start

/**
 * Doubles as Start; all four fields are overrides of supertype members.
 */
data class StartResponse(
    override val requestId: String,
    override val metadata: MetadataImpl,
    override val timestamp: Long,
    override val verifySteps: List<String>
) : BaseResponse(), Start
