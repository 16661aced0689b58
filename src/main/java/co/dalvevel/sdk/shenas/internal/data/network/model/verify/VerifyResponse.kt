package co.dalvevel.sdk.shenas.internal.data.network.model.verify

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse
import co.dalvevel.sdk.shenas.model.verify.Verify

/**
 * kycToken defaults to null; the three step lists and isVerified have no default.
 */
internal data class VerifyResponse(
    override val isVerified: Boolean,
    override val remainingSteps: List<String>,
    override val unsuccessfulSteps: List<String>,
    override val successfulSteps: List<String>,
    override val kycToken: String? = null
) : BaseResponse(), Verify
