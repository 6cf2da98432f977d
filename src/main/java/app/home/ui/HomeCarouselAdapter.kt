/*
 * Adapts the fragment's carouselItems list to a ConstraintLayout Carousel: the carousel reads
 * count and calls populate to bind each view to the item at its index.
 */
package app.home.ui

import android.view.View
import androidx.constraintlayout.helper.widget.Carousel
import app.logging.Logger
import com.fendedex.espaceclient.app.home.home.HomeFragment2 as HomeCarouselFragment
import com.fendedex.espaceclient.app.utils.view.HomeButtonView

class HomeCarouselAdapter(private val homeFragment: HomeCarouselFragment) : Carousel.Adapter {
    override fun populate(view: View, index: Int) {
        Logger.instance.log("populate $index ${view.id}")
        // Views of any other type are only logged and left unbound.
        if (view is HomeButtonView) {
            view.bind(homeFragment.carouselItems[index])
        }
    }

    override fun count() = homeFragment.carouselItems.size
    override fun onNewItem(index: Int) {}
}
