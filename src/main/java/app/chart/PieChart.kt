/*
 * Lays out pie slices for drawing: each slice is raised to at least 12% of the total, then given
 * its degrees, a chained arc and a whole-number percentage, with the Slice objects changed in
 * place.
 */
package app.chart

data class PieChart(
    val slices: List<Slice>,
    val launchAnim: Boolean,
    val sliceStartPoint: Float?
) {
    fun layoutSlices(): PieChart {
        val slices = slices
        val sumOfSlices = slices.fold(0f) { acc, slice -> acc + slice.dataPoint }
        // For slices 50, 45 and 5 the total is 100, so the floor is 12.
        val minPercentage = (12 * sumOfSlices).div(100)
        var minSlicesWithMinPercentageSize: Float = 0.0f
        var numberOfMinSlices = 0

        // Raise every slice to at least 12% of the total
        slices.forEach {
            if (it.dataPoint < minPercentage) {
                minSlicesWithMinPercentageSize += (minPercentage - it.dataPoint)
                it.dataPoint = minPercentage
            } else {
                numberOfMinSlices++
            }
        }

        // Take the added size back from the larger slices
        if (minSlicesWithMinPercentageSize > 0) {
            slices.filter { it.dataPoint > minPercentage }.forEach {
                // The added size is split evenly: 5 rises to 12, which adds 7, so 50 and 45 each
                // lose 3.5 and become 46.5 and 41.5.
                it.dataPoint = it.dataPoint - (minSlicesWithMinPercentageSize / numberOfMinSlices)
            }
        }

        slices.forEachIndexed { index, slice ->
            slice.scaledValue = (slice.dataPoint / slices.sumOf { it.dataPoint.toDouble() }.toFloat()) * 360
            slice.arc = if (index == 0) {
                Arc(0f, slice.scaledValue!!)
            } else {
                // Each arc starts where the one before it ends, which needs the earlier slice's
                // arc already set: (0, 167.4), (167.4, 316.8), (316.8, 360).
                val previousArc = slices[index - 1].arc
                Arc(previousArc?.b!!, previousArc.b + slice.scaledValue!!)
            }
        }

        var remain = 100
        slices.forEach { slice ->
            slice.percentage = (slice.scaledValue!!.toInt() * 100) / 360
            remain -= slice.percentage ?: 0
        }

        // Hand out the percentage points lost to truncation, one by one
        var index = 0
        if (slices.isNotEmpty()) {
            while (remain != 0) {
                // In the example the first two slices get one point each and become 47 and 42.
                slices[index].percentage = slices[index].percentage!! + 1
                remain--
                index++
                index %= 4
            }
        }

        return PieChart(slices, launchAnim, sliceStartPoint)
    }
}
