/*
 * Wraps a single-view layout whose root is either a LottieAnimationView (kind 0) or a Chip (any
 * other kind). getRoot casts iconView according to kind, so iconView must be the root in both
 * cases. bind handles only the kind 0 case and stores the same view in both fields.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;

public final class LottieChipBinding implements ViewBinding {
    // Layout variant this binding was built for; decides the type of the root view
    public final int kind;

    public final View chipView;

    public final View iconView;

    /**
     * The parameter order is iconView, chipView, kind, which differs from the order of the field
     * declarations.
     */
    public LottieChipBinding(View iconView, View chipView, int kind) {
        this.kind = kind;
        this.iconView = iconView;
        this.chipView = chipView;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0: {
                LottieAnimationView root = (LottieAnimationView) this.iconView;
                return root;
            }
            default: {
                // Any non-zero kind requires iconView to be a Chip, otherwise getRoot throws
                // ClassCastException.
                Chip root = (Chip) this.iconView;
                return root;
            }
        }
    }

    public static LottieChipBinding bind(View rootView) {
        // No child lookup takes place, so bind never throws the missing-ID NullPointerException; a
        // root that isn't a LottieAnimationView throws ClassCastException instead.
        LottieAnimationView iconView = (LottieAnimationView) rootView;
        return new LottieChipBinding(iconView, iconView, 0);
    }
}
