package layout;

import geometry.Size;

import scopes.ViewModelScopes;

/**
 * computeScale takes the source size, then the destination size, both packed. Sides are floats, so
 * a zero source side gives an infinite or NaN scale rather than an exception.
 */
public interface ContentScale {

    public final class ContentScales {
        public static final ScaleFitInside fitInside = new ScaleFitInside();
        public static final ScaleShrinkInside shrinkInside = new ScaleShrinkInside();
        public static final ScaleFitCrop fitCrop = new ScaleFitCrop();

        /**
         * Each axis is scaled on its own, so aspect ratio is not kept. For example, 200x100 into
         * 100x100 gives (0.5, 1.0).
         */
        public static final class ScaleFitCrop implements ContentScale {
            @Override
            public final long computeScale(long j, long j2) {
                return ViewModelScopes.pack(Size.widthOf(j2) / Size.widthOf(j), Size.heightOf(j2) / Size.heightOf(j));
            }
        }

        /**
         * The smaller ratio is used on both axes. 200x100 into 100x100 gives 0.5, and 50x50 into
         * 100x100 gives 2.0.
         */
        public static final class ScaleFitInside implements ContentScale {
            @Override
            public final long computeScale(long j, long j2) {
                float min = Math.min(Size.widthOf(j2) / Size.widthOf(j), Size.heightOf(j2) / Size.heightOf(j));
                return ViewModelScopes.pack(min, min);
            }
        }

        public static final class ScaleShrinkInside implements ContentScale {
            @Override
            public final long computeScale(long j, long j2) {
                float f;
                // This never enlarges. A source that fits on both axes keeps 1.0, for example
                // 50x50 into 100x100.
                if (Size.widthOf(j) <= Size.widthOf(j2) && Size.heightOf(j) <= Size.heightOf(j2)) {
                    f = 1.0f;
                } else {
                    f = Math.min(Size.widthOf(j2) / Size.widthOf(j), Size.heightOf(j2) / Size.heightOf(j));
                }
                return ViewModelScopes.pack(f, f);
            }
        }
    }

    long computeScale(long j, long j2);
}
