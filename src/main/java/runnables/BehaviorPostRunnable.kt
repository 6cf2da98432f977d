package runnables

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted on the synthesis bottom sheet once it is attached: with the screen laid out, the sheet
 * peeks from just below the pie chart and its bottom margin to the bottom of the screen.
 */
class BehaviorPostRunnable(
    private val code: Int,
    private val fragment: SynthesisFragment,
    private val behavior: BottomSheetBehavior<*>
) : Runnable {

    override fun run() {
        val binding = fragment.binding ?: return
        val pieBottom = binding.chartContainer.bottom +
            fragment.resources.getDimensionPixelSize(R.dimen.pieBottomMargin)
        behavior.peekHeight = maxOf(binding.rootLayout.height - pieBottom, 0)
    }
}
