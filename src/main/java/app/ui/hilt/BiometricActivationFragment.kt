/*
 * Holds the biometric activation screen. The action button starts the inherited availability
 * check, and the footer skips straight to the CGU exit. An activated state from the view model
 * leads to that same exit. Back presses go to a callback tied to the view lifecycle, so it is
 * removed with the view.
 */
package app.ui.hilt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ScrollContentBinding
import com.fendedex.espaceclient.app.cgu.CguActivity

class BiometricActivationFragment : HiltFragment() {

    /**
     * Valid only between onCreateView and onDestroyView, where it is cleared so the view is not
     * kept.
     */
    private var binding: ScrollContentBinding? = null

    fun navigateToCguAndFinish() {
        startActivity(Intent(requireContext(), CguActivity::class.java))
        // Onboarding is marked done both after activation and after skipping.
        securityViewModel.setBiometricOnBoardingDone()
        // finishAffinity closes this activity and those below it in the task, leaving the CGU
        // activity started just before.
        requireActivity().finishAffinity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ScrollContentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        securityViewModel.activationState.observe(viewLifecycleOwner, ActivationStateObserver(this))

        with(binding!!) {
            actionButton.setOnClickListener { checkBiometricAvailability() }

            footerView.setOnClickListener { navigateToCguAndFinish() }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FinishAffinityBackCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
