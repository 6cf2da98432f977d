/*
 * Bottom sheet that lists beneficiaries in a horizontal RecyclerView and reacts when one is
 * tapped. onCreateView inflates the layout and stores a ShimmerBinding, onViewCreated attaches the
 * adapter and submits the list, and onDestroyView clears the binding. A tap dismisses the sheet,
 * records the chosen idRcu in the activity-scoped HomeCompteViewModel and sends the COMPTE action
 * to HomeViewModel, so both view models are shared with the rest of the activity.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.documents.Beneficiaire
import binding.ShimmerBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch

class CompteBottomSheet : BaseBottomSheet(), BeneficiaireAdapter.ItemClickListener {

    /**
     * Must be set before the view is created. onViewCreated submits it (a recreated sheet reloads it), and later
     * reassignments never reach the adapter.
     */
    var beneficiaires: List<Beneficiaire> = emptyList()

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated depends on it with !!.
     */
    private var binding: ShimmerBinding? = null
    /**
     * activityViewModels gives the same instances the activity's other fragments use, which is how
     * the chosen id reaches the account screen.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val compteViewModel: HomeCompteViewModel by activityViewModels()

    override fun onItemClick(idRcu: String?) {
        dismiss()
        compteViewModel.apply {
            // A null id is stored as an empty string, because idRcuBeneficiaire is set to a String
            // and never to null here.
            idRcuBeneficiaire = idRcu ?: ""
        }
        homeViewModel.onHomeAction(HomeViewModel.HomeAction.COMPTE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.compte_bottom_sheet, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.compteSheetHeader
        val header = ViewBindings.findChildViewById(view, R.id.compteSheetHeader) as TextView?
        if (header != null) {
            missingId = R.id.compteSheetRv
            val list = ViewBindings.findChildViewById(view, R.id.compteSheetRv) as RecyclerView?
            if (list != null) {
                missingId = R.id.view
                val divider = ViewBindings.findChildViewById<View>(view, R.id.view)
                if (divider != null) {
                    // The binding is kept in the field so onViewCreated can reach the list.
                    return ShimmerBinding(view as ConstraintLayout, header, list, divider).also {
                        binding = it
                    }.layout
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.animationView as RecyclerView).apply { layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }
        (binding!!.animationView as RecyclerView).apply {
            // The sheet itself is the click listener, so taps end in onItemClick.
            adapter = BeneficiaireAdapter(this@CompteBottomSheet).also {
                it.submitList(beneficiaires)
                // A sheet the system recreated (rotation) has no list set: it is read again as home reads it.
                if (savedInstanceState != null) viewLifecycleOwner.lifecycleScope.launch { beneficiaires = homeViewModel.getBeneficiaires(); it.submitList(beneficiaires) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be garbage-collected while the fragment
        // instance lives on.
        binding = null
    }
}
