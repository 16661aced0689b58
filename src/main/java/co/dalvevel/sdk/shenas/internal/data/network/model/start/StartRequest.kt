/*
 * Carries mobile, app, SDK and device details for a start request; if omitted, os becomes ANDROID,
 * externalReference null and withCard true.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.start

import co.dalvevel.sdk.shenas.internal.data.network.model.BaseRequest

data class StartRequest(
    val mobile: String,
    val appVersion: String,
    val device: String,
    val sdkVersion: Int,
    val deviceBrand: String,
    val deviceModel: String,
    val deviceId: String,
    val osVersion: String,
    val os: String = "ANDROID",
    val externalReference: String? = null,
    val withCard: Boolean = true

) : BaseRequest()
