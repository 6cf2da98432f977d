/*
 * Stores the views of two dashboard layout variants in a single class. Kind 0 comes from a
 * card-based layout whose root is a ConstraintLayout; kind 1 comes from a MotionLayout-based
 * layout with a carousel, an indicator and a pie chart. The fields are declared mostly as View so
 * one field can hold the differing widget types of both variants. getRoot picks the root field
 * according to kind. There is no bind method, so instances are created only through the two
 * constructors.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.espaceclient.app.utils.view.HomeIndicatorView;
import com.fendedex.espaceclient.app.utils.view.pie.PieChartView;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

public final class DashboardBinding implements ViewBinding {
    // Layout variant this binding was built for; decides the type of the root view
    public final int kind;

    /**
     * Kind 1: the MotionLayout root. Kind 0: a TextView, so only kind 1 may cast this to
     * MotionLayout.
     */
    public final View motionRoot;

    public final View avatarView;

    /**
     * Kind 0: the root view returned by getRoot. Kind 1: a nested ConstraintLayout inside the
     * MotionLayout.
     */
    public final ConstraintLayout container;

    public final View carousel;

    public final View indicator;

    /**
     * Declared as ViewGroup because kind 0 passes a CardView here and kind 1 a MotionLayout.
     */
    public final ViewGroup motionLayout;

    public final View pieChart;

    /**
     * Kind 0 holds a DrawableText and kind 1 a ConstraintLayout, so casts must follow kind.
     */
    public final View footerContainer;

    public final TextView amountText;

    public final View primaryButton;

    public final TextView titleView;

    public final View secondaryButton;

    public final TextView subtitleView;

    /**
     * Kind 0 constructor; container becomes the root, and most slots hold CardViews or TextViews.
     */
    public DashboardBinding(ConstraintLayout container, TextView titleView, ImageView indicator,
            CardView motionLayout, TextView subtitleView, DrawableText footerContainer,
            CardView primaryButton, TextView amountText, TextView motionRoot,
            CardView secondaryButton, TextView avatarView, CardView pieChart, TextView carousel) {
        this.kind = 0;
        this.container = container;
        this.titleView = titleView;
        this.indicator = indicator;
        this.motionLayout = motionLayout;
        this.subtitleView = subtitleView;
        this.footerContainer = footerContainer;
        this.primaryButton = primaryButton;
        this.amountText = amountText;
        this.motionRoot = motionRoot;
        this.secondaryButton = secondaryButton;
        this.avatarView = avatarView;
        this.pieChart = pieChart;
        this.carousel = carousel;
    }

    /**
     * Kind 1 constructor; motionRoot becomes the root. motionLayout is a separate MotionLayout
     * parameter and may be a different view from motionRoot.
     */
    public DashboardBinding(MotionLayout motionRoot, AppCompatImageView avatarView,
            Carousel carousel, HomeIndicatorView indicator, MotionLayout motionLayout,
            TextView titleView, TextView subtitleView, Button primaryButton, Button secondaryButton,
            PieChartView pieChart, TextView amountText, ConstraintLayout container,
            ConstraintLayout footerContainer) {
        this.kind = 1;
        this.motionRoot = motionRoot;
        this.avatarView = avatarView;
        this.carousel = carousel;
        this.indicator = indicator;
        this.motionLayout = motionLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.pieChart = pieChart;
        this.amountText = amountText;
        this.container = container;
        this.footerContainer = footerContainer;
    }

    @Override
    public final View getRoot() {
        // Kind 0 returns container. Any other value, including 1, casts motionRoot to
        // MotionLayout, which holds only for bindings built by the kind 1 constructor. For
        // example, a kind 0 binding returns its ConstraintLayout, and a kind 1 binding returns its
        // MotionLayout.
        switch (kind) {
            case 0: {
                ConstraintLayout container = this.container;
                return container;
            }
            default: {
                MotionLayout motionRoot = (MotionLayout) this.motionRoot;
                return motionRoot;
            }
        }
    }
}
