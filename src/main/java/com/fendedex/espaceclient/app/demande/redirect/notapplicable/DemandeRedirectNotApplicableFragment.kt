/*
 * Shows the redirect screen for a request that does not apply here, and sends the user on through
 * a tokenized link. onCreateView inflates the layout, checks that every required child exists and
 * keeps only the root and the button in a binding. onViewCreated then hooks the view model's
 * result to OpenUrlAndNavigateHomeAction and adds a back callback. Both a button tap and a sheet
 * dismissal ask the view model for a DEMARCHE URL. The binding exists only from onCreateView to
 * onDestroyView, so onViewCreated must run in between.
 */
package com.fendedex.espaceclient.app.demande.redirect.notapplicable

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import com.fendedex.espaceclient.R
import binding.ButtonContainerBinding
import javax.inject.Inject
import app.demande.redirect.DemandeRedirectNotApplicableBaseFragment
import app.demande.redirect.NavigateHomeBackCallback
import app.demande.redirect.OpenUrlAndNavigateHomeAction
import app.documents.DemandeTarget
import androidx.viewbinding.ViewBindings

class DemandeRedirectNotApplicableFragment : DemandeRedirectNotApplicableBaseFragment() {

    companion object {
        // Read by NavigateHomeBackCallback.
        const val defaultValue = 0
    }

    /**
     * Field injection fills this, and it must be set before the first onResume reads it.
     */
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    private var binding: ButtonContainerBinding? = null
    /**
     * Scoped to this fragment, so the same instance survives configuration changes and keeps its
     * result.
     */
    val viewModel by viewModels<DemandeRedirectNotApplicableViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is not used, because this fragment inflates and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false so that the fragment manager attaches the view to the container
        // itself.
        val view = layoutInflater.inflate(R.layout.demande_redirect_not_applicable_fragment, container, false)
        // Every required child must be present; the id being checked when one is missing is reported
        var missingId = R.id.backgroundView
        if (ViewBindings.findChildViewById<View>(view, R.id.backgroundView) != null) {
            // For example, if backgroundView is found but this text view is not, the chain stops
            // here and the error names demandeRedirectNonApplicableContentTextView.
            missingId = R.id.demandeRedirectNonApplicableContentTextView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.demandeRedirectNonApplicableContentTextView) != null) {
                missingId = R.id.demandeRedirectNonApplicableHeaderTextView
                if (ViewBindings.findChildViewById<TextView>(view, R.id.demandeRedirectNonApplicableHeaderTextView) != null) {
                    missingId = R.id.demandeRedirectNonApplicableTipsContent
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.demandeRedirectNonApplicableTipsContent) != null) {
                        missingId = R.id.demandeRedirectNonApplicableTipsHeader
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.demandeRedirectNonApplicableTipsHeader) != null) {
                            missingId = R.id.goToAdpButton
                            // This is kept in a variable because it is the only child stored in
                            // the binding besides the root.
                            val button = ViewBindings.findChildViewById<Button>(view, R.id.goToAdpButton)
                            if (button != null) {
                                missingId = R.id.guidelineEnd
                                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineEnd) != null) {
                                    missingId = R.id.guidelineStart
                                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineStart) != null) {
                                        missingId = R.id.illustrationHandView
                                        if (ViewBindings.findChildViewById<View>(view, R.id.illustrationHandView) != null) {
                                            missingId = R.id.illustrationHeadView
                                            if (ViewBindings.findChildViewById<View>(view, R.id.illustrationHeadView) != null) {
                                                // This assumes the layout's root is a
                                                // ConstraintLayout; any other root would throw
                                                // ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = ButtonContainerBinding(root, button)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the error message names the
        // exact view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the background logs another screen view.
        analyticsWrapper.logScreenView(77)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // rebuilt view doesn't add a second observer.
        viewModel.result.observe(
            viewLifecycleOwner,
            OpenUrlAndNavigateHomeAction(this)
        )

        // The callback is also bound to the view lifecycle, so it stops taking back presses once
        // the view is gone.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, NavigateHomeBackCallback(this))

        // The !! depends on onCreateView having set the binding, which holds only while the view
        // exists.
        binding!!.confirmButton.setOnClickListener {
            viewModel.getTokenizedUrl(DemandeTarget.DEMARCHE)
        }
    }

    /**
     * Dismissing the sheet makes the same request as tapping the button, so both lead to the same
     * redirect.
     */
    override fun onSheetDismissed() {
        viewModel.getTokenizedUrl(DemandeTarget.DEMARCHE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be freed while the fragment
        // itself lives on.
        binding = null
    }
}
