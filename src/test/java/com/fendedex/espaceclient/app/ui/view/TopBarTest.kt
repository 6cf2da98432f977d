/*
 * Checks the top bar and banner composables through ComposeHost. The back row and close icon each
 * call their own callback, and each can be hidden. The bar shrinks to zero height under a large
 * enough scroll state. The banner's back arrow is drawn over the image and clickable only when
 * asked for, checked by reading rendered pixels.
 */
package com.fendedex.espaceclient.app.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class TopBarTest {
    @Test
    fun backRowAndCloseIconRunTheirOwnCallbacks() {
        val calls = mutableListOf<String>()
        val host = ComposeHost {
            TopBar(onCloseClick = { calls += "close" }, onBackClick = { calls += "back" }, title = "Retour")
        }
        assertTrue("Retour" in host.texts())
        // The arrow-and-title row comes first, the close icon in the actions slot after it.
        val (backRow, close) = host.clickables()
        host.click(backRow)
        host.click(close)
        // The order of calls proves each click reached its own callback and only that one.
        assertEquals(listOf("back", "close"), calls)
    }

    @Test
    fun hiddenPartsAreNotShownAndAScrolledBarCollapses() {
        val noBack = ComposeHost { TopBar(showNavigationIcon = false, title = "Retour") }
        // Hiding the navigation icon also removes the title, which sits in the same row, leaving
        // the close icon as the only clickable.
        assertEquals(emptyList<String>(), noBack.texts())
        assertEquals(1, noBack.clickables().size)
        val noClose = ComposeHost { TopBar(showActions = false, title = "Retour") }
        // Without actions only the back row is clickable, and it still carries the title.
        assertEquals(1, noClose.clickables().size)
        assertTrue("Retour" in noClose.texts())
        // The bar loses one dp of height per pixel scrolled, down to nothing.
        val scrolled = ComposeHost { TopBar(state = ScrollState(56), title = "Retour") }
        // A scroll value of 56 takes 56 dp off the bar, leaving a height of 0 in the first
        // clickable's bounds.
        assertEquals(0f, scrolled.clickables().first().boundsInRoot.height, 0f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bannerShowsTheBackArrowOnlyWhenClickable() {
        var backs = 0
        val banner = ComposeHost { BannerImage(painter = ColorPainter(Color.Gray), onClick = { backs++ }) }
        // The arrow is drawn over the gray illustration, not hidden under it.
        val arrow = banner.clickables().single().boundsInRoot
        // The first child of the content frame is the Compose view holding the banner.
        val view = banner.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Scans every pixel inside the arrow's bounds, and one pixel that is not gray shows the
        // arrow is drawn on top.
        assertTrue((arrow.left.toInt() until arrow.right.toInt()).flatMap { x -> (arrow.top.toInt() until arrow.bottom.toInt()).map { y -> drawn.getPixel(x, y) } }
            .any { it != Color.Gray.toArgb() })
        banner.click(banner.clickables().single())
        assertEquals(1, backs)
        val plain = ComposeHost { BannerImage(painter = ColorPainter(Color.Gray), clickable = false) }
        // With clickable false the banner offers nothing to click.
        assertEquals(0, plain.clickables().size)
    }
}
