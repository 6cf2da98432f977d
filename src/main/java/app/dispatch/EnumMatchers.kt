package app.dispatch

/** Helpers over enum ordinals, which start at 1. */
object EnumMatchers {
    /** The ordinals of an enum of [count] constants: 1 to [count]. */
    fun ordinals(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The 0-based ordinal of an enum value held as its 1-based number. */
    fun ordinal(value: Int): Int = value - 1
}
