/*
 * Reads the two floats of a packed scale factor and rejects the unspecified value.
 */
package layout;

import static androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor;

public final class ScaleFactorUtil {
    public static final int DEFAULT_FLAGS = 0;
    // Both halves set to NaN mark an unspecified scale factor.
    public static final long UNSPECIFIED = ScaleFactor(Float.NaN, Float.NaN);

    public static final float getScaleX(long j) {
        // The check compares raw bits, so the NaN pattern matches even though NaN never equals
        // itself as a float.
        if (!(j != UNSPECIFIED)) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        // The x scale sits in the upper 32 bits; getScaleY reads y from the lower 32.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getScaleY(long j) {
        if (!(j != UNSPECIFIED)) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }
}
