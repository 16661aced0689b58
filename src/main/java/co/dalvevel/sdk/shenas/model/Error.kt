/*
 * Error record whose code defaults to 8000, with optional details.
 */
package co.dalvevel.sdk.shenas.model

data class Error(val code: Int = 8000, val error: String? = null, val message: String? = null, val throwable: Throwable? = null)
