/*
 * Shrinks the synthesis fragment's chart container while its bottom sheet slides, and leaves state
 * changes unhandled.
 */
package app.synthesis.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment

class SynthesisSheetCallback(fragment: SynthesisFragment) : BottomSheetBehavior.BottomSheetCallback() {
    private val fragment: SynthesisFragment
    /**
     * Creates the handler for states change and bottom sheet movement.
     *
     * @param fragment
     * Synthesis fragment
     */
    init {
        this.fragment = fragment
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val binding = fragment.binding!!
        // Scale falls linearly with the offset: collapsed (0) gives 1.0 and fully expanded (1)
        // gives 0.8.
        val scale = (1 - slideOffset / 5f)
        binding.chartContainer.setScaleX(scale)
        binding.chartContainer.setScaleY(scale)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
