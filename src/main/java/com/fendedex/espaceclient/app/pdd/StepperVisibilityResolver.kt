package com.fendedex.espaceclient.app.pdd

/** The breadcrumb stepper shows on every step of the journey but the landing page. */
class StepperVisibilityResolver(
    private val pddHost: ArianeStepsHolder
) : () -> Boolean {
    override fun invoke(): Boolean = pddHost.navigator.currentDestination?.route != "Landing"
}
