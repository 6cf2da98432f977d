/*
 * Looks up six child views of the devis_actes_page layout by id and keeps them as final fields,
 * five of them grouped in the nested DevisTabs holder. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, then hands it to bind. bind collects the
 * views into an array whose slot order must match the casts in the private constructor, and it
 * throws as soon as one id is not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout devis_actes_page: one act of a quote, its total and its amounts card. */
public final class DevisActesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView devisTotal;
    public final DevisTabs devisTabs;

    /** The amounts card: Assurance Maladie, other insurers, the user's insurer and the rest to pay. */
    public static final class DevisTabs {
        public final TextView assuranceAmount;
        public final View autresMutuellesContainer;
        public final TextView chargeAmount;
        public final TextView malakoffAmount;
        public final ImageView malakoffLogo;

        DevisTabs(TextView assuranceAmount, View autresMutuellesContainer, TextView chargeAmount,
                TextView malakoffAmount, ImageView malakoffLogo) {
            this.assuranceAmount = assuranceAmount;
            this.autresMutuellesContainer = autresMutuellesContainer;
            this.chargeAmount = chargeAmount;
            this.malakoffAmount = malakoffAmount;
            this.malakoffLogo = malakoffLogo;
        }
    }

    /**
     * Reads the views in the order of bind's id array: slot 0 is the total, and slots 1 to 5 feed
     * DevisTabs in its parameter order. If the array or these indexes are reordered, a cast fails
     * or a field gets the wrong view.
     */
    private DevisActesBinding(ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        this.devisTotal = (TextView) v[0];
        this.devisTabs = new DevisTabs((TextView) v[1], v[2], (TextView) v[3], (TextView) v[4], (ImageView) v[5]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DevisActesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view twice. When the flag is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.devis_actes_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DevisActesBinding bind(View rootView) {
        int[] ids = {
                R.id.devis_acte_total, R.id.devis_acte_assurance_amount, R.id.devis_acte_autres_mutuelles_container,
                R.id.devis_acte_charge_amount, R.id.devis_acte_malakoff_amount, R.id.devis_acte_malakoff_logo
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // A null result ends the loop at once, so the message names only the first missing id
            // in array order.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to ConstraintLayout, so a root of any other type fails here even when
        // all six children exist.
        return new DevisActesBinding((ConstraintLayout) rootView, views);
    }
}
