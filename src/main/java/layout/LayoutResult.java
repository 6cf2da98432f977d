/*
 * Result of measuring: a size, alignment line positions, and a step that places children.
 */
package layout;

import java.util.Map;

public interface LayoutResult {
    Map<ScaleFunctionHolder, Integer> getAlignmentLines();

    int getHeight();

    int getWidth();

    void placeChildren();
}
