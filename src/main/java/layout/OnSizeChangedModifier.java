/*
 * Modifier element notified with the new size, packed into a long.
 */
package layout;

import androidx.compose.ui.Modifier;

public interface OnSizeChangedModifier extends Modifier.Element {
    void onSizeChanged(long j);
}
