/*
 * Modifier element given an Invalidator to observe global layout.
 */
package layout;

import androidx.compose.ui.Modifier;

public interface OnGlobalLayoutModifier extends Modifier.Element {
    void observe(Invalidator invalidator);
}
