/*
 * View holder for layouts rooted at a ConstraintLayout, one of which holds a Lottie animation with
 * spacers around its title. The typed constructor fixes layoutType at 2, and the caller chooses it
 * in the generic one. getRoot always returns rootLayout and only checks its type for variant 1.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieLayoutBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View bottomSpacer;
    public final View contentLayout;
    public final ConstraintLayout rootLayout;
    public final View topSpacer;
    public final View titleText;
    /**
     * Object so the generic constructor can store whatever widget a variant uses. Variant 2 stores
     * a LottieAnimationView.
     */
    public final Object animationView;

    /**
     * Accepts loose types for every variant, so the caller must make layoutType match the views
     * passed.
     */
    public LottieLayoutBinding(ConstraintLayout rootLayout, Object animationView, View contentLayout, ViewGroup topSpacer, View titleText, View bottomSpacer, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.topSpacer = topSpacer;
        this.titleText = titleText;
        this.bottomSpacer = bottomSpacer;
    }

    public LottieLayoutBinding(ConstraintLayout rootLayout, LottieAnimationView animationView, TextView titleText, ConstraintLayout contentLayout, Space topSpacer, Space bottomSpacer) {
        this.layoutType = 2;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

    @Override
    public final View getRoot() {
        int layoutType = this.layoutType;
        ConstraintLayout rootLayout = this.rootLayout;
        switch (layoutType) {
            case 1:
                // Variant 1 is rooted at a MotionLayout.
                rootLayout = (MotionLayout) rootLayout;
                break;
            default:
                break;
        }
        return rootLayout;
    }
}
