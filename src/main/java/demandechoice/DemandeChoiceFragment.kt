package demandechoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clicks.ClickDispatcher
import app.documents.DemandeStep
import base.BaseFragment
import binding.DemandeChoiceFragmentBinding
import routing.navigateToStep

/**
 * First screen of the Envoyer tab: send a bill or a quote (the scan starts, and the document
 * type chosen there decides the request), or simulate a reimbursement (mode 1).
 */
class DemandeChoiceFragment : BaseFragment() {

    /** 1 once the simulator is chosen; ClickDispatcher(21) then opens it. */
    var mode = 0

    private var binding: DemandeChoiceFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DemandeChoiceFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val simulation = ClickDispatcher(21, this)
        binding!!.demandeChoiceEnvoiButton.setOnClickListener {
            mode = 0
            navigateToStep(DemandeStep.STEP_SCAN_DOCUMENT)
        }
        binding!!.demandeChoiceSimulationButton.setOnClickListener {
            mode = 1
            simulation.onClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
