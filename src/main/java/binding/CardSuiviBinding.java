/*
 * Inflates card_suivi and binds its seven required children for one card: two amount texts, a
 * beneficiaries container, a label, an image, a Compose timeline and a type text. Instead of a
 * labelled block, bind uses nested null checks. Each level runs only when the previous lookup
 * succeeded, and any failure falls through to a single throw. getRoot returns the ConstraintLayout
 * root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout card_suivi: one card of the tracking lists. */
public final class CardSuiviBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView amount;
    public final TextView amountStatus;
    public final RelativeLayout beneficiariesLayout;
    public final TextView label;
    public final ImageView soinIv1;
    public final ComposeView timeline;
    public final TextView typeSoin;

    private CardSuiviBinding(ConstraintLayout rootView, TextView amount, TextView amountStatus,
            RelativeLayout beneficiariesLayout, TextView label, ImageView soinIv1, ComposeView timeline,
            TextView typeSoin) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountStatus = amountStatus;
        this.beneficiariesLayout = beneficiariesLayout;
        this.label = label;
        this.soinIv1 = soinIv1;
        this.timeline = timeline;
        this.typeSoin = typeSoin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No single-argument overload exists. parent may be null only when attachToParent is false,
     * because addView is called on it otherwise.
     */
    public static CardSuiviBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_suivi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardSuiviBinding bind(View rootView) {
        // id is updated before every lookup, so when the nesting unwinds without returning it
        // still names the first missing view. For example, if amount and label are both absent,
        // the message names amount.
        int id = R.id.amount;
        TextView amount = ViewBindings.findChildViewById(rootView, id);
        if (amount != null) {
            id = R.id.amountStatus;
            TextView amountStatus = ViewBindings.findChildViewById(rootView, id);
            if (amountStatus != null) {
                id = R.id.beneficiariesLayout;
                RelativeLayout beneficiariesLayout = ViewBindings.findChildViewById(rootView, id);
                if (beneficiariesLayout != null) {
                    id = R.id.label;
                    TextView label = ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        id = R.id.soinIv1;
                        ImageView soinIv1 = ViewBindings.findChildViewById(rootView, id);
                        if (soinIv1 != null) {
                            id = R.id.timeline;
                            // timeline is a ComposeView; this binding only locates it, and its
                            // content is not set here.
                            ComposeView timeline = ViewBindings.findChildViewById(rootView, id);
                            if (timeline != null) {
                                id = R.id.typeSoin;
                                TextView typeSoin = ViewBindings.findChildViewById(rootView, id);
                                if (typeSoin != null) {
                                    // The cast assumes the inflated root is a ConstraintLayout;
                                    // any other root type throws ClassCastException.
                                    return new CardSuiviBinding((ConstraintLayout) rootView, amount, amountStatus,
                                            beneficiariesLayout, label, soinIv1, timeline, typeSoin);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; the resource name of the
        // current id goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
