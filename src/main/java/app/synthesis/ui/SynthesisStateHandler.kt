/*
 * Renders each SynthesisViewModel UI state into the synthesis fragment's view binding. Success
 * builds the pie chart from the reimbursements, fills the total and the per-type rows, sets the
 * beneficiary label and selector, submits the expenses to the fragment's beneficiarySelection
 * adapter, collapses the bottom sheet, binds the period, hides the frameLayout loading overlay and
 * then shows the tutorial. Loading only makes that overlay visible and touches nothing else. Empty
 * hides the overlay and shows the summary group with a zero total and a grey placeholder chart.
 * Every branch reads fragment.binding with !!, so the handler must only run while the fragment's
 * view exists.
 */
package app.synthesis.ui

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.synthesis.BeneficiaryAdapter
import app.chart.PieChart
import app.chart.Slice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.tools.SynthesisViewModel.UiState
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import app.obrinia.ClickDispatcher
import app.reimbursement.RemboursementType as Remboursement
import synthesis.Synthesis.Remboursement as UiRemboursement
import synthesis.SynthesisBeneficiaire
import app.psv.ui.OnClickDispatcher
import app.synthesis2.UiSynthesis

/**
 * Invoked when the UI state of the viewmodel is updated.
 */
class SynthesisStateHandler(fragment: SynthesisFragment) : Function1<UiState, Unit> {
    private val fragment: SynthesisFragment
    /**
     * Creates the handler for SynthesisViewModel UI state updates.
     *
     * @param fragment
     * Synthesis fragment
     */
    init {
        this.fragment = fragment
    }

