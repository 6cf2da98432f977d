/*
 * Bottom sheet that shows a number selector and a next button for choosing a number of sessions.
 * onCreateView looks up the marker, the button and the selector in that order. It fails with the
 * name of the first missing view, or else wraps the three in a binding. A screen view is logged on
 * every resume. Clicks on the binding's labelView are handled by ViewClickHandler with this sheet.
 * The selection listener is cleared together with the binding when the view is destroyed.
 */
package com.fendedex.espaceclient.app.demande.snr.seance

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.NumberSelectorView
import binding.BeneficiaryBadgeBinding
import javax.inject.Inject
import snr.BaseBottomSheetFragment
import androidx.viewbinding.ViewBindings

class NombreSeanceBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    internal var binding: BeneficiaryBadgeBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with attachToRoot false because the fragment returns it and the
        // framework adds it to the container.
        val view = layoutInflater.inflate(R.layout.demande_snr_nombre_seance_bottomsheet_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.bottomSheetMarker
        val marker = ViewBindings.findChildViewById<View>(view, R.id.bottomSheetMarker)
        if (marker != null) {
            missingId = R.id.nombreSeanceNextButton
            val nextButton = ViewBindings.findChildViewById<View>(view, R.id.nombreSeanceNextButton) as Button?
            if (nextButton != null) {
                missingId = R.id.nombreSeanceSelector
                val selector = ViewBindings.findChildViewById<View>(view, R.id.nombreSeanceSelector) as NumberSelectorView?
                if (selector != null) {
                    // The root is cast to LinearLayout, so the layout's root element has to be
                    // one.
                    binding = BeneficiaryBadgeBinding(view as LinearLayout, marker, nextButton, selector)
                    return binding!!.linearRoot
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(63)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet closes and the number is read at click time; with no listener set, no number is reported.
        binding!!.labelView.setOnClickListener {
            app.listeners.ViewClickHandler(14, this).onClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        binding = null
    }

    interface OnNumberSelectedListener {
        fun onNumberSelected(number: Int)
    }
    /**
     * Reset to null in onDestroyView, so a caller has to set it again whenever the sheet's view is
     * recreated.
     */
    var listener:OnNumberSelectedListener? = null

    companion object {
        const val TAG = "NombreSeanceBottomSheetFragment"
    }
}
