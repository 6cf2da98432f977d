package app.focus

import app.compose.element.DefaultFactoryElement
import app.focus.aware.FocusAwareParent
import zalreren.beneficiary.defaultFactoryElementOf

object FocusRegistry {
    /**
     * Default factory yields null, so a lookup with no owner provided gets null.
     */
    val lazyFocusOwner: DefaultFactoryElement<FocusAwareParent<FocusInputEvent>> = defaultFactoryElementOf { null }
}
