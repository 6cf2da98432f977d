package layout;

import ui.unit.Density;

import ui.unit.LayoutDirection;

/**
 * Adds the layout direction to Density for use during measurement.
 */
public interface MeasureScope extends Density {
    LayoutDirection getLayoutDirection();
}
