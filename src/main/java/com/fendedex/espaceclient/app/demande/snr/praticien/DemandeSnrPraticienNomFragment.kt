/*
 * Lets the user find a practitioner by name. The fragment builds a SpinnerListBinding by hand from
 * its layout and fills the AutoCompleteTextView's suggestions from the view model's professionals
 * list. It also prefills the field with the name saved in the session. Picking a suggestion hides
 * the keyboard, writes the formatted name back into the field and passes that practitioner's id
 * and name to the view model. Changes of step arrive through the nextStep observer. View work is
 * only valid between onCreateView and onDestroyView, when _binding is set.
 */
package com.fendedex.espaceclient.app.demande.snr.praticien

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.analytics.wrapper.AnalyticsWrapper
import binding.ScrollContentBinding
import binding.SpinnerListBinding
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import hilt.fragment.base.EnableButtonOnText
import app.click.AutoCompleteSetupJob
import app.click.ClickHandler
import app.logging.Logger
import app.search.SearchResultAdapter
import util.TextChangedWatcher
import util.ViewUtils

import com.fendedex.espaceclient.R
import app.model.ItemResponse

import dagger.hilt.android.AndroidEntryPoint

import kotlin.time.DurationUnit

import kotlinx.coroutines.launch

@AndroidEntryPoint
class DemandeSnrPraticienNomFragment : DemandeSnrPraticienNomFragmentBase() {

    internal val viewModel by viewModels<DemandeSnrPraticienNomViewModel>()

    private var _binding: SpinnerListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    internal lateinit var adapter: SearchResultAdapter

    /**
     * The same value the view model posts in NextStep after a name that is not in the list.
     */
    override val step = 4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = inflateBinding(container).apply {
            // Gives headerBinding the header sub-binding before the root is returned.
            headerBinding = header
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SearchResultAdapter(requireContext(), ViewUtils.durationOf(DurationUnit.MILLISECONDS))
        binding.praticienNomEditText.setAdapter(adapter)

        // Uses the fragment's lifecycleScope rather than viewLifecycleOwner's, so the job is
        // cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch { AutoCompleteSetupJob(this@DemandeSnrPraticienNomFragment) }

        viewModel.nextStep.observe(viewLifecycleOwner, NomStateObserver(this))

        with(binding) {
            // The watcher is added before the prefill below, so the saved name passes through it
            // too.
            praticienNomEditText
                .addTextChangedListener(TextChangedWatcher(EnableButtonOnText(praticienNomNextButton)))

            // click sur la liste deroulante
            praticienNomEditText.setOnItemClickListener { _, _, position, _ ->
                analyticsWrapper.trackEvent(
                    AnalyticsWrapper.InteractionEvent.ON_CLIC_PRATICIEN,
                    targetLabel = "praticien selectionne"
                )

                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a fresh unattached View is used so there is still a view
                // to read a window token from.
                inputMethodManager.hideSoftInputFromWindow(
                    (requireActivity().currentFocus
                        ?: View(requireContext())).windowToken, 0
                )

                val result = praticienNomEditText.adapter?.getItem(position)
                Logger.log("Result: $result")
                // The adapter must return a non-null ItemResponse at this position, otherwise the
                // cast throws.
                val item = praticienNomEditText.adapter?.getItem(position) as ItemResponse

                praticienNomEditText.setText(
                    getString(
                        R.string.specialist_name_short,
                        item.lastName, item.firstName
                    )
                )
                // Puts the cursor after the last character of the name just written, for example
                // at 12 for a 12-character name.
                praticienNomEditText.setSelection(praticienNomEditText.text.length)

                viewModel.launch(
                    id = item.id.toString(),
                    name = getString(
                        R.string.specialist_name_short,
                        item.lastName, item.firstName
                    )
                )
            }

            val devis = viewModel.sessionRepository.status
            // A null status leaves the field empty.
            praticienNomEditText.setText(devis?.nom)

            // click sur valider
            praticienNomNextButton.setOnClickListener(
                ClickHandler(
                    0,
                    this@DemandeSnrPraticienNomFragment,
                    this
                )
            )
        }

        viewModel.professionals.observe(viewLifecycleOwner) { professionals ->
            adapter.clear()
            // Clears first, then sets items and the current query before adding, so the list never
            // mixes old and new results.
            adapter.items = professionals

            adapter.query = binding.praticienNomEditText.text.toString()

            adapter.addAll(professionals)
        }
    }

    // The name search layout, held in the shared list binding that the next button's ClickHandler reads.
    private fun inflateBinding(container: ViewGroup?): SpinnerListBinding {
        val view = layoutInflater.inflate(R.layout.demande_snr_praticien_nom_fragment, container, false)
        return SpinnerListBinding(
            view as ConstraintLayout,
            ScrollContentBinding.bind(view.findViewById(R.id.header)),
            view.findViewById<AutoCompleteTextView>(R.id.praticienNomEditText),
            view.findViewById(R.id.praticienNomTitleTextView),
            view.findViewById<Button>(R.id.praticienNomNextButton),
            0
        )
    }

    private val SpinnerListBinding.header get() = spinner as ScrollContentBinding
    private val SpinnerListBinding.praticienNomEditText get() = listView as AutoCompleteTextView
    private val SpinnerListBinding.praticienNomNextButton get() = actionButton as Button

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is nulled, because the binding getter throws afterwards.
        binding.praticienNomEditText.setAdapter(null)
        _binding = null
    }
}
