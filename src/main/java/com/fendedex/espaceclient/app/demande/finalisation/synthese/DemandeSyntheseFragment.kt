/*
 * Shows the summary step of a request and lets the user submit it through the continue button.
 * View-model state and events go to observer classes that update the screen. onViewCreated resets
 * the shared demandeRouter and gives it the current session before wiring the button and both
 * observers, which use viewLifecycleOwner so they stop with the view. The binding exists from
 * onCreateView to onDestroyView, and binding, showFirstPage and the fraud dialog rely on it.
 * viewState classifies the request for the screen view logged on each resume.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.fendedex.espaceclient.R
import binding.DemandeSyntheseFragmentBinding
import app.documents.DemandeStep
import app.documents.DemandeType

class DemandeSyntheseFragment : BaseDemandeSyntheseFragment() {

    companion object {
        /**
         * Confirming the warning replays a click on continue, which calls loadSynthese; the
         * negative button only dismisses. If the view is gone, the safe calls make the positive
         * button do nothing.
         */
        fun showFraudDialog(fragment: DemandeSyntheseFragment) {
            val alertBuilder = AlertDialog.Builder(fragment.requireContext())
            alertBuilder.setMessage(fragment.getString(R.string.demande_synthese_fraude_dialog_message))
            alertBuilder.setPositiveButton(
                fragment.getString(R.string.demande_synthese_fraude_dialog_positive)
            ) { _, _ ->
                fragment.syntheseBinding?.continueButton?.performClick()
            }
            alertBuilder.setNegativeButton(
                fragment.getString(R.string.demande_synthese_fraude_dialog_negative)
            ) { _, _ -> }
            alertBuilder.create().show()
        }
    }

    override val currentStep: DemandeStep = DemandeStep.STEP_FINALISATION_DEMANDE

    internal val viewModel: DemandeSyntheseViewModel by viewModels()

    private var syntheseBinding: DemandeSyntheseFragmentBinding? = null

    // The state observers reach the summary's views through this name.
    internal val binding get() = syntheseBinding!!

    /**
     * DEVIS is checked first, so a quote yields 1 even if isRemboursement() is true; a non-quote
     * refund yields 3 and anything else 2, which onResume maps to 73, 71 or 70.
     */
    internal val viewState: Int
        get() = when {
            demandeRouter.type == DemandeType.DEVIS -> 1
            demandeRouter.isRemboursement()        -> 3
            else                                     -> 2
        }

    internal var adapter: SyntheseAdapter? = null

    fun showFirstPage() {
        // Index 0 of the flipper is the first page; the non-null assertion throws if this is
        // called outside the view's lifetime.
        syntheseBinding!!.viewFlipper.displayedChild = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val syntheseBinding = DemandeSyntheseFragmentBinding.inflate(layoutInflater, container, false)
        this.syntheseBinding = syntheseBinding
        // Stores the header binding in headerBinding, declared outside this class, before the view
        // is returned.
        headerBinding = syntheseBinding.header
        return syntheseBinding.root
    }

    override fun onResume() {
        super.onResume()

        // screen type mapped to its analytics screen identifier
        val pagePath = when(viewState) {
            1 -> 73
            2 -> 70
            3 -> 71
            4 -> 74
            5 -> 72
            else -> null
        } ?: return
        analyticsWrapper.logScreenView(pagePath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset runs first and the session is assigned after it, so the assigned session is what
        // the router holds when the observers start.
        demandeRouter.reset()
        demandeRouter.session = viewModel.sessionRepository.currentSession()
        syntheseBinding!!.continueButton.setOnClickListener {
            viewModel.loadSynthese()
        }
        // Observers are registered after the button is wired, and with viewLifecycleOwner so a
        // recreated view gets fresh observers without duplicates.
        viewModel.state.observe(viewLifecycleOwner, UiStateObserver(this))
        viewModel.eventLiveData.observe(viewLifecycleOwner, ConfirmationEventObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        syntheseBinding = null
    }

    /**
     * Same view-model call as the continue button, for callers outside this class.
     */
    fun loadSynthese() {
        viewModel.loadSynthese()
    }
}
