/*
 * Request body for full validation, where every field is nullable and defaults to null, so any can
 * be left unset.
 */
package co.dalvevel.sdk.ekyc.io.network.model.kyc

internal data class FullValidateRequest(
    val requestId: String? = null,
    val nationalCode: String? = null,
    val serial: String? = null,
    val bookIdSerial: String? = null,
    val bookIdNumericSeries: String? = null,
    val birthDate: String? = null,
    val signBase64: String? = null
)
