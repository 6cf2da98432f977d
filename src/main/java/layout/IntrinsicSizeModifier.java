/*
 * Adapts an IntrinsicMeasurableNode so it can be measured. Intrinsic queries and parent data pass
 * straight through, while measure builds a MeasuredSize from one constraint dimension and one
 * intrinsic size.
 */
package layout;

import runtime.HashCombiner;

import androidx.compose.ui.layout.Placeable;
import ui.unit.Constraints;

public final class IntrinsicSizeModifier implements IntrinsicLayoutMeasurable {
    public final IntrinsicMeasurableNode measurable;
    public final int minMax;
    public final int widthHeight;

    public IntrinsicSizeModifier(IntrinsicMeasurableNode intrinsicMeasurableNode, int i, int i2) {
        // Both mode codes are checked under their names before being stored.
        HashCombiner.checkValue("minMax", i);
        HashCombiner.checkValue("widthHeight", i2);
        this.measurable = intrinsicMeasurableNode;
        this.minMax = i;
        this.widthHeight = i2;
    }

    @Override
    public final Object getParentData() {
        return this.measurable.getParentData();
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        return this.measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        return this.measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final Placeable measure(long j) {
        int i = this.widthHeight;
        IntrinsicMeasurableNode intrinsicMeasurableNode = this.measurable;
        // widthHeight 1 takes the width from the constraints and asks for an intrinsic height; any
        // other value does the reverse.
        if (i == 1) {
            int width = Constraints.width(j);
            // minMax 2 picks the max intrinsic and any other value picks the min; the intrinsic
            // height is passed first, then the constraint width.
            return new MeasuredSize(this.minMax == 2 ? intrinsicMeasurableNode.maxIntrinsicHeight(width) : intrinsicMeasurableNode.minIntrinsicHeight(width), Constraints.width(j));
        }
        int height = Constraints.height(j);
        // In this branch the constraint height comes first, and the intrinsic width, queried for
        // that height, comes second.
        return new MeasuredSize(Constraints.height(j), this.minMax == 2 ? intrinsicMeasurableNode.maxIntrinsicWidth(height) : intrinsicMeasurableNode.minIntrinsicWidth(height));
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        return this.measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        return this.measurable.minIntrinsicWidth(i);
    }
}
