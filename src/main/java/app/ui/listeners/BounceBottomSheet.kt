/*
 * Inflates a bottom sheet, binds its eight child views by id, and then fills and wires them once
 * the view exists. onCreateView looks the children up one by one and throws if any is missing. If
 * all are found, it stores the binding that onViewCreated and the user-name observer then read
 * through binding!!. The binding lives only from onCreateView to onDestroyView, where it is
 * cleared. A screen view is logged through the injected analytics wrapper on every resume.
 */
package app.ui.listeners

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.analytics.wrapper.AnalyticsWrapper
import binding.ReservationDetailsBinding
import com.google.android.material.button.MaterialButton
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.bounce.BounceViewModel
import androidx.viewbinding.ViewBindings
import javax.inject.Inject
import extensions.setHighlightedText as applyTwoToneText

class BounceBottomSheet : AddressUiState() {

    /**
     * Field-injected, so it must be set before onResume runs; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Scoped to this fragment and created lazily on first access, which happens in onViewCreated.
     */
    private val viewModel: BounceViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! in onViewCreated relies
     * on onCreateView having set it first.
     */
    private var binding: ReservationDetailsBinding? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the sheet logs the screen view again.
        analyticsWrapper.logScreenView(124)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.bounce_bottom_sheet, container, false)
        // Looks up each child in turn; the id of the first missing one is reported
        var id = R.id.cancelButton
        // findChildViewById searches the descendants of rootView and returns null when no view has
        // that id.
        val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancelButton)
        if (cancelButton != null) {
            id = R.id.headerTextView
            val headerTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.headerTextView)
            if (headerTextView != null) {
                id = R.id.partner_text
                val partnerText = ViewBindings.findChildViewById<TextView>(rootView, R.id.partner_text)
                if (partnerText != null) {
                    id = R.id.remoteButton
                    val remoteButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.remoteButton)
                    if (remoteButton != null) {
                        id = R.id.subHeaderTextView
                        val subHeaderTextView =
                            ViewBindings.findChildViewById<TextView>(rootView, R.id.subHeaderTextView)
                        if (subHeaderTextView != null) {
                            id = R.id.view
                            val view = ViewBindings.findChildViewById<View>(rootView, R.id.view)
                            if (view != null) {
                                id = R.id.visio_charge
                                val visioCharge = ViewBindings.findChildViewById<TextView>(rootView, R.id.visio_charge)
                                if (visioCharge != null) {
                                    id = R.id.visio_time
                                    val visioTime = ViewBindings.findChildViewById<TextView>(rootView, R.id.visio_time)
                                    if (visioTime != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout, or it throws ClassCastException; the
                                        // arguments go to the binding constructor in this fixed
                                        // order.
                                        return ReservationDetailsBinding(
                                            rootView as ConstraintLayout, cancelButton, headerTextView,
                                            partnerText, remoteButton, subHeaderTextView, view, visioCharge, visioTime
                                        ).also {
                                            binding = it
                                        }.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id still holds that view's id; for example,
        // if only visio_time is absent, the message names the visio_time resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.thirdText as TextView).applyTwoToneText(
            context = requireContext(),
            firstText = getString(R.string.bounce_bottom_sheet_with),
            secondText = getString(R.string.bounce_bottom_sheet_partner)
        )

        (binding!!.sixthText as TextView).applyTwoToneText(
            context = requireContext(),
            firstText = getString(R.string.bounce_bottom_sheet_on),
            secondText = getString(R.string.bounce_bottom_sheet_time)
        )

        (binding!!.fifthText as TextView).applyTwoToneText(
            context = requireContext(),
            firstText = getString(R.string.bounce_bottom_sheet_taken),
            secondText = getString(R.string.bounce_bottom_sheet_price)
        )

        // OR-ing keeps the flags the text already has and adds underlining.
        binding!!.firstText.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Each emitted name is formatted into the sub-header string. Observing with
        // viewLifecycleOwner stops deliveries once the view is destroyed, so the lambda does not
        // run after the binding is cleared.
        viewModel.getUserName().observe(viewLifecycleOwner) {
            (binding!!.fourthText as TextView).text = getString(R.string.bounce_bottom_sheet_sub_header, it)
        }

        // The button proposes the teleconsultation; the underlined text just closes the sheet.
        binding!!.extraView.setOnClickListener(ClickHandler(0, this))
        binding!!.firstText.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the old view tree while the fragment itself lives on; a later
        // onCreateView stores a fresh binding.
        binding = null
    }

    companion object {
        const val ZERO = 0
    }
}
