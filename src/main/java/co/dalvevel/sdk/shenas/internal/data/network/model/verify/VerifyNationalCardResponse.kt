/*
 * Holds a national card check result: a confirmation flag plus preview and moreInfo strings.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.verify

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseResponse

internal data class VerifyNationalCardResponse(
    val confirmation: Boolean,
    val preview: String,
    val moreInfo: String
) : BaseResponse()
