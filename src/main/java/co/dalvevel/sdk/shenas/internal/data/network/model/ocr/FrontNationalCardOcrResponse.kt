/*
 * OCR result for the front of a national card, parsed by Gson and read through NationalCardOcr.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.ocr

import com.google.gson.annotations.SerializedName

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse
import co.dalvevel.sdk.shenas.model.ocr.NationalCardOcr

/**
 * The JSON keys nationalcode and birthdate are lowercase, serial keeps its own name, and any value
 * may be null.
 */
internal data class FrontNationalCardOcrResponse(
    @SerializedName("nationalcode")
    @JvmField val nationalCode: String?,

    @SerializedName("birthdate")
    @JvmField val birthDate: String?,

    @JvmField val serial: String?
) : BaseResponse(), NationalCardOcr {
    override fun getNationalCode() = nationalCode
    override fun getBirthDate() = birthDate
    override fun getSerial() = serial
}
