/*
 * Reflects professional list states on the result activity. The loading view is visible for
 * Loading and Idle and hidden for every other state. Ready writes its total element count into the
 * list tab, for example 42 shown as "42", and Error opens the error dialog.
 */
package evrolia

import android.view.View
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalState
import dialog.ErrorDialog

class ListStateHandler(fragment: ValvaTixActivity) : Function1<ProfessionalState, Unit> {
    private val fragment: ValvaTixActivity
    /**
     * Creates the handler for the state updates of the professional list.
     *
     * @param fragment
     * Professional result activity
     */
    init {
        this.fragment = fragment
    }

    override fun invoke(state: ProfessionalState) {
        val loadingContent: View = fragment.binding.loadingLayout.loadingContent
        loadingContent.setVisibility(if (state == ProfessionalState.Loading || state == ProfessionalState.Idle) View.VISIBLE else View.GONE)
        when (state) {
            is ProfessionalState.Ready -> {
                fragment.binding.listTab.listNumber = state.totalElement.toString()
            }

            is ProfessionalState.Error -> {
                ErrorDialog.show(fragment)
            }

            else -> {}
        }
    }
}