    override fun invoke(state: UiState) {
        val fragment: SynthesisFragment = this.fragment
        if (state is UiState.Success) {
            val uiSynthesis: UiSynthesis = (state as UiState.Success).uiSynthesis
            val binding = fragment.binding!!
            // Each reimbursement becomes one slice, with its colour and icon chosen by type; the
            // when is used as a value, so it has to cover every type.
            binding.pieChart.setPieChart(PieChart(ArrayList<Slice>(uiSynthesis.remboursements
                    .map { remboursement: UiRemboursement ->
                        val montant: Float = remboursement.montant
                        when (remboursement.type) {
                            Remboursement.AMC -> Slice(montant, R.color.allports_blue, R.drawable.ic_assurance_maladie_min)
                            Remboursement.OM -> Slice(montant, R.color.mosque_blue, R.drawable.ic_assurance)
                            Remboursement.MH -> Slice(montant, R.color.corail_linear_end, R.drawable.ic_gimmick_mh)
                            Remboursement.I -> Slice(montant, R.color.caribbean_green, R.drawable.ic_compte_default)
                        }
                    }), true, 270f).layoutSlices())
            binding.totalText.setText(fragment.formatReimbursement(uiSynthesis.depensesTotal))
            // The summary group is shown only in the Empty state, so a Success that follows an
            // Empty state has to hide it again.
            binding.summaryGroup.setVisibility(View.GONE)
            val rembAmc: UiRemboursement = uiSynthesis.findRemboursement(Remboursement.AMC)
            // A type's row is shown only when its amount is above 0. Its text is still set when
            // the row is hidden.
            binding.footerLayout.setVisibility(if (rembAmc.montant > 0f) View.VISIBLE else View.GONE)
            binding.footerText.setText(fragment.formatReimbursement(rembAmc.montant))
            val rembOm: UiRemboursement = uiSynthesis.findRemboursement(Remboursement.OM)
            binding.legendLayout.setVisibility(if (rembOm.montant > 0f) View.VISIBLE else View.GONE)
            binding.legendText.setText(fragment.formatReimbursement(rembOm.montant))
            val rembMh: UiRemboursement = uiSynthesis.findRemboursement(Remboursement.MH)
            binding.optionsLayout.setVisibility(if (rembMh.montant > 0f) View.VISIBLE else View.GONE)
            binding.optionText.setText(fragment.formatReimbursement(rembMh.montant))
            val rembI: UiRemboursement = uiSynthesis.findRemboursement(Remboursement.I)
            val beneficiaryId = uiSynthesis.idBeneficiary
            // A null or empty id means the synthesis covers all beneficiaries rather than one
            // selected person.
            val allBeneficiaries = beneficiaryId.isNullOrEmpty()
            val rembInsurance: Float = rembI.montant
            binding.detailsLayout.setVisibility(if (allBeneficiaries && rembInsurance == 0f) View.GONE else View.VISIBLE)
            binding.secondLabel.setText(fragment.formatReimbursement(rembInsurance))
            val beneficiaries = uiSynthesis.beneficiaries
            // With all beneficiaries, the label is the "all" string when there are two or more
            // beneficiaries, otherwise the "me" string. With a selected id, it is the first name
            // of the beneficiary whose idRcu matches, or empty text if none matches.
            binding.firstLabel.setText(if (allBeneficiaries) fragment.getString(if (beneficiaries.size > 1) R.string.synthesis_all_beneficiary else R.string.synthesis_beneficiary_me) else beneficiaries
                    .firstOrNull { b -> b.idRcu == beneficiaryId }
                    ?.prenom
                    ?: "")
            // The selector, the details click and the right icon apply only with more than one
            // beneficiary. With zero or one, bottomLayout and rightIcon are hidden.
            if (beneficiaries.size > 1) {
                if (allBeneficiaries) {
                    // The adapter is rebuilt only in the all-beneficiaries view. A copy gets a
                    // synthetic entry labelled with the "all" string at index 0, so it becomes the
                    // first choice and the source list is left unchanged.
                    val dataset: MutableList<SynthesisBeneficiaire> = beneficiaries.toMutableList()
                    dataset.add(0, SynthesisBeneficiaire("", "", false, "", fragment.getString(R.string.synthesis_all_beneficiary), false, false, true))
                    binding.yearSpinner.setAdapter(BeneficiaryAdapter(fragment.requireContext(), fragment, beneficiaryId.orEmpty(), ArrayList(dataset)))
                }
                binding.detailsLayout.setOnClickListener(ClickDispatcher(6, fragment))
                binding.rightIcon.setVisibility(View.VISIBLE)
            } else {
                binding.bottomLayout.setVisibility(View.GONE)
                binding.rightIcon.setVisibility(View.GONE)
            }
            val selectionAdapter = fragment.beneficiarySelection
            val remboursements = uiSynthesis.depenses
            selectionAdapter.submitList(remboursements)
            binding.itemList.setAdapter(selectionAdapter)
            binding.itemList.setLayoutManager(LinearLayoutManager(fragment.requireContext()))
            // The chart layout that backs the bottom sheet is hidden when there are no expenses,
            // for example when an empty list is submitted.
            binding.chartLayout.setVisibility(if (remboursements.isEmpty()) View.GONE else View.VISIBLE)
            val behavior = BottomSheetBehavior.from(binding.chartLayout)
            // Every Success resets the sheet to collapsed, whatever position the user had left it
            // in.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            fragment.bindPeriod(uiSynthesis)
            binding.frameLayout.setVisibility(View.GONE)
            // The tutorial starts only after all content and the period are bound.
            fragment.showTutorial()
        } else if (state == UiState.Loading) {
            val binding = fragment.binding!!
            binding.frameLayout.setVisibility(View.VISIBLE)
        } else if (state is UiState.Empty) {
            val uiSynthesis = (state as UiState.Empty).uiSynthesis
            val binding = fragment.binding!!
            binding.frameLayout.setVisibility(View.GONE)
            // The period is still bound in the Empty state, so the period display follows the
            // requested period even without data.
            fragment.bindPeriod(uiSynthesis)
            binding.noteText.setText(fragment.getString(R.string.synthesis_title_empty))
            binding.noteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            binding.totalText.setText(fragment.formatReimbursement(0f))
            binding.summaryGroup.setVisibility(View.VISIBLE)
            binding.chartLayout.setVisibility(View.GONE)
            binding.footerLayout.setVisibility(View.GONE)
            binding.legendLayout.setVisibility(View.GONE)
            binding.optionsLayout.setVisibility(View.GONE)
            binding.detailsLayout.setVisibility(View.GONE)
            binding.bottomLayout.setVisibility(View.GONE)
            binding.rightIcon.setVisibility(View.GONE)
            // A single grey slice of weight 1 fills the whole chart as a placeholder.
            binding.pieChart.setPieChart(PieChart(arrayListOf<Slice>(Slice(1f, R.color.wild_sand_grey)), true, 270f).layoutSlices())
            binding.actionButton.setOnClickListener(OnClickDispatcher(2, fragment))
        }
    }
}
