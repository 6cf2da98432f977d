/*
 * Runs onLanding when the current route is exactly "Landing"; for any other route, or no
 * destination at all, it pops the navigator's back stack instead.
 */
package com.fendedex.espaceclient.app.pdd

class LandingNavigationAction(
    val pddHost: ArianeStepsHolder,
    val onLanding: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        if (pddHost.navigator.currentDestination?.route == "Landing") {
            onLanding()
        } else {
            pddHost.navigator.popBackStack()
        }
    }
}
