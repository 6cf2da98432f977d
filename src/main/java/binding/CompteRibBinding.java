/*
 * Inflates compte_rib_fragment and binds sixteen required views into public fields: a
 * DrawableText, header, subtitle and status texts, a Group, and two cards. inflate attaches on
 * request and delegates to bind. bind checks ids one at a time in field order and builds the
 * binding only when every one was found. The constructor is public, so a binding can also be
 * assembled directly from views obtained elsewhere, without those checks.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

/**
 * View binding of layout/compte_rib_fragment.xml.
 */
public final class CompteRibBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Custom DrawableText view; bind only checks that it is present under id ribBack.
     */
    @NonNull
    public final DrawableText ribBack;

    @NonNull
    public final CardView ribFirstCard;

    @NonNull
    public final TextView ribFirstCardBic;

    @NonNull
    public final TextView ribFirstCardIban;

    /**
     * Only the first card has an ImageView; the second card has no matching field, so code that
     * handles both cards alike must leave this one out for the second.
     */
    @NonNull
    public final ImageView ribFirstCardPen;

    @NonNull
    public final TextView ribFirstCardTitle;

    @NonNull
    public final TextView ribFirstCardTitulaire;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references in one call; which
     * views it references is defined in the layout, not here.
     */
    @NonNull
    public final Group ribGropup;

    @NonNull
    public final TextView ribHeader;

    /**
     * The second card mirrors the first card's title, titulaire, IBAN and BIC texts.
     */
    @NonNull
    public final CardView ribSecondCard;

    @NonNull
    public final TextView ribSecondCardBic;

    @NonNull
    public final TextView ribSecondCardIban;

    @NonNull
    public final TextView ribSecondCardTitle;

    @NonNull
    public final TextView ribSecondCardTitulaire;

    @NonNull
    public final TextView ribStatus;

    @NonNull
    public final TextView ribSubtitle;

    public CompteRibBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableText ribBack, @NonNull CardView ribFirstCard, @NonNull TextView ribFirstCardBic, @NonNull TextView ribFirstCardIban, @NonNull ImageView ribFirstCardPen, @NonNull TextView ribFirstCardTitle, @NonNull TextView ribFirstCardTitulaire, @NonNull Group ribGropup, @NonNull TextView ribHeader, @NonNull CardView ribSecondCard, @NonNull TextView ribSecondCardBic, @NonNull TextView ribSecondCardIban, @NonNull TextView ribSecondCardTitle, @NonNull TextView ribSecondCardTitulaire, @NonNull TextView ribStatus, @NonNull TextView ribSubtitle) {
        this.rootView = rootView;
        this.ribBack = ribBack;
        this.ribFirstCard = ribFirstCard;
        this.ribFirstCardBic = ribFirstCardBic;
        this.ribFirstCardIban = ribFirstCardIban;
        this.ribFirstCardPen = ribFirstCardPen;
        this.ribFirstCardTitle = ribFirstCardTitle;
        this.ribFirstCardTitulaire = ribFirstCardTitulaire;
        this.ribGropup = ribGropup;
        this.ribHeader = ribHeader;
        this.ribSecondCard = ribSecondCard;
        this.ribSecondCardBic = ribSecondCardBic;
        this.ribSecondCardIban = ribSecondCardIban;
        this.ribSecondCardTitle = ribSecondCardTitle;
        this.ribSecondCardTitulaire = ribSecondCardTitulaire;
        this.ribStatus = ribStatus;
        this.ribSubtitle = ribSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompteRibBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller is responsible for attaching the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompteRibBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout_ attributes become
        // LayoutParams. The explicit addView follows only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.compte_rib_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompteRibBinding bind(@NonNull View rootView) {
        int id;
        // Each of the sixteen checks breaks out on null with id left at the failing id. The order
        // matches the fields, so if ribHeader and ribStatus are both missing, only ribHeader is
        // reported.
        missingId: {
            id = R.id.ribBack;
            DrawableText ribBack = ViewBindings.findChildViewById(rootView, id);
            if (ribBack == null) {
                break missingId;
            }
            id = R.id.ribFirstCard;
            CardView ribFirstCard = ViewBindings.findChildViewById(rootView, id);
            if (ribFirstCard == null) {
                break missingId;
            }
            id = R.id.ribFirstCardBic;
            TextView ribFirstCardBic = ViewBindings.findChildViewById(rootView, id);
            if (ribFirstCardBic == null) {
                break missingId;
            }
            id = R.id.ribFirstCardIban;
            TextView ribFirstCardIban = ViewBindings.findChildViewById(rootView, id);
            if (ribFirstCardIban == null) {
                break missingId;
            }
            id = R.id.ribFirstCardPen;
            ImageView ribFirstCardPen = ViewBindings.findChildViewById(rootView, id);
            if (ribFirstCardPen == null) {
                break missingId;
            }
            id = R.id.ribFirstCardTitle;
            TextView ribFirstCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (ribFirstCardTitle == null) {
                break missingId;
            }
            id = R.id.ribFirstCardTitulaire;
            TextView ribFirstCardTitulaire = ViewBindings.findChildViewById(rootView, id);
            if (ribFirstCardTitulaire == null) {
                break missingId;
            }
            id = R.id.ribGropup;
            // A Group is itself a view child of the ConstraintLayout, so findChildViewById finds
            // it like any other view.
            Group ribGropup = ViewBindings.findChildViewById(rootView, id);
            if (ribGropup == null) {
                break missingId;
            }
            id = R.id.ribHeader;
            TextView ribHeader = ViewBindings.findChildViewById(rootView, id);
            if (ribHeader == null) {
                break missingId;
            }
            id = R.id.ribSecondCard;
            CardView ribSecondCard = ViewBindings.findChildViewById(rootView, id);
            if (ribSecondCard == null) {
                break missingId;
            }
            id = R.id.ribSecondCardBic;
            TextView ribSecondCardBic = ViewBindings.findChildViewById(rootView, id);
            if (ribSecondCardBic == null) {
                break missingId;
            }
            id = R.id.ribSecondCardIban;
            TextView ribSecondCardIban = ViewBindings.findChildViewById(rootView, id);
            if (ribSecondCardIban == null) {
                break missingId;
            }
            id = R.id.ribSecondCardTitle;
            TextView ribSecondCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (ribSecondCardTitle == null) {
                break missingId;
            }
            id = R.id.ribSecondCardTitulaire;
            TextView ribSecondCardTitulaire = ViewBindings.findChildViewById(rootView, id);
            if (ribSecondCardTitulaire == null) {
                break missingId;
            }
            id = R.id.ribStatus;
            TextView ribStatus = ViewBindings.findChildViewById(rootView, id);
            if (ribStatus == null) {
                break missingId;
            }
            id = R.id.ribSubtitle;
            TextView ribSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (ribSubtitle == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout; another root type makes this cast throw
            // ClassCastException even after all lookups succeeded.
            return new CompteRibBinding((ConstraintLayout) rootView, ribBack, ribFirstCard, ribFirstCardBic, ribFirstCardIban, ribFirstCardPen, ribFirstCardTitle, ribFirstCardTitulaire, ribGropup, ribHeader, ribSecondCard, ribSecondCardBic, ribSecondCardIban, ribSecondCardTitle, ribSecondCardTitulaire, ribStatus, ribSubtitle);
        }
        // Turns the numeric id into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
