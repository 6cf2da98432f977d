/*
 * Shows the final confirmation screen of the bank-details edit and leaves it for the rib_action
 * destination, carrying the same beneficiary id. The id is read once from the fragment arguments.
 * The button and the system back key both navigate to rib_action with that id under the key
 * idRcuBeneficiaire, so back does not just pop to the previous screen.
 */
package com.fendedex.espaceclient.app.home.compte.rib.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import app.rib.nav.EditRibFinishFragmentArgs
import nav.ScheduleAppointmentListener
import binding.ConfirmBinding

class EditRibFinishFragment : ScheduleAppointmentListener() {

    private var binding: ConfirmBinding? = null
    /**
     * Lazy, so the arguments are read on first use while the fragment is attached;
     * requireArguments throws if no arguments were set.
     */
    internal val rcuBeneficiaireId: String by lazy {
        EditRibFinishFragmentArgs.fromBundle(requireArguments()).idRcuBeneficiaire
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ConfirmBinding.bind(
            layoutInflater.inflate(
                R.layout.compte_rib_edit_finish_fragment,
                container,
                false
            )
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is non-null here because onCreateView assigned it just before this call.
        binding!!.button.setOnClickListener {
            findNavController().navigate(
                R.id.rib_action,
                Bundle().apply {
                    this.putString("idRcuBeneficiaire", rcuBeneficiaireId)
                },
                null
            )
        }
        // Enabled from the start, so it replaces the default back behaviour; tying it to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(
                        R.id.rib_action,
                        Bundle().apply {
                            this.putString("idRcuBeneficiaire", rcuBeneficiaireId)
                        },
                        null
                    )
                }
            }
        )

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy until
        // it is recreated.
        binding = null
    }
}
