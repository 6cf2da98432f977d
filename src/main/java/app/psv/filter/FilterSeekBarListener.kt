/*
 * Handles the filter dialog's distance seek bar. While dragging, it logs progress, stores it as
 * the view model's minimum distance, updates the near-filter flag and rewrites the highlighted
 * label. When the cursor animation stops, it reports the value to analytics.
 */
package app.psv.filter

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.result.filter.widget.IndicatorSeekBar
import app.seekbar.SeekParams
import com.fendedex.espaceclient.app.seekbar.SeekListener
import com.fendedex.espaceclient.binding.DistanceBinding
import extensions.setHighlightText
import logging.Logger

class FilterSeekBarListener(val fragment: FilterDialogFragment, val distanceBinding: DistanceBinding): SeekListener {

    override fun onSeeking(seekParams: SeekParams) {
        Logger.instance.log("BottomSheet - onSeeking progress: ${seekParams.progress}")

        fragment.apply {
            professionalViewModel.minDistance = seekParams.progress
            // Near filtering stays on only while maxDistance is greater than the chosen minimum.
            // For example, with a max of 50, progress 20 gives true and progress 50 gives false.
            professionalViewModel.nearFilter.value = (maxDistance > professionalViewModel.minDistance)
            distanceBinding.distanceFarText.setHighlightText(requireContext(), this.getString(R.string.filter_distance_from_label, seekParams.progress.toString()))
        }
    }

    override fun onStopCursorAnimation(value: Float?) {
        Logger.instance.log("BottomSheet - onSeeking onStopCursorAnimation: ${value.toString()}")
        // A null value is sent as the text "null", because toString is called on the nullable.
        fragment.trackInteraction(value.toString(), "Filtre_distance")
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        Logger.instance.log("BottomSheet - onSeeking onStartTrackingTouch: ${seekBar?.progress.toString()}")
    }
}
