/*
 * Binds remboursement_details_fragment. inflate builds the tree, and bind looks up twelve children
 * from a fixed id array, failing on the first one that is absent. The array order must match the
 * casts and argument positions in the constructor call. That constructor also stores the pager and
 * the bar under their second names and wraps the skeleton root in a Skeleton holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.RemboursementPagerView;

/**
 * Binding of layout remboursement_details_fragment: a reimbursement's title, its pager of acts
 * with the pager bar, the success card and the links. The pager and the bar are read under two
 * names each.
 */
public final class RemboursementDetailsFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView idNumberText;
    public final View montantChargeRow;
    public final TextView montantChargeText;
    public final MotionLayout motionLayout;
    public final RemboursementPagerView pagerControls;
    public final RemboursementPagerView pageIndicator;
    public final ViewPager2 remboursementActesViewPager;
    public final ViewPager2 viewPager;
    public final View remboursementDetailsCasSuccess;
    public final TextView remboursementDetailsRedirectionLink;
    /**
     * Holds the ninth id's view, remboursement_skeleton_root, wrapped by the constructor.
     */
    public final Skeleton remboursementSkeleton;
    public final TextView showDetailText;
    public final TextView titleText;
    public final View voirDemandesButton;

    /** The loading placeholder laid over the screen until the details are shown. */
    public static final class Skeleton {
        public final View remboursementSkeletonRoot;

        /**
         * Package-private, so a Skeleton is only built inside this package, here from the view
         * that bind found.
         */
        Skeleton(View remboursementSkeletonRoot) {
            this.remboursementSkeletonRoot = remboursementSkeletonRoot;
        }
    }

    private RemboursementDetailsFragmentBinding(ConstraintLayout rootView, TextView idNumberText,
            View montantChargeRow, TextView montantChargeText, MotionLayout motionLayout,
            RemboursementPagerView pagerControls, ViewPager2 viewPager, View remboursementDetailsCasSuccess,
            TextView remboursementDetailsRedirectionLink, View skeletonRoot, TextView showDetailText,
            TextView titleText, View voirDemandesButton) {
        this.rootView = rootView;
        this.idNumberText = idNumberText;
        this.montantChargeRow = montantChargeRow;
        this.montantChargeText = montantChargeText;
        this.motionLayout = motionLayout;
        this.pagerControls = pagerControls;
        // This is the same object as pagerControls, so a change through either field affects the
        // one view.
        this.pageIndicator = pagerControls;
        this.remboursementActesViewPager = viewPager;
        // This is the same ViewPager2 as remboursementActesViewPager, found under
        // R.id.remboursement_actes_view_pager.
        this.viewPager = viewPager;
        this.remboursementDetailsCasSuccess = remboursementDetailsCasSuccess;
        this.remboursementDetailsRedirectionLink = remboursementDetailsRedirectionLink;
        this.remboursementSkeleton = new Skeleton(skeletonRoot);
        this.showDetailText = showDetailText;
        this.titleText = titleText;
        this.voirDemandesButton = voirDemandesButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RemboursementDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.remboursement_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RemboursementDetailsFragmentBinding bind(View rootView) {
        // Index i here becomes views[i] in the constructor call below. Inserting an id means
        // shifting every later index and cast there too.
        int[] ids = {
                R.id.remboursement_id_number_text, R.id.remboursement_montant_charge_row,
                R.id.remboursement_montant_charge_text, R.id.remboursement_motion_layout,
                R.id.remboursement_pager_controls, R.id.remboursement_actes_view_pager,
                R.id.remboursement_details_cas_success, R.id.remboursement_details_redirection_link,
                R.id.remboursement_skeleton_root, R.id.remboursement_show_detail_text,
                R.id.remboursement_title_text, R.id.remboursement_voir_demandes_button
        };
        View[] views = new View[ids.length];
        // The loop stops at the first null. For example, if index 4 is absent, the message names
        // remboursement_pager_controls and indexes 5 to 11 are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the view type at its index; for example, views[3] must be a
        // MotionLayout. A mismatch throws ClassCastException here, only after all twelve views
        // were found.
        return new RemboursementDetailsFragmentBinding((ConstraintLayout) rootView, (TextView) views[0], views[1],
                (TextView) views[2], (MotionLayout) views[3], (RemboursementPagerView) views[4],
                (ViewPager2) views[5], views[6], (TextView) views[7], views[8], (TextView) views[9],
                (TextView) views[10], views[11]);
    }
}
