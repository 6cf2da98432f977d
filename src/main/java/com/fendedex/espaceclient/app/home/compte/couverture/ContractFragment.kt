/*
 * Shows the contract list. onCreateView inflates the layout, checks that three child views exist,
 * wraps two of them with the root in a binding and starts loading contracts on the view model's
 * scope and dispatcher. onViewCreated then observes the contracts state, and each success installs
 * a new card adapter filled with the list while other states are ignored. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.home.compte.couverture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import binding.LottieScrollBinding
import app.listeners.ClickDispatcher
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText
import kotlinx.coroutines.launch
import ui.BaseFragment
import yf.ContractCardAdapter

class ContractFragment : BaseFragment() {

    /**
     * Nullable because the view can be destroyed while the fragment lives on; onDestroyView clears
     * it.
     */
    private var binding: LottieScrollBinding? = null
    private val viewModel: CompteCouvertureViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.contract_fragment, container, false).apply {
            // A missing view fails at once with an exception naming its resource, rather than
            // later at first use.
            val contractBack = findViewById<DrawableText>(R.id.contractBack)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.contractBack)))
            // The header is only required to be present in the layout
            findViewById<TextView>(R.id.contractHeader)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.contractHeader)))
            val contractRv = findViewById<RecyclerView>(R.id.contractRv)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.contractRv)))
            // The inflated root must be a ConstraintLayout or this cast throws.
            binding = LottieScrollBinding(
                this as ConstraintLayout,
                contractBack,
                contractRv
            )

            // Runs on every view creation, so the fetch restarts whenever the view is recreated;
            // its result arrives through contractsState to the observer set up in onViewCreated.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.getContracts()
            }

        }.let {
            // The binding root is the same view just inflated.
            binding!!.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.layoutLoadingBackground.setOnClickListener(ClickDispatcher(19, this@ContractFragment))
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.contractsState.observe(viewLifecycleOwner, Observer {

            when (it) {
                is CompteCouvertureViewModel.ContractsState.ContractsSuccess -> {



                    (binding!!.layoutLoadingScroll as RecyclerView).adapter = ContractCardAdapter().apply {
                        // A fresh adapter is built for each success state rather than the existing
                        // one being updated.
                        submitList(it.contracts)
                    }
                }
            }
        })
    }
    companion object { const val DEFAULT_FLAG = 0 }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy can be collected.
        binding = null
    }
}
