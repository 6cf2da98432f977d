package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import ui.navigation2.AppTheme

/**
 * Root content of the fragment, which wraps the login-already-done content in AppTheme.
 */
class PddContentComposable(
    val fragment: PDDFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous content
        if ((changed and 0b1011) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // composableLambda with a fixed key keeps this lambda's group identity stable across
        // recompositions.
        AppTheme(composableLambda(composer, 75488271, true, LoginAlreadyDoneContent(fragment)))
    }
}
