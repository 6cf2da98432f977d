/*
 * Density that also reports the layout direction used for measuring.
 */
package layout;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;

public interface MeasureScope extends Density {
    LayoutDirection getLayoutDirection();
}
