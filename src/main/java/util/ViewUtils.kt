package util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ViewUtils {

    /** Debounce delay of the search fields, as the address search uses. */
    fun durationOf(unit: DurationUnit): Duration = 500.toDuration(unit)
}
