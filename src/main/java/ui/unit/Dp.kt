/*
 * Float-backed dp value ordered by Float.compareTo, where NaN means unspecified and prints as
 * Dp.Unspecified, while other values print like 4.0.dp.
 */
package ui.unit

class Dp(val value: Float) : Comparable<Dp> {
    override operator fun compareTo(other: Dp): Int = value.compareTo(other.value)

    /**
     * Primitive == makes two NaN Dps unequal.
     */
    override fun equals(other: Any?): Boolean = other is Dp && areEqual(value, other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
            if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        fun areEqual(v1: Float, v2: Float) = v1 == v2
        fun formatDp(value: Float) =
                if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
    }
}
