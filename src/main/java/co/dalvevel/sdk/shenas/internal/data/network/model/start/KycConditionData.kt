/*
 * Successful and total counts, nested inside MetadataImpl as kycCondition.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model.start

internal data class KycConditionData(
    val successful: Int,
    val total: Int
)
