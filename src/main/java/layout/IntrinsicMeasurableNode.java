/*
 * Node reporting parent data and minimum and maximum intrinsic widths and heights, each for an int
 * argument.
 */
package layout;

public interface IntrinsicMeasurableNode {
    Object getParentData();

    int maxIntrinsicHeight(int i);

    int maxIntrinsicWidth(int i);

    int minIntrinsicHeight(int i);

    int minIntrinsicWidth(int i);
}
