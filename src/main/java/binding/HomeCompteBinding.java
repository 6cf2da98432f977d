/*
 * Binds the home_compte layout to sixteen typed views under a LinearLayout root: three CardViews,
 * each with a title and a subtitle, a settings image, a user card, a badge, three user text views
 * and a ViewFlipper. bind looks them up in field order inside a labeled block. The first null
 * lookup breaks out with id still set, and the code after the block throws a NullPointerException
 * naming that resource. inflate creates the tree unattached, adds it to the parent only on
 * request, and binds it; the one-argument form passes no parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.BeneficiaireBadge;

/**
 * View binding of layout/home_compte.xml.
 */
public final class HomeCompteBinding implements ViewBinding {
    /**
     * Private and read through getRoot. The other sixteen fields are public and final, so a
     * binding's views never change after construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of the three CardView fields pairs with a Title and a Subtitle TextView that share its
     * prefix: Infos, Rib and Secu.
     */
    @NonNull
    public final CardView compteInfosCard;

    @NonNull
    public final TextView compteInfosSubtitle;

    @NonNull
    public final TextView compteInfosTitle;

    @NonNull
    public final CardView compteRibCard;

    @NonNull
    public final TextView compteRibSubtitle;

    @NonNull
    public final TextView compteRibTitle;

    @NonNull
    public final CardView compteSecuCard;

    @NonNull
    public final TextView compteSecuSubtitle;

    @NonNull
    public final TextView compteSecuTitle;

    @NonNull
    public final ImageView compteSettings;

    /**
     * Typed as the app's BeneficiaireBadge view. In bind, the lookup infers that type, so a view
     * of another class at this id fails with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final BeneficiaireBadge compteUserBadge;

    /**
     * Typed as a LinearLayout rather than a CardView, unlike the three other card fields.
     */
    @NonNull
    public final LinearLayout compteUserCard;

    @NonNull
    public final TextView compteUserName;

    @NonNull
    public final TextView compteUserNumero;

    @NonNull
    public final TextView compteUserStatus;

    /**
     * A ViewFlipper shows one of its children at a time. Which children it has and their indexes
     * come from the layout.
     */
    @NonNull
    public final ViewFlipper flipper;

    /**
     * Public, and it stores its arguments without checks. A caller other than bind must pass
     * non-null views in this parameter order, which is also the lookup order in bind.
     */
    public HomeCompteBinding(@NonNull LinearLayout rootView, @NonNull CardView compteInfosCard, @NonNull TextView compteInfosSubtitle, @NonNull TextView compteInfosTitle, @NonNull CardView compteRibCard, @NonNull TextView compteRibSubtitle, @NonNull TextView compteRibTitle, @NonNull CardView compteSecuCard, @NonNull TextView compteSecuSubtitle, @NonNull TextView compteSecuTitle, @NonNull ImageView compteSettings, @NonNull BeneficiaireBadge compteUserBadge, @NonNull LinearLayout compteUserCard, @NonNull TextView compteUserName, @NonNull TextView compteUserNumero, @NonNull TextView compteUserStatus, @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.compteInfosCard = compteInfosCard;
        this.compteInfosSubtitle = compteInfosSubtitle;
        this.compteInfosTitle = compteInfosTitle;
        this.compteRibCard = compteRibCard;
        this.compteRibSubtitle = compteRibSubtitle;
        this.compteRibTitle = compteRibTitle;
        this.compteSecuCard = compteSecuCard;
        this.compteSecuSubtitle = compteSecuSubtitle;
        this.compteSecuTitle = compteSecuTitle;
        this.compteSettings = compteSettings;
        this.compteUserBadge = compteUserBadge;
        this.compteUserCard = compteUserCard;
        this.compteUserName = compteUserName;
        this.compteUserNumero = compteUserNumero;
        this.compteUserStatus = compteUserStatus;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCompteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout params from a parent and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCompteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.home_compte, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCompteBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw below. Leaving the block means one lookup
        // failed, and id holds the id of that lookup.
        missingId: {
            id = R.id.compteInfosCard;
            CardView compteInfosCard = ViewBindings.findChildViewById(rootView, id);
            if (compteInfosCard == null) {
                break missingId;
            }
            id = R.id.compteInfosSubtitle;
            TextView compteInfosSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (compteInfosSubtitle == null) {
                break missingId;
            }
            id = R.id.compteInfosTitle;
            TextView compteInfosTitle = ViewBindings.findChildViewById(rootView, id);
            if (compteInfosTitle == null) {
                break missingId;
            }
            id = R.id.compteRibCard;
            CardView compteRibCard = ViewBindings.findChildViewById(rootView, id);
            if (compteRibCard == null) {
                break missingId;
            }
            id = R.id.compteRibSubtitle;
            TextView compteRibSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (compteRibSubtitle == null) {
                break missingId;
            }
            id = R.id.compteRibTitle;
            TextView compteRibTitle = ViewBindings.findChildViewById(rootView, id);
            if (compteRibTitle == null) {
                break missingId;
            }
            id = R.id.compteSecuCard;
            CardView compteSecuCard = ViewBindings.findChildViewById(rootView, id);
            if (compteSecuCard == null) {
                break missingId;
            }
            id = R.id.compteSecuSubtitle;
            TextView compteSecuSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (compteSecuSubtitle == null) {
                break missingId;
            }
            id = R.id.compteSecuTitle;
            TextView compteSecuTitle = ViewBindings.findChildViewById(rootView, id);
            if (compteSecuTitle == null) {
                break missingId;
            }
            id = R.id.compteSettings;
            ImageView compteSettings = ViewBindings.findChildViewById(rootView, id);
            if (compteSettings == null) {
                break missingId;
            }
            // The lookup order decides which id is reported when several are absent. For example,
            // if both compteUserBadge and flipper are missing, only compteUserBadge is named,
            // because the block is left before flipper is tried.
            id = R.id.compteUserBadge;
            BeneficiaireBadge compteUserBadge = ViewBindings.findChildViewById(rootView, id);
            if (compteUserBadge == null) {
                break missingId;
            }
            id = R.id.compteUserCard;
            LinearLayout compteUserCard = ViewBindings.findChildViewById(rootView, id);
            if (compteUserCard == null) {
                break missingId;
            }
            id = R.id.compteUserName;
            TextView compteUserName = ViewBindings.findChildViewById(rootView, id);
            if (compteUserName == null) {
                break missingId;
            }
            id = R.id.compteUserNumero;
            TextView compteUserNumero = ViewBindings.findChildViewById(rootView, id);
            if (compteUserNumero == null) {
                break missingId;
            }
            id = R.id.compteUserStatus;
            TextView compteUserStatus = ViewBindings.findChildViewById(rootView, id);
            if (compteUserStatus == null) {
                break missingId;
            }
            id = R.id.flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups succeed. The root must be a LinearLayout, or
            // the cast fails even with every child present.
            return new HomeCompteBinding((LinearLayout) rootView, compteInfosCard, compteInfosSubtitle, compteInfosTitle, compteRibCard, compteRibSubtitle, compteRibTitle, compteSecuCard, compteSecuSubtitle, compteSecuTitle, compteSettings, compteUserBadge, compteUserCard, compteUserName, compteUserNumero, compteUserStatus, flipper);
        }
        // getResourceName turns the int id into its resource name for the message. It throws
        // Resources.NotFoundException if the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
