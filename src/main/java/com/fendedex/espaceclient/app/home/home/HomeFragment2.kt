/*
 * Shows the home screen as a swipeable carousel of four action cards inside a MotionLayout.
 * onCreateView inflates the carousel layout, checks that each required child is present, and packs
 * the ones it keeps into a ScopeWebBinding. onViewCreated then attaches the carousel adapter and
 * transition listener and sizes the root. Each card's click goes to the activity-scoped
 * HomeViewModel as a HomeAction, so navigation is driven from the view model's state. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.home.home

import app.analytics.wrapper.AnalyticsWrapper
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import cards.CarouselItem
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeViewModel.HomeAction
import com.fendedex.espaceclient.app.utils.view.HomeButtonView
import com.fendedex.espaceclient.app.utils.view.HomeIndicatorView
import binding.ScopeWebBinding
import app.home.ui.HiltFragmentBase
import app.home.ui.HomeCarouselAdapter
import app.home.ui.HomeMotionListener
import javax.inject.Inject

class HomeFragment2 : HiltFragmentBase() {

    @Inject
    @JvmField
    var tracker: AnalyticsWrapper? = null
    var binding: ScopeWebBinding? = null

    /**
     * Scoped to the host activity, so every fragment of that activity shares one HomeViewModel and
     * one navigation state.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Cards in display order: send, follow, third-party card, other request. activityViewModels is
     * lazy and each onClick reads viewModel only when it runs, so building this array while the
     * fragment is constructed does not reach the activity.
     */
    val carouselItems = arrayOf(
        CarouselItem(
            animationPath = "home/anim_envoyer.json",
            R.string.home_send_btn_title,
            R.color.corail_dark,
            R.drawable.bg_home_card_rounded_corners_orange,
            R.string.home_send_title,
            R.string.home_send_btn_subtitle,
            {
                viewModel.onHomeAction(HomeAction.ENVOYER)
            },
            screenName = 85
        ),
        CarouselItem(
            animationPath = "home/anim_suivre.json",
            titleRes = R.string.home_suivre_btn_title,
            titleColorStateListRes = R.color.mosque_blue,
            backgroundRes = R.drawable.bg_home_card_rounded_corners_green,
            textRes = R.string.home_suivre_title,
            bubbleTextRes = R.string.home_suivre_btn_subtitle,
            onClick = {
                viewModel.onHomeAction(HomeAction.SUIVRE)
            },
            screenName = 86
        ),
        CarouselItem(
            animationPath = "home/anim_carte_tp.json",
            titleRes = R.string.home_carteTp_btn_title,
            titleColorStateListRes = R.color.cerise,
            backgroundRes = R.drawable.bg_home_card_rounded_corners_pink,
            textRes = R.string.home_carteTp_title,
            bubbleTextRes = R.string.home_carteTp_btn_subtitle,
            onClick = {
                viewModel.onHomeAction(HomeAction.CARTE_TP)
            },
            screenName = 87
        ),
        CarouselItem(
            animationPath = "home/anim_autre_demande.json",
            titleRes = R.string.home_autre_btn_title,
            titleColorStateListRes = R.color.dove_grey,
            backgroundRes = R.drawable.bg_home_card_rounded_corners_grey_stoke,
            textRes = R.string.home_autre_title,
            textColorRes = R.color.wild_sand_grey,
            bubbleTextColorRes = R.color.dove_grey,
            bubbleTextRes = R.string.home_autre_btn_subtitle,
            onClick = {
                viewModel.onHomeAction(HomeAction.AUTRE)
            },
            screenName = 88
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; the call stays so that whatever
        // HiltFragmentBase does there still runs.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false, so the fragment manager attaches the view itself.
        // Passing container still gives the root the layout params that onViewCreated resizes.
        val mergedView = layoutInflater.inflate(
            R.layout.home_fragment_carousel,
            container,
            false
        )
        // The layout's root must be a MotionLayout; any other root type fails here with a
        // ClassCastException before any lookup is made.
        val _rootView = mergedView as MotionLayout
        // Views that must exist in the layout even though the binding does not keep them
        _rootView.findViewById<HomeButtonView>(R.id.autherCarousel) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.autherCarousel
                )
            }"
        )
        // Each lookup fails fast with a NullPointerException naming the missing id's resource, so
        // a layout edit that drops or retypes a view crashes at inflation rather than on first
        // use.
        val carousel = _rootView.findViewById<Carousel>(R.id.carousel) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.carousel
                )
            }"
        )
        val carteTpCarousel = _rootView.findViewById<HomeButtonView>(R.id.carteTpCarousel) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.carteTpCarousel
                )
            }"
        )
        val demandeCarousel = _rootView.findViewById<HomeButtonView>(R.id.demandeCarousel) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.demandeCarousel
                )
            }"
        )
        _rootView.findViewById<Guideline>(R.id.guideline) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.guideline
                )
            }"
        )
        _rootView.findViewById<Guideline>(R.id.guideline2) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.guideline2
                )
            }"
        )
        _rootView.findViewById<HomeButtonView>(R.id.imageView0) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.imageView0
                )
            }"
        )
        val indicatorCarousel = _rootView.findViewById<HomeIndicatorView>(R.id.indicatorCarousel) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.indicatorCarousel
                )
            }"
        )
        _rootView.findViewById<HomeButtonView>(R.id.suiviCarousel) ?: throw NullPointerException(
            "Missing required view with ID: ${
                mergedView.resources.getResourceName(
                    R.id.suiviCarousel
                )
            }"
        )
        // The root is passed in two positions. Only the carousel, the two card buttons and the
        // indicator are kept besides it; the other checked views cannot be reached through the
        // binding.
        binding = ScopeWebBinding(
            _rootView,
            carousel,
            _rootView,
            carteTpCarousel,
            demandeCarousel,
            indicatorCarousel
        )
        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! relies on onCreateView having just set the binding; running after onDestroyView
        // would throw.
        binding!!.run {
            // Both take the fragment itself and are attached anew each time, because every
            // onCreateView inflates fresh views.
            carousel.setAdapter(HomeCarouselAdapter(this@HomeFragment2))
            motionLayout.addTransitionListener(HomeMotionListener(this@HomeFragment2))
            // The carousel takes 65% of the screen height
            if (root.layoutParams != null) {
                // layoutParams is null only when there was no container at inflation; the layout's
                // own height is then kept.
                root.layoutParams.run {
                    // This uses the whole display's height, not the container's. On a 2000 px tall
                    // screen, (2000 * 0.65).toInt() gives a 1300 px root. Assigning layoutParams
                    // back makes the view request a new layout, which changing the field alone
                    // does not.
                    height = (Resources.getSystem().displayMetrics.heightPixels * 0.65).toInt()
                    root.layoutParams = this
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the inflated views while the fragment may live on, for example on the back
        // stack. The binding stays null until the next onCreateView.
        binding = null
    }
}
