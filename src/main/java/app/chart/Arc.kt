package app.chart

/**
 * A slice's sweep on the pie, from angle a to angle b in degrees.
 */
data class Arc(val a: Float, val b: Float)
