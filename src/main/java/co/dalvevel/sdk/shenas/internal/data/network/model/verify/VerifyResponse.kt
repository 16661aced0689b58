/*
 * Carries verify response data through the Verify interface: the overall status plus the
 * remaining, failed and passed step lists.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.verify

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse
import co.dalvevel.sdk.shenas.model.verify.Verify

internal data class VerifyResponse(
    @JvmField val isVerified: Boolean,
    @JvmField val remainingSteps: List<String>,
    @JvmField val unsuccessfulSteps: List<String>,
    @JvmField val successfulSteps: List<String>,
    @JvmField val kycToken: String? = null
) : BaseResponse(), Verify {
    override fun isVerified() = isVerified
    override fun getRemainingSteps() = remainingSteps
    override fun getUnsuccessfulSteps() = unsuccessfulSteps
    override fun getSuccessfulSteps() = successfulSteps
    override fun getKycToken() = kycToken
}
