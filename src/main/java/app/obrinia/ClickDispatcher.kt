/*
 * Routes clicks through one listener class: the integer given at construction picks a branch in
 * onClick, which casts the stored target to the type that branch expects and acts on it. Each id
 * must be paired with a target of the matching type, because a mismatch fails the cast with a
 * ClassCastException only when the view is clicked. Ids 0 through 11 each have their own branch.
 */
package app.obrinia

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import com.fendedex.espaceclient.R
import app.professional.ProfessionalDetailFragment
import com.fendedex.espaceclient.app.psv.kalixia.KalixiaFragment
import com.fendedex.espaceclient.app.story.Stories
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import com.fendedex.espaceclient.app.utils.view.CalendarInputView
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment
import com.fendedex.espaceclient.app.visio.VisioEnterPhoneFragment
import ui2.DocumentsAdapter
import binding.RemboursementItemBinding
import binding.VisioEnterPhoneBinding
import valvatix.EmptySearchResultFragment

// Shared click listener: callbackId selects the action run against target.
class ClickDispatcher(
    private val callbackId: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (callbackId) {
            0 -> {
                val fragment = target as ObriNiaBottomSheetFragment
                fragment.callback()
                // The callback runs before dismiss, so its work happens while the sheet is still
                // shown.
                fragment.dismiss()
            }
            1 -> (target as ProfessionalDetailFragment).updateView(false)
            2 -> ProfessionalDetailFragment.onMessageItemClick(target as RemboursementItemBinding)
            3 -> (target as EmptySearchResultFragment).requireActivity().finish()
            4 -> (target as KalixiaFragment).findNavController().popBackStack()
            5 -> Stories.onReverseAnimationClick(target as Stories)
            // The binding!! assertion throws if the fragment's view has already been destroyed
            // when the click arrives.
            6 -> (target as SynthesisFragment).binding!!.yearSpinner.performClick()
            7 -> CalendarInputView.showDatePicker(target as CalendarInputView)
            8 -> (target as DocumentsAdapter).onAddClick()
            // The cast to a function type is unchecked, so a wrong target fails only when it is
            // invoked.
            9 -> (target as () -> Unit)()
            10 -> (target as VisioEnterPhoneBinding).visioInfo.visibility = View.GONE
            // Any id other than 0 through 10 reaches either this branch or the else branch, which
            // pops the back stack of a VisioEnterPhoneFragment.
            11 -> NavHostFragment.findNavController(target as VisioEnterCodeFragment)
                .navigate(R.id.home_action, Bundle(), null)
            else -> NavHostFragment.findNavController(target as VisioEnterPhoneFragment)
                .popBackStack()
        }
    }
}
