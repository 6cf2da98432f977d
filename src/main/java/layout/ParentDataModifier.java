package layout;

import ui.unit.Density;

import zindex.Modifier;

/**
 * modify receives the current parent data and returns the value to pass on.
 */
public interface ParentDataModifier extends Modifier.Element {
    Object modify(Density density, Object obj);
}
