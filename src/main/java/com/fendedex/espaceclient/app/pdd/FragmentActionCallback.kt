/*
 * Wraps the fragment's launchLoginActivity call as a no-argument callback.
 */
package com.fendedex.espaceclient.app.pdd

class FragmentActionCallback(
    val fragment: PDDFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.launchLoginActivity()
    }
}
