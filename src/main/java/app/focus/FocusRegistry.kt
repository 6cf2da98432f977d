/*
 * Provides a Compose modifier local for an optional FocusInputEvent parent, which reads as null
 * where no ancestor provides one.
 */
package app.focus

import androidx.compose.ui.modifier.ProvidableModifierLocal as DefaultFactoryElement
import androidx.compose.ui.modifier.modifierLocalOf as defaultFactoryElementOf
import app.focus.aware.FocusAwareParent

object FocusRegistry {
    val lazyFocusOwner: DefaultFactoryElement<FocusAwareParent<FocusInputEvent>?> = defaultFactoryElementOf { null }
}
