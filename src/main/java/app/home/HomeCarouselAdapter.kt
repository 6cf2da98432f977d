/*
 * Carousel adapter that reports a fixed two items and does nothing when an item is bound or
 * becomes current.
 */
package app.home

import android.view.View
import androidx.constraintlayout.helper.widget.Carousel

class HomeCarouselAdapter : Carousel.Adapter {
    override fun count(): Int {
        return 2
    }

    @Suppress("EmptyFunctionBlock")
    override fun populate(view: View, index: Int) {

    }

    override fun onNewItem(index: Int) {

    }
}
