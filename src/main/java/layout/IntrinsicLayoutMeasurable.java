/*
 * Intrinsic measurable that can also be measured with packed constraints, yielding a Placeable.
 */
package layout;

import androidx.compose.ui.layout.Placeable;

public interface IntrinsicLayoutMeasurable extends IntrinsicMeasurableNode {
    Placeable measure(long j);
}
