/*
 * Builds the home tools screen. It inflates a view binding, wires two buttons and draws a pie
 * chart from fixed values. It also sets up a carousel whose motion layout and page indicator start
 * at carouselPosition. The binding lives only between onCreateView and onDestroyView. Both the
 * analytics call and the initial carousel state read carouselPosition, so it must be set before
 * the view is created to take effect.
 */
package com.fendedex.espaceclient.app.home.tools

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chart.PieChart
import app.chart.Slice
import app.devis.hilt.DispatchingClickListener
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.databinding.HomeToolsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.home.HomeCarouselAdapter
import app.home.HomeToolsHiltBase
import app.home.HomeToolsTransitionListener
import javax.inject.Inject
import app.ui.listeners.ClickHandler

@AndroidEntryPoint
class HomeToolsFragment : HomeToolsHiltBase() {

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Non-null only while the view exists; the !! below assumes onViewCreated runs after
     * onCreateView and before onDestroyView.
     */
    private var binding: HomeToolsFragmentBinding? = null

    /**
     * Public and mutable, but in this class it is read only in onViewCreated, so a later change
     * shows only once the view is rebuilt.
     */
    var carouselPosition = DEFAULT_VALUE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return HomeToolsFragmentBinding.inflate(
            /* inflater = */ layoutInflater,
            /* parent = */ container,
            /* attachToParent = */ false
        ).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logged screen depends on the carousel page shown
        analyticsWrapper.logScreenView(
            if (carouselPosition == 0) 89
            else 100
        )

        binding!!.let { binding ->
            binding.simulerButton.setOnClickListener (
                ClickHandler(23, this)
            )

            binding.synthesisButton.setOnClickListener(
                DispatchingClickListener(3, this)
            )

            // Constant values rather than loaded data; each slice pairs a value with a colour
            // resource.
            val slices = arrayListOf(
                Slice(2.5f, R.color.corail_linear_end),
                Slice(1.0f, R.color.caribbean_green),
                Slice(3.0f, R.color.mosque_blue)
            )

            binding.synthesisPie.setPieChart(PieChart(slices, false, 90.0f).layoutSlices())

            binding.carousel.setAdapter(HomeCarouselAdapter())
            binding.motionLayout.addTransitionListener(HomeToolsTransitionListener(this, binding))

            // Position 0 gives progress 0.0 and position 1 gives 1.0, the two ends of the motion
            // transition.
            binding.motionLayout.progress = carouselPosition.toFloat()
            binding.indicatorCarousel.setSelected(carouselPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment instance itself may stay alive.
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
