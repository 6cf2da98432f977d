/*
 * Holds a slice's value and color, plus the arc, degrees and percentage that layoutSlices fills
 * in.
 */
package app.chart

data class Slice(
    var dataPoint: Float,
    val color: Int,
    val drawable: Int = 0,
    var arc: Arc? = null,
    var scaledValue: Float? = 0.0f,
    var percentage: Int? = null
)
