/*
 * Builds a banner outline: a rectangle over a downward-bulging wave along the bottom edge. The
 * wave path is written in a fixed reference space, scaled to the real width, moved to the bottom,
 * and then merged with the rectangle into one generic outline.
 */
package com.fendedex.espaceclient.app.ui.view

import android.graphics.Matrix
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BannerShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Wave drawn in a 1238-wide reference space, scaled to the actual width
        val path = Path().apply {
            // The top edge runs flat across, and the two curves return through (594, 88.5), the
            // lowest point, which sits at about 48% of the width.
            moveTo(0f, 0f)
            lineTo(1238f, 0f)
            cubicTo(1238f, 0f, 996f, 98f, 594f, 88.5f)
            cubicTo(192f, 79f, 0f, 0f, 0f, 0f)
            close()
        }
        // Wave depth is in raw pixels, because density is never used: 50 px on every screen.
        val height = 50f
        // Example: for a width of 619, x scales by 0.5, so the lowest point lands at x 297 and y
        // 88.5 × 50 / 89.1486 ≈ 49.6 px.
        val matrix = Matrix().apply { setScale(size.width / 1238f, height / 89.1486f) }
        val androidPath = path.asAndroidPath()
        androidPath.transform(matrix)
        val shape = androidPath.asComposePath()
        // Wave sits at the bottom, a rectangle fills the space above it
        shape.translate(Offset(0f, size.height - height))
        val rect = Rect(Offset.Zero, Size(size.width, size.height - height))
        // The rectangle ends exactly where the translated wave begins, so the two pieces meet
        // without a gap.
        shape.addOutline(Outline.Rectangle(rect))
        return Outline.Generic(shape)
    }
}
