/*
 * Shows the screen that confirms a finished request. It inflates a view binding and fills the
 * delay text from the navigation argument processingTime. It wires the back and new-request
 * buttons to navigation and starts a user review flow. The binding exists from onCreateView to
 * onDestroyView, so onViewCreated must run in that window for its non-null assertion to hold. Each
 * onResume logs a screen view whose identifier depends on the isRemboursement argument.
 */
package com.fendedex.espaceclient.app.demande.finalisation.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.ReviewState
import com.fendedex.espaceclient.R
import app.demande.confirmation.DemandeConfirmationFragmentArgs
import app.demande.confirmation.DemandeConfirmationFragmentBase
import binding.DemandeConfirmationFragmentBinding
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class DemandeConfirmationFragment : DemandeConfirmationFragmentBase() {

    /**
     * Held only while the view exists and cleared in onDestroyView, so the fragment keeps no
     * reference to a destroyed view tree.
     */
    private var binding: DemandeConfirmationFragmentBinding? = null

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Read lazily because arguments are only available once the fragment is attached; the bundle
     * is parsed once and the value cached.
     */
    private val isRemboursement: Boolean by lazy {
        DemandeConfirmationFragmentArgs.fromBundle(requireArguments()).isRemboursement
    }

    private val processingTime: Int by lazy {
        DemandeConfirmationFragmentArgs.fromBundle(requireArguments()).processingTime
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DemandeConfirmationFragmentBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: isRemboursement true gives 5, which the mapping below turns into 72; false
        // gives 4, which becomes 74.
        val remboursementValue = if (isRemboursement) 5 else 4

        // screen type mapped to its analytics screen identifier
        val pagePath = when(remboursementValue) {
            1 -> 73
            2 -> 70
            3 -> 71
            4 -> 74
            5 -> 72
            else -> null
        } ?: return
        // Runs on every resume, so returning to this screen logs the view again.
        analyticsWrapper.logScreenView(pagePath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // A processingTime of zero uses a dedicated string; any other value is formatted into
            // the delay string, e.g. 3 fills its placeholder with 3.
            delayTextView.text =
                if (processingTime == 0) resources.getString(R.string.demande_confirmation_content_time_zero)
                else resources.getString(R.string.demande_confirmation_content_time, processingTime)

            backButton.setOnClickListener {
                goToSubsection()
            }

            newDemandeButton.setOnClickListener {
                goToDemande()
            }

            // dans l'écran de confirmation, appel à la demande de revue utilisateur
            val reviewState = ReviewState(requireActivity())
            // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                reviewState.processReview()
            }
        }
    }


    // Back to the home screen.
    private fun goToSubsection() {
        NavHostFragment.findNavController(this).navigate(R.id.home_action, Bundle(), null)
    }

    // A new request starts from the Envoyer tab.
    private fun goToDemande() {
        NavHostFragment.findNavController(this).navigate(R.id.envoiFragment, Bundle(), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
