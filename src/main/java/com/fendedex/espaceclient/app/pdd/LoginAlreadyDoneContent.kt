package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composer

/**
 * Composable body for the login-already-done state. Its back and login actions are bound to the
 * fragment.
 */
class LoginAlreadyDoneContent(
    val fragment: PDDFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous content
        if ((changed and 0b1011) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The state is read from the fragment each time this body runs rather than being passed
        // in.
        CallListener(
            onBack = PopBackStackAction(fragment),
            onAction = FragmentActionCallback(fragment),
            state = fragment.loginAlreadyDone.value,
        )
    }
}
