/*
 * Covers two layouts in one binding. Variant 1 has a ScrollView root with a Lottie animation and
 * an inner ScrollView; variant 0 has a ConstraintLayout root with a DrawableText and a
 * RecyclerView. Each constructor sets its variant, and getRoot casts rootView to the matching root
 * class.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

public final class LottieScrollBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ViewGroup rootView;
    /**
     * Typed as View so it can hold either the LottieAnimationView or the DrawableText; cast it
     * according to the variant before use.
     */
    public final View layoutLoadingBackground;
    /**
     * Holds a ScrollView in variant 1 and a RecyclerView in variant 0, both of which are
     * ViewGroups.
     */
    public final ViewGroup layoutLoadingScroll;

    public LottieScrollBinding(
        ScrollView rootView,
        LottieAnimationView layoutLoadingBackground,
        ScrollView layoutLoadingScroll
    ) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.layoutLoadingBackground = layoutLoadingBackground;
        this.layoutLoadingScroll = layoutLoadingScroll;
    }

    @Override
    public final View getRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        switch (layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ScrollView) rootView;
        }
    }

    public LottieScrollBinding(
        ConstraintLayout rootView,
        DrawableText layoutLoadingBackground,
        RecyclerView layoutLoadingScroll
    ) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.layoutLoadingBackground = layoutLoadingBackground;
        this.layoutLoadingScroll = layoutLoadingScroll;
    }
}
