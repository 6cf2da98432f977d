package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import ui.state.HelpState

/**
 * Adds a lifecycle observer to the back-stack entry and returns the effect's dispose result.
 */
internal class PostesSoinsObserverEffect(
    private val backStackEntry: x4.i_2,
    private val stateHolder: HelpState,
    private val postesSoinsViewModel: PostesSoinsViewModel,
    private val beneficiaryId: String
) : (b1.w0_2) -> Any {

    /**
     * Each call builds a new observer; beneficiaryId is the one fixed at construction.
     */
    override fun invoke(scope: b1.w0_2): Any {
        val observer = PostesSoinsTrackingObserver(
            stateHolder = stateHolder,
            viewModel = postesSoinsViewModel,
            beneficiaryId = beneficiaryId
        )
        backStackEntry.C.a(observer)
        // The reset action gets this same observer and entry, so both refer to one registration.
        return PostesSoinsResetAction(
            backStackEntry = backStackEntry,
            observer = observer,
            viewModel = postesSoinsViewModel
        )

    }
}
