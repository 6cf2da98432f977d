/*
 * Reacts to the universe-site state: on Success it puts the fragment's header title back to the
 * default StepperView appearance.
 */
package com.fendedex.espaceclient.app.demande

import com.fendedex.espaceclient.app.utils.view.StepperView
import app.ui.demande2.DemandeBaseFragment

internal class UniverseSiteStateObserver(private val fragment: DemandeBaseFragment): Function1<DemandeUniverseSiteViewModel.UniverseSiteState, Unit> {

    override fun invoke(state: DemandeUniverseSiteViewModel.UniverseSiteState) {
        // A null header binding, or a title view that is not a StepperView, makes the update do
        // nothing.
        if (state is DemandeUniverseSiteViewModel.UniverseSiteState.Success) {
            (fragment.headerBinding?.titleView as? StepperView)?.let { it.appearance = StepperView.Appearance.DEFAULT }
        }
    }

}
