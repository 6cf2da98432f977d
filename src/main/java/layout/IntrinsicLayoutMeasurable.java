package layout;

/**
 * Adds measure, which takes constraints packed into a long, to the intrinsic size queries.
 */
public interface IntrinsicLayoutMeasurable extends IntrinsicMeasurableNode {
    CaptureCallbackWrapper measure(long j);
}
