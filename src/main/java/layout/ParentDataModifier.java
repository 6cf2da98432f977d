/*
 * Modifier element that turns incoming parent data into new parent data, using the density.
 */
package layout;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;

public interface ParentDataModifier extends Modifier.Element {
    Object modify(Density density, Object obj);
}
