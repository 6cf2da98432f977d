/*
 * Renders a 100dp white box with a 2dp dashed red border through ComposeHost and draws the
 * activity's decor view into a bitmap. Pixels sampled from that bitmap are compared for a plain
 * rectangle and for a rounded shape. Native graphics mode is needed so that real pixels are
 * produced.
 */
package modifiers

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.app.ui.view.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashedBorderTest {
    /**
     * The bitmap matches the decor view size, and ARGB_8888 lets getPixel values be compared with
     * toArgb colours.
     */
    private fun render(shape: Shape): Bitmap {
        val host = ComposeHost {
            Box(Modifier.size(100.dp).background(Color.White).dashedBorder(2.dp, Color.Red, shape, on = 4.dp, off = 4.dp))
        }
        val view = host.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun borderIsDrawnInDashesAlongTheEdges() {
        for (shape in listOf(RectangleShape, RoundedCornerShape(16.dp))) {
            val bitmap = render(shape)
            // Row 1 is expected to cross the stroke along the top edge. With 4dp dashes and 4dp
            // gaps, 60 pixels should contain both red and white.
            val row = (20 until 80).map { bitmap.getPixel(it, 1) }
            // The shape's text is the failure message, so a failing assertion names the shape.
            assertTrue(shape.toString(), Color.Red.toArgb() in row)
            assertTrue(shape.toString(), Color.White.toArgb() in row)
            // The inside stays untouched.
            assertEquals(Color.White.toArgb(), bitmap.getPixel(50, 50))
        }
    }
}
