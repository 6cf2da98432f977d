/*
 * Compose layout modifier that measures its child with the incoming constraints, takes the child's
 * size, and places it at the origin with a fixed zIndex of 1. This draws the child above siblings
 * that have a lower z-index.
 */
package zindex

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints

class ZIndexModifier : InspectorValueInfo(NoInspectorInfo), LayoutModifier {
    val zIndex: Float = 1f

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0, zIndex)
        }
    }

    override fun toString(): String = "ZIndexModifier(zIndex=$zIndex)"

    /**
     * Equality and hash depend only on zIndex, which is always 1, so every instance equals every
     * other one.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? ZIndexModifier ?: return false
        return zIndex == otherModifier.zIndex
    }

    override fun hashCode(): Int = zIndex.hashCode()
}
