/*
 * Content scaling strategies: each computeScale takes a packed source size and a packed
 * destination size and returns a packed ScaleFactor.
 */
package layout;

import static androidx.compose.ui.util.InlineClassHelperKt.unpackFloat1;
import static androidx.compose.ui.util.InlineClassHelperKt.unpackFloat2;

import static androidx.compose.ui.layout.ScaleFactorKt.ScaleFactor;

public interface ContentScale {

    public final class ContentScales {
        public static final ScaleFitInside fitInside = new ScaleFitInside();
        public static final ScaleShrinkInside shrinkInside = new ScaleShrinkInside();
        public static final ScaleFitCrop fitCrop = new ScaleFitCrop();

        /**
         * Scales each axis on its own to fill the destination: a 200x100 source in 100x100 gives
         * 0.5 on the first axis and 1.0 on the second.
         */
        public static final class ScaleFitCrop implements ContentScale {
            @Override
            public final long computeScale(long j, long j2) {
                return ScaleFactor(unpackFloat1(j2) / unpackFloat1(j), unpackFloat2(j2) / unpackFloat2(j));
            }
        }

        public static final class ScaleFitInside implements ContentScale {
            @Override
            public final long computeScale(long j, long j2) {
                // Taking the smaller ratio keeps the aspect ratio: the same 200x100 into 100x100
                // gives 0.5 on both axes.
                float min = Math.min(unpackFloat1(j2) / unpackFloat1(j), unpackFloat2(j2) / unpackFloat2(j));
                return ScaleFactor(min, min);
            }
        }

        public static final class ScaleShrinkInside implements ContentScale {
            @Override
            public final long computeScale(long j, long j2) {
                float f;
                // A source that already fits on both axes keeps scale 1, so 50x50 into 100x100 is
                // not enlarged; otherwise it scales down like fitInside.
                if (unpackFloat1(j) <= unpackFloat1(j2) && unpackFloat2(j) <= unpackFloat2(j2)) {
                    f = 1.0f;
                } else {
                    f = Math.min(unpackFloat1(j2) / unpackFloat1(j), unpackFloat2(j2) / unpackFloat2(j));
                }
                return ScaleFactor(f, f);
            }
        }
    }

    long computeScale(long j, long j2);
}
