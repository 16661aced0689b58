/*
 * Holds the national code, birth date and card serial as strings for an inquiry request.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.inquiry

internal data class NationalCardInquiryRequest(
    val nationalCode: String,
    val birthDate: String,
    val serial: String,
)
