package app.dispatch

import app.documents.DemandeStep
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoFragment
import routing.DemandeNavigator

/**
 * ActionRunnable's OP_RESTARTING_DOCUMENT_NAVIGATION branch on its own (ActionRunnable stays out of the build, see
 * README): sends the care-tree info screen back to its step.
 */
class RestartDocumentNavigationRunnable(private val callback: DemandeArborescenceInfoFragment) : Runnable {
    override fun run() {
        val step = callback.demandeRouter.destinationFor(DemandeStep.STEP_TYPE_SOIN_INFO)
        DemandeNavigator.navigateToStep(callback, step)
    }
}
