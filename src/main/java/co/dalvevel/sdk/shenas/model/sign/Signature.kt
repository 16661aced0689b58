/*
 * Signature drawing: canvas width and height plus its line path.
 */
package co.dalvevel.sdk.shenas.model.sign

data class Signature(
    internal val width: Int,
    internal val height: Int,
    internal val path: List<Line>
)
