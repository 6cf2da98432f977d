/*
 * Outlines a rounded rectangle with a small rounded tab hanging below its bottom edge, like a
 * ticket pointer. The tab is traced in a local box 24 dp wide and 8 dp tall, with its tip near (12
 * dp, 8 dp). It is then translated so that its centre sits at widthFraction of the width. The
 * rectangle is drawn 8 dp shorter than the full size to leave room for the tab. When shadowEnabled
 * is false, only the rectangle is returned. For example, at density 1 with a 200 by 100 px size
 * and fraction 0.5, the rectangle covers y 0 to 92 and the tab covers x 88 to 112 and y 92 to 100.
 */
package app.zalreren.views

import android.graphics.Path
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Path as GraphicsPath

/**
 * The integer in CornerSize(16) is a percentage of the rectangle's smaller side. widthFraction is
 * where the tab's centre falls across the width.
 */
class TicketShape(
    val cornerSize: CornerSize = CornerSize(16),
    val widthFraction: Float = 0.5f,
    val shadowEnabled: Boolean = true
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val shadowPath = GraphicsPath()
        val path = GraphicsPath()
        path.asAndroidPath().setFillType(Path.FillType.EVEN_ODD)

        with(density) {
            val topWidth = 24.dp
            val topHeight = 0.dp
            val topWidth1 = 20.dp
            val topHeight1 = 0.dp
            val topWidth2 = 18.dp
            val topHeight2 = 1.dp
            val topWidth3 = 17.dp
            val topHeight3 = 3.dp

            // The trace starts at the tab's top right corner and runs right to left, down to the
            // tip and back up.
            path.moveTo((topWidth).toPx(), topHeight.toPx())
            path.cubicTo(
                (topWidth1).toPx(), topHeight1.toPx(),
                (topWidth2).toPx(), topHeight2.toPx(),
                (topWidth3).toPx(), topHeight3.toPx()
            )

            val topWidth4 = 16.dp
            val topHeight4 = 6.dp
            val topWidth5 = 14.dp
            val topHeight5 = 8.dp
            val topWidth6 = 12.dp
            val topHeight6 = 8.dp

            // Ends at (12 dp, 8 dp) with a horizontal tangent, forming the flat bottom of the tip
            // together with the next curve's start at 9 dp.
            path.cubicTo(
                (topWidth4).toPx(), topHeight4.toPx(),
                (topWidth5).toPx(), topHeight5.toPx(),
                (topWidth6).toPx(), topHeight6.toPx()
            )


            val topWidth7 = 9.dp
            val topHeight7 = 8.dp
            val topWidth8 = 7.dp
            val topHeight8 = 6.dp
            val topWidth9 = 6.dp
            val topHeight9 = 3.dp

            path.cubicTo(
                (topWidth7).toPx(), topHeight7.toPx(),
                (topWidth8).toPx(), topHeight8.toPx(),
                (topWidth9).toPx(), topHeight9.toPx()
            )


            val topWidth10 = 6.dp
            val topHeight10 = 3.dp

            // Adds no length, since the previous curve already ends at (6 dp, 3 dp).
            path.lineTo((topWidth10).toPx(), topHeight10.toPx())


            val topWidth11 = 5.dp
            val topHeight11 = 1.dp
            val topWidth12 = 3.dp
            val topHeight12 = 0.dp
            val topWidth13 = 0.dp
            val topHeight13 = 0.dp

            path.cubicTo(
                (topWidth11).toPx(), topHeight11.toPx(),
                (topWidth12).toPx(), topHeight12.toPx(),
                (topWidth13).toPx(), topHeight13.toPx()
            )

            val topWidth14 = 0.dp
            val topHeight14 = 0.dp

            path.lineTo((topWidth14).toPx(), topHeight14.toPx())

            val topWidth15 = 9.dp
            val topHeight15 = 0.dp

            // Runs along the top edge, which is hidden inside the rectangle once the two are
            // unioned.
            path.lineTo((topWidth15).toPx(), topHeight15.toPx())

            val topWidth16 = 9.dp
            val topHeight16 = 0.dp
            val topWidth17 = 9.dp
            val topHeight17 = 0.dp
            val topWidth18 = 9.dp
            val topHeight18 = 0.dp

            path.cubicTo(
                (topWidth16).toPx(), topHeight16.toPx(),
                (topWidth17).toPx(), topHeight17.toPx(),
                (topWidth18).toPx(), topHeight18.toPx()
            )

            // Closing draws the rest of the top edge back to the starting point at 24 dp.
            path.close()

            // Moves the notch to the bottom edge, at the given fraction of the width
            val topWidth19 = size.width * widthFraction - 12.dp.toPx()
            // Subtracting 12 dp, half the tab's width, centres the tab on the fraction.
            // Subtracting 8 dp places the tab's top on the rectangle's bottom edge.
            val topHeight19 = size.height - 8.dp.toPx()

            path.translate(Offset(topWidth19, topHeight19))
        }

        val outerCornerSize = RoundedCornerShape(cornerSize).createOutline(
            Size(size.width, size.height - with(density) { 8.dp.toPx() }),
            layoutDirection,
            density
        )
        shadowPath.addOutline(outerCornerSize)

        // The union merges the tab into the rectangle's outline, so both are filled and shadowed
        // as one shape.
        if (shadowEnabled) {
            shadowPath.op(path, shadowPath, PathOperation.Union)
        }

        return Outline.Generic(shadowPath)
    }
}
