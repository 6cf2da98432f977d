/*
 * Wraps several badge layouts behind one binding type, with an integer variant deciding how the
 * shared fields are typed and how the root is cast. Three constructors set the variant to 1, 2 or
 * 3, and a fourth takes it as an argument. getRoot reads the variant and delegates to
 * getLinearRoot for 1 and 2 and to getConstraintRoot otherwise; each of those casts the same
 * rootView field.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.espaceclient.app.utils.view.BeneficiaireBadge;
import com.fendedex.espaceclient.app.utils.view.NumberSelectorView;

public final class BeneficiaryBadgeBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ViewGroup rootView;
    public final View badgeView;
    public final TextView labelView;
    /**
     * Typed as Object because it holds a NumberSelectorView in variant 1, a LinearLayout in
     * variant 2 and a TextView in variant 3, so callers must cast it to the type of the variant
     * they built.
     */
    public final Object detailView;

    public BeneficiaryBadgeBinding(
        LinearLayout rootView,
        View badgeView,
        Button labelView,
        NumberSelectorView detailView
    ) {
        // Variant 1 takes a LinearLayout root, so getRoot routes it through getLinearRoot; the
        // Button is stored as labelView because Button extends TextView.
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.detailView = detailView;
    }

    public final LinearLayout getLinearRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        // Both branches cast the same way, so the variant does not change the result; on a
        // ConstraintLayout root the cast throws ClassCastException.
        switch (layoutVariant) {
            case 1:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final ConstraintLayout getConstraintRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        switch (layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (layoutVariant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getLinearRoot();
            case 2:
                return getLinearRoot();
            case 3:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    public BeneficiaryBadgeBinding(
        LinearLayout rootView,
        BeneficiaireBadge badgeView,
        LinearLayout detailView,
        TextView labelView
    ) {
        this.layoutVariant = 2;
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.detailView = detailView;
        this.labelView = labelView;
    }

    public BeneficiaryBadgeBinding(
        ConstraintLayout rootView,
        TextView labelView,
        TextView detailView,
        TextView badgeView
    ) {
        this.layoutVariant = 3;
        this.rootView = rootView;
        this.labelView = labelView;
        this.detailView = detailView;
        this.badgeView = badgeView;
    }

    public BeneficiaryBadgeBinding(
        ConstraintLayout rootView,
        TextView labelView,
        ConstraintLayout badgeView,
        Object detailView,
        int layoutVariant
    ) {
        // The root here is always a ConstraintLayout, so callers must pass a variant other than 1
        // or 2: those route getRoot through getLinearRoot, whose LinearLayout cast would throw
        // ClassCastException on this root.
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.labelView = labelView;
        this.badgeView = badgeView;
        this.detailView = detailView;
    }
}
