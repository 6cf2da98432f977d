/*
 * Maps small integer codes to Android text direction heuristics and exposes a fixed zero range
 * pair.
 */
package app.text.direction

import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

object TextDirections {

    val defaultRange: Pair<Int, Int> = Pair(0, 0)

    /**
     * Codes 0 to 5 each pick a fixed heuristic; any other code, negative ones included, falls back
     * to first-strong left-to-right, the same result as code 2.
     */
    fun directionHeuristic(value: Int): TextDirectionHeuristic {
        return when (value) {
            0 -> TextDirectionHeuristics.LTR
            1 -> TextDirectionHeuristics.RTL
            2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
            3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
            4 -> TextDirectionHeuristics.ANYRTL_LTR
            5 -> TextDirectionHeuristics.LOCALE
            else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        }
    }
}
