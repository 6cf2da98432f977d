/*
 * Measurable exposing a minimum intrinsic width; parent data defaults to null unless overridden.
 */
package layout;

public interface IntrinsicMeasurable {
    default Object getParentData() {
        return null;
    }

    int minIntrinsicWidth(ScaleFunctionHolder scaleFunctionHolder);
}
