/*
 * Modifier element given the new size, packed into a long.
 */
package layout;

import androidx.compose.ui.Modifier;

public interface SizeChangeListener extends Modifier.Element {
    void updateSize(long size);
}
