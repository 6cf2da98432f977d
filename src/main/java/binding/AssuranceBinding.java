/*
 * Gives direct, typed references to the views of one inflated layout, so callers don't repeat view
 * lookups. The static bind searches rootView for a fixed list of child IDs in a set order and
 * casts each result to its expected widget type. At the first ID it cannot find, it stops and
 * throws. When every lookup succeeds, bind passes a subset of the found views to the constructor;
 * the rest are only checked for presence. getRoot returns the ConstraintLayout that bind cast from
 * rootView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * Every field is final and set once by the constructor, so a binding never changes which views it
 * points to after bind returns it.
 */
public final class AssuranceBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * bind fills this from the view with ID assuranceMaladieAmount, not from an avatar ID.
     */
    public final TextView avatarView;

    /**
     * bind fills this from autresMutuellesContainer; the amount and label text views of that
     * container are checked but not stored.
     */
    public final ConstraintLayout autresMutuellesCard;

    /**
     * bind fills this from the amount text inside the same container that supplies
     * organizationCard.
     */
    public final TextView organizationText;

    /**
     * bind fills this from the container view whose amount, date and logo views are kept in the
     * neighbouring fields.
     */
    public final ConstraintLayout organizationCard;

    /**
     * bind fills this from the date text of the same container as organizationCard.
     */
    public final TextView organizationDate;

    /**
     * bind fills this from the logo image of the same container as organizationCard.
     */
    public final ImageView organizationLogo;

    /**
     * bind fills this from votreChargeAmount; its label and container are looked up in bind but
     * not stored.
     */
    public final TextView investmentAmount;

    /**
     * The parameter order is the one bind uses; because several parameters share the type
     * TextView, swapping two arguments still compiles but binds the wrong views.
     */
    public AssuranceBinding(ConstraintLayout root, TextView avatarView,
            ConstraintLayout autresMutuellesCard, TextView organizationText,
            ConstraintLayout organizationCard, TextView organizationDate, ImageView organizationLogo,
            TextView investmentAmount) {
        this.root = root;
        this.avatarView = avatarView;
        this.autresMutuellesCard = autresMutuellesCard;
        this.organizationText = organizationText;
        this.organizationCard = organizationCard;
        this.organizationDate = organizationDate;
        this.organizationLogo = organizationLogo;
        this.investmentAmount = investmentAmount;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be the layout's root; a lookup does not match rootView itself, only views
     * below it.
     */
    public static AssuranceBinding bind(View rootView) {
        int id;
        // A labelled block acts as a single failure exit: each break leaves the block with id
        // still set to the ID that failed. The only normal way out of the block is the return
        // statement.
        missingId: {
            // id is reassigned before each lookup so that, after a break, it names exactly the
            // view that was missing. For example, if only autresMutuellesTv is absent, the message
            // names that ID and no later lookup runs.
            id = R.id.assuranceMaladieAmount;
            TextView avatarView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.assuranceMaladieContainer;
            ConstraintLayout assuranceCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (assuranceCard == null) {
                break missingId;
            }

            id = R.id.assuranceMaladieIc;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.autresMutuellesAmount;
            TextView autresMutuellesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (autresMutuellesText == null) {
                break missingId;
            }

            id = R.id.autresMutuellesContainer;
            ConstraintLayout autresMutuellesCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (autresMutuellesCard == null) {
                break missingId;
            }

            id = R.id.autresMutuellesTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.malakoffAmount;
            TextView organizationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (organizationText == null) {
                break missingId;
            }

            id = R.id.malakoffContainer;
            ConstraintLayout organizationCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (organizationCard == null) {
                break missingId;
            }

            id = R.id.malakoffDate;
            TextView organizationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (organizationDate == null) {
                break missingId;
            }

            id = R.id.malakoffMore;
            ImageView moreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.malakoffUniverseLogo;
            ImageView organizationLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (organizationLogo == null) {
                break missingId;
            }

            id = R.id.votreChargeAmount;
            TextView investmentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (investmentAmount == null) {
                break missingId;
            }

            id = R.id.votreChargeAmountTv;
            TextView extra = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extra == null) {
                break missingId;
            }

            id = R.id.votreChargeContainer;
            ConstraintLayout chargeCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (chargeCard == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when every child was found.
            return new AssuranceBinding((ConstraintLayout) rootView, avatarView, autresMutuellesCard,
                    organizationText, organizationCard, organizationDate, organizationLogo, investmentAmount);
        }
        // getResourceName turns the numeric ID into its package:type/entry form so the error names
        // the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so callers that catch only other
        // exception types won't intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
