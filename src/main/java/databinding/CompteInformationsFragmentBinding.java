/*
 * Binds the account information screen: the address card with its pen, status and text, the back
 * control, the mail card and text, and the phone text. inflate builds the view tree and hands it
 * to bind, which looks up the eight views under the root in that order. If all are found, bind
 * wraps them with the root cast to ConstraintLayout. The first lookup that gives null ends the
 * labelled block, and the code after it throws, naming that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

/**
 * View binding of layout/compte_informations_fragment.xml.
 */
public final class CompteInformationsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView informationsAdressCard;

    @NonNull
    public final ImageView informationsAdressPen;

    @NonNull
    public final TextView informationsAdressStatus;

    @NonNull
    public final TextView informationsAdressTv;

    /**
     * The lookup in bind returns the view cast to DrawableText. A view of another class with this
     * id therefore throws ClassCastException in bind.
     */
    @NonNull
    public final DrawableText informationsBack;

    @NonNull
    public final CardView informationsMailCard;

    @NonNull
    public final TextView informationsMailTv;

    @NonNull
    public final TextView informationsTelTv;

    /**
     * Public, so a binding can also be built directly from views found elsewhere. bind calls it
     * once all eight views are found.
     */
    public CompteInformationsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView informationsAdressCard, @NonNull ImageView informationsAdressPen, @NonNull TextView informationsAdressStatus, @NonNull TextView informationsAdressTv, @NonNull DrawableText informationsBack, @NonNull CardView informationsMailCard, @NonNull TextView informationsMailTv, @NonNull TextView informationsTelTv) {
        this.rootView = rootView;
        this.informationsAdressCard = informationsAdressCard;
        this.informationsAdressPen = informationsAdressPen;
        this.informationsAdressStatus = informationsAdressStatus;
        this.informationsAdressTv = informationsAdressTv;
        this.informationsBack = informationsBack;
        this.informationsMailCard = informationsMailCard;
        this.informationsMailTv = informationsMailTv;
        this.informationsTelTv = informationsTelTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompteInformationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompteInformationsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach stays false in the inflater call, so the parent only supplies layout params.
        // addView below attaches the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.compte_informations_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompteInformationsFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the first view not found.
        // For example, with the address views present and informationsBack missing, the message
        // ends in id/informationsBack and the mail and phone views are not looked up.
        int id;
        missingId: {
            id = R.id.informationsAdressCard;
            CardView informationsAdressCard = ViewBindings.findChildViewById(rootView, id);
            if (informationsAdressCard == null) {
                break missingId;
            }
            id = R.id.informationsAdressPen;
            ImageView informationsAdressPen = ViewBindings.findChildViewById(rootView, id);
            if (informationsAdressPen == null) {
                break missingId;
            }
            id = R.id.informationsAdressStatus;
            TextView informationsAdressStatus = ViewBindings.findChildViewById(rootView, id);
            if (informationsAdressStatus == null) {
                break missingId;
            }
            id = R.id.informationsAdressTv;
            TextView informationsAdressTv = ViewBindings.findChildViewById(rootView, id);
            if (informationsAdressTv == null) {
                break missingId;
            }
            id = R.id.informationsBack;
            DrawableText informationsBack = ViewBindings.findChildViewById(rootView, id);
            if (informationsBack == null) {
                break missingId;
            }
            id = R.id.informationsMailCard;
            CardView informationsMailCard = ViewBindings.findChildViewById(rootView, id);
            if (informationsMailCard == null) {
                break missingId;
            }
            id = R.id.informationsMailTv;
            TextView informationsMailTv = ViewBindings.findChildViewById(rootView, id);
            if (informationsMailTv == null) {
                break missingId;
            }
            id = R.id.informationsTelTv;
            TextView informationsTelTv = ViewBindings.findChildViewById(rootView, id);
            if (informationsTelTv == null) {
                break missingId;
            }
            // Reached only when all eight lookups found a view. The cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new CompteInformationsFragmentBinding((ConstraintLayout) rootView, informationsAdressCard, informationsAdressPen, informationsAdressStatus, informationsAdressTv, informationsBack, informationsMailCard, informationsMailTv, informationsTelTv);
        }
        // getResourceName returns the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/informationsTelTv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
