package com.fendedex.espaceclient.app.pdd

import com.fendedex.espaceclient.R

/** Updates the second breadcrumb step for the current situation and tells whether the breadcrumb is shown. */
class BreadcrumbUpdater(
    private val pddHost: ArianeStepsHolder
) : () -> Boolean {
    /**
     * This call also rewrites step 1 as a side effect. A null route gets the situation2 label and
     * returns true.
     */
    override fun invoke(): Boolean {
        val entry = pddHost.navigator.currentDestination?.route == "Situation1/{beneficiaryId}"
        pddHost.steps[1] =
            (if (entry) R.string.ariane_situation1 else R.string.ariane_situation2) to R.drawable.ic_cible_circle
        return pddHost.navigator.currentDestination?.route != "Landing"
    }
}
