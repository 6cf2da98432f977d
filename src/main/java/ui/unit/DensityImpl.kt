/*
 * Value-type Density: two instances are equal when density and fontScale both match, and hashCode
 * is built as 31 × density hash + fontScale hash to agree with equals.
 */
package ui.unit

import androidx.compose.ui.unit.Density

class DensityImpl(
    override val density: Float,
    override val fontScale: Float,
) : Density {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityImpl) return false
        // Float != makes a NaN field unequal to any other instance.
        if (density != other.density) return false
        if (fontScale != other.fontScale) return false
        return true
    }

    override fun toString(): String {
        return "DensityImpl(density=$density, fontScale=$fontScale)"
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        return result
    }
}
