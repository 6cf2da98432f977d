/*
 * Gives typed access to the views of remboursement_acte_soin_page_fragment, whose root is a
 * MotionLayout. inflate builds the tree, and bind looks up sixteen children one after another
 * inside a labelled block. The first null breaks out to a single throw naming that id; only when
 * all are found is the root cast and the binding built. The binding holds the root twice, as
 * rootView and as motionLayout, so both fields and getRoot return the same object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout remboursement_acte_soin_page_fragment: one care act's reimbursement detail. */
public final class TileBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; motionLayout below is the public handle to the same
     * object.
     */
    private final MotionLayout rootView;
    /**
     * No lookup or constructor parameter feeds this field; it is assigned from rootView, so it
     * cannot differ from the root.
     */
    public final MotionLayout motionLayout;
    public final TextView benefitLabel;
    public final TextView dateAndBeneficiary;
    public final TextView healthInsuranceAmount;
    public final TextView insurerAmount;
    public final LinearLayout insurerContainer;
    public final ImageView insurerLogo;
    public final ImageView insurerMore;
    /**
     * The four insurerReject fields are separate lookups, each checked on its own, so any one of
     * them missing fails the whole bind.
     */
    public final TextView insurerRejectAmount;
    public final ImageButton insurerRejectClose;
    public final ImageView insurerRejectLogo;
    public final TextView insurerRejectReason;
    public final TextView otherInsurersAmount;
    public final LinearLayout otherInsurersContainer;
    public final TextView outOfPocketAmount;
    public final TextView totalAmount;
    public final TextView totalLabel;

    /**
     * Takes the root plus sixteen child views, in the same order bind looks them up; motionLayout
     * is not a parameter.
     */
    private TileBinding(MotionLayout rootView, TextView benefitLabel, TextView dateAndBeneficiary, TextView healthInsuranceAmount, TextView insurerAmount, LinearLayout insurerContainer, ImageView insurerLogo, ImageView insurerMore, TextView insurerRejectAmount, ImageButton insurerRejectClose, ImageView insurerRejectLogo, TextView insurerRejectReason, TextView otherInsurersAmount, LinearLayout otherInsurersContainer, TextView outOfPocketAmount, TextView totalAmount, TextView totalLabel) {
        this.rootView = rootView;
        // Aliases the root, so motionLayout == rootView holds for every instance.
        this.motionLayout = rootView;
        this.benefitLabel = benefitLabel;
        this.dateAndBeneficiary = dateAndBeneficiary;
        this.healthInsuranceAmount = healthInsuranceAmount;
        this.insurerAmount = insurerAmount;
        this.insurerContainer = insurerContainer;
        this.insurerLogo = insurerLogo;
        this.insurerMore = insurerMore;
        this.insurerRejectAmount = insurerRejectAmount;
        this.insurerRejectClose = insurerRejectClose;
        this.insurerRejectLogo = insurerRejectLogo;
        this.insurerRejectReason = insurerRejectReason;
        this.otherInsurersAmount = otherInsurersAmount;
        this.otherInsurersContainer = otherInsurersContainer;
        this.outOfPocketAmount = outOfPocketAmount;
        this.totalAmount = totalAmount;
        this.totalLabel = totalLabel;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout parameters
     * from a parent.
     */
    public static TileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. The parent, if given, still supplies layout
        // parameters, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.remboursement_acte_soin_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TileBinding bind(View rootView) {
        int id;
        // Each break leaves this block with id still set to the failed lookup, skipping the
        // remaining lookups and the constructor.
        missingId: {
            // Lookups follow constructor order. With benefitLabel found and dateAndBeneficiary
            // missing, the second step breaks and the error names dateAndBeneficiary;
            // healthInsuranceAmount and the rest are never queried.
            id = R.id.benefitLabel;
            TextView benefitLabel = ViewBindings.findChildViewById(rootView, id);
            if (benefitLabel == null) {
                break missingId;
            }
            id = R.id.dateAndBeneficiary;
            TextView dateAndBeneficiary = ViewBindings.findChildViewById(rootView, id);
            if (dateAndBeneficiary == null) {
                break missingId;
            }
            id = R.id.healthInsuranceAmount;
            TextView healthInsuranceAmount = ViewBindings.findChildViewById(rootView, id);
            if (healthInsuranceAmount == null) {
                break missingId;
            }
            id = R.id.insurerAmount;
            TextView insurerAmount = ViewBindings.findChildViewById(rootView, id);
            if (insurerAmount == null) {
                break missingId;
            }
            id = R.id.insurerContainer;
            // Containers are typed LinearLayout, so a view with this id of another ViewGroup class
            // fails with ClassCastException at the assignment rather than with the missing-view
            // error.
            LinearLayout insurerContainer = ViewBindings.findChildViewById(rootView, id);
            if (insurerContainer == null) {
                break missingId;
            }
            id = R.id.insurerLogo;
            ImageView insurerLogo = ViewBindings.findChildViewById(rootView, id);
            if (insurerLogo == null) {
                break missingId;
            }
            id = R.id.insurerMore;
            ImageView insurerMore = ViewBindings.findChildViewById(rootView, id);
            if (insurerMore == null) {
                break missingId;
            }
            id = R.id.insurerRejectAmount;
            TextView insurerRejectAmount = ViewBindings.findChildViewById(rootView, id);
            if (insurerRejectAmount == null) {
                break missingId;
            }
            id = R.id.insurerRejectClose;
            // insurerRejectClose is the only ImageButton; the other images are plain ImageView.
            ImageButton insurerRejectClose = ViewBindings.findChildViewById(rootView, id);
            if (insurerRejectClose == null) {
                break missingId;
            }
            id = R.id.insurerRejectLogo;
            ImageView insurerRejectLogo = ViewBindings.findChildViewById(rootView, id);
            if (insurerRejectLogo == null) {
                break missingId;
            }
            id = R.id.insurerRejectReason;
            TextView insurerRejectReason = ViewBindings.findChildViewById(rootView, id);
            if (insurerRejectReason == null) {
                break missingId;
            }
            id = R.id.otherInsurersAmount;
            TextView otherInsurersAmount = ViewBindings.findChildViewById(rootView, id);
            if (otherInsurersAmount == null) {
                break missingId;
            }
            id = R.id.otherInsurersContainer;
            LinearLayout otherInsurersContainer = ViewBindings.findChildViewById(rootView, id);
            if (otherInsurersContainer == null) {
                break missingId;
            }
            id = R.id.outOfPocketAmount;
            TextView outOfPocketAmount = ViewBindings.findChildViewById(rootView, id);
            if (outOfPocketAmount == null) {
                break missingId;
            }
            id = R.id.totalAmount;
            TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            id = R.id.totalLabel;
            TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }
            // The MotionLayout cast runs only here, after all sixteen lookups, so a root of
            // another type is reported only when every child exists.
            return new TileBinding((MotionLayout) rootView, benefitLabel, dateAndBeneficiary, healthInsuranceAmount, insurerAmount, insurerContainer, insurerLogo, insurerMore, insurerRejectAmount, insurerRejectClose, insurerRejectLogo, insurerRejectReason, otherInsurersAmount, otherInsurersContainer, outOfPocketAmount, totalAmount, totalLabel);
        }
        // The name comes from the resources of the root view's context, giving the full resource
        // name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
