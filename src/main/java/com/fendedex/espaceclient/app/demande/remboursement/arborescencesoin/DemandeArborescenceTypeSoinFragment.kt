/*
 * Fragment for step 1 of the care tree, listing care types. On view creation it asks the view
 * model to fetch details and shows flipper child 1. When a Fetched state arrives, it switches to
 * child 0 and shows the list. The first ten items go into a ChoiceAdapter whose clicks call
 * goToNextStep. Any items past ten are handed to the bottom sheet, and its link is made visible. A
 * pick made in the bottom sheet comes back through onTypeSelected and takes the same goToNextStep
 * path.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.demande.arborescence.ChoiceAdapter
import binding.DemandeArborescenceTypeSoinFragmentBinding
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinViewModel.ViewState
import app.documents.CareItem

class DemandeArborescenceTypeSoinFragment : BaseDemandeArborescenceTypeSoinFragment<DemandeArborescenceTypeSoinViewModel>(), AutreTypeSoinBottomSheetFragment.OnTypeSoinSelectedListener {
  override val currentStep2: Int
    get() = 1
  override val viewModel by viewModels<DemandeArborescenceTypeSoinViewModel>()

  private var _binding: DemandeArborescenceTypeSoinFragmentBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
   * because _binding is null.
   */
  private val binding get() = _binding!!
  internal var listHolder: AutreTypeSoinBottomSheetFragment? = AutreTypeSoinBottomSheetFragment()

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, group, savedInstanceState)

    _binding = DemandeArborescenceTypeSoinFragmentBinding.inflate(layoutInflater, group, false)
    headerBinding = binding.header

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // onDestroyView nulls the sheet, so a rebuilt view creates a new one here.
    listHolder = listHolder ?: AutreTypeSoinBottomSheetFragment()
    viewModel.fetchDetails()

    binding.autreSoinsLink.setOnClickListener {
      showOtherCareTypeListBottomSheet()
    }

    binding.demandeParcoursTypeSoinViewFlipper.displayedChild = 1

    viewModel.state.observe(viewLifecycleOwner) { state ->
      when (state) {
        is ViewState.Fetched ->  state.details.let {(_, items) ->
          // Only the first ten care types are listed, the rest is handed to the bottom sheet
          val firstTenItems = when (items.size > 10) {
            true -> {
              // Example: with 14 items, items 10 to 13 go to the sheet and items 0 to 9 stay in
              // this list.
              listHolder?.items = items.subList(10, items.size)
              binding.autreSoinsLink.visibility = View.VISIBLE
              items.subList(0, 10)
            }
            false -> {
              items
            }
          }

          binding.demandeParcoursTypeSoinRecyclerView.adapter = ChoiceAdapter(firstTenItems, ::goToNextStep)

          binding.demandeParcoursTypeSoinViewFlipper.displayedChild = 0
        }
      }
    }
  }

  fun refresh() {
    viewModel.fetchDetails()
  }

  override fun onTypeSelected(item: CareItem) {
    goToNextStep(item)
  }

  private fun showOtherCareTypeListBottomSheet() {
    listHolder?.let {
      // The listener is set before showing so that onTypeSelected receives the sheet's choice.
      it.listener = this
      it.show(childFragmentManager, AutreTypeSoinBottomSheetFragment::class.java.simpleName)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Both references are dropped so they are not kept past the view's lifetime.
    listHolder = null
    _binding = null
  }
}
