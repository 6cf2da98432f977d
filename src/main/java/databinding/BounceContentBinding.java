/*
 * Binds the no-result layout to an existing view: the message, the title, the card and the card's
 * two texts, checked under the root in nested order. bind wraps them, or throws naming the first
 * one missing. There is no inflate here, so callers pass a view already inflated.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * Binding of bounce_content: the no-result message with the teleconsultation card.
 */
public final class BounceContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView bounceMessage;
    public final LinearLayout contentBounce;
    public final TextView resultTextTitle;
    public final LinearLayout visioCard;
    public final TextView visioCharge;
    public final TextView visioTime;

    private BounceContentBinding(LinearLayout rootView, TextView bounceMessage, LinearLayout contentBounce,
            TextView resultTextTitle, LinearLayout visioCard, TextView visioCharge, TextView visioTime) {
        this.rootView = rootView;
        this.bounceMessage = bounceMessage;
        this.contentBounce = contentBounce;
        this.resultTextTitle = resultTextTitle;
        this.visioCard = visioCard;
        this.visioCharge = visioCharge;
        this.visioTime = visioTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each check runs only if the previous view was found, and id is updated before each lookup.
     * For example, when visioCard is absent the message names visioCard, and visioCharge and
     * visioTime are never looked up.
     */
    public static BounceContentBinding bind(View rootView) {
        int id = R.id.bounceMessage;
        TextView bounceMessage = ViewBindings.findChildViewById(rootView, id);
        if (bounceMessage != null) {
            id = R.id.resultTextTitle;
            TextView resultTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (resultTextTitle != null) {
                id = R.id.visioCard;
                LinearLayout visioCard = ViewBindings.findChildViewById(rootView, id);
                if (visioCard != null) {
                    id = R.id.visioCharge;
                    TextView visioCharge = ViewBindings.findChildViewById(rootView, id);
                    if (visioCharge != null) {
                        id = R.id.visioTime;
                        TextView visioTime = ViewBindings.findChildViewById(rootView, id);
                        if (visioTime != null) {
                            // contentBounce is the root itself and is not looked up as a child, so
                            // rootView and contentBounce hold the same LinearLayout. The cast
                            // throws ClassCastException for any other root type.
                            LinearLayout contentBounce = (LinearLayout) rootView;
                            return new BounceContentBinding(contentBounce, bounceMessage, contentBounce, resultTextTitle,
                                    visioCard, visioCharge, visioTime);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
