/*
 * Finds twenty views of the devis_fragment layout by id and exposes them as final fields, seven of
 * them grouped in the nested DevisTabs holder. bind walks a fixed id array and throws a
 * NullPointerException on the first id it cannot find. It then passes the array to the private
 * constructor, which reads each slot by index and casts it to its field type. inflate creates the
 * tree unattached, adds it to the parent only when asked, and binds it, so both entry points yield
 * the same kind of holder.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout devis_fragment: a quote's summary, its amounts card (devisTabs), the download
 * and folder rows and the carousel of help cards with its indicator, read under two names.
 */
public final class DevisBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView amountChargeText;
    public final TextView analyseText;
    public final TextView careCountText;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    public final View devisBackButton;
    public final TabLayout devisBottomIndicator;
    /**
     * This field is filled from the same slot 4 as devisBottomIndicator, so both fields refer to
     * one object and a change made through one shows through the other.
     */
    public final TabLayout tabLayout;
    public final View devisDownload;
    public final View devisLoader;
    public final DevisTabs devisTabs;
    /** The total-spending row, a banner that opens the acts detail; the download is devisDownload. */
    public final View downloadButton;
    public final TextView folderNumberText;
    public final RecyclerView recyclerView;
    public final TextView totalEurosText;
    public final TextView totalSpendingLabel;
    public final TextView userText;

    /** The amounts card: Assurance Maladie, other insurers and the user's insurer. */
    public static final class DevisTabs {
        public final View autresMutuellesContainer;
        public final ImageView logo;
        public final View malakoffContainer;
        public final TextView malakoffDate;
        public final TextView malakoffResteText;
        public final TextView securiteSocialeText;
        public final TextView totalMhText;

        DevisTabs(View autresMutuellesContainer, ImageView logo, View malakoffContainer, TextView malakoffDate,
                TextView malakoffResteText, TextView securiteSocialeText, TextView totalMhText) {
            this.autresMutuellesContainer = autresMutuellesContainer;
            this.logo = logo;
            this.malakoffContainer = malakoffContainer;
            this.malakoffDate = malakoffDate;
            this.malakoffResteText = malakoffResteText;
            this.securiteSocialeText = securiteSocialeText;
            this.totalMhText = totalMhText;
        }
    }

    /**
     * Slot indexes follow bind's id array: 0 to 12 are the top-level fields, with slot 4 used
     * twice, and 13 to 19 go to DevisTabs in its parameter order. For example, devis_detail_banner
     * is at index 7, so v[7] becomes downloadButton.
     */
    private DevisBinding(ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        this.amountChargeText = (TextView) v[0];
        this.analyseText = (TextView) v[1];
        this.careCountText = (TextView) v[2];
        this.devisBackButton = v[3];
        this.devisBottomIndicator = (TabLayout) v[4];
        this.tabLayout = (TabLayout) v[4];
        this.devisDownload = v[5];
        this.devisLoader = v[6];
        this.downloadButton = v[7];
        this.folderNumberText = (TextView) v[8];
        this.recyclerView = (RecyclerView) v[9];
        this.totalEurosText = (TextView) v[10];
        this.totalSpendingLabel = (TextView) v[11];
        this.userText = (TextView) v[12];
        this.devisTabs = new DevisTabs(v[13], (ImageView) v[14], v[15], (TextView) v[16], (TextView) v[17],
                (TextView) v[18], (TextView) v[19]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DevisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added by hand. With attachToParent true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.devis_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DevisBinding bind(View rootView) {
        int[] ids = {
                R.id.devis_amount_charge_text, R.id.devis_analyse_text, R.id.devis_care_count_text,
                R.id.devis_back_button, R.id.devis_bottom_indicator, R.id.devis_download,
                R.id.devis_loader, R.id.devis_detail_banner, R.id.devis_folder_number_text,
                R.id.devis_recycler_view, R.id.devis_total_euros_text, R.id.devis_total_spending_label,
                R.id.devis_user_text, R.id.devis_autres_mutuelles_container, R.id.devis_logo,
                R.id.devis_malakoff_container, R.id.devis_malakoff_date, R.id.devis_malakoff_reste_text,
                R.id.devis_securite_sociale_text, R.id.devis_total_mh_text
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // A null at index i ends the loop before later ids are tried, so only the first
            // missing id in array order is reported. For example, with both devis_loader and
            // devis_logo absent, the message names devis_loader.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The cast requires a ConstraintLayout root. Any other root type raises ClassCastException
        // here.
        return new DevisBinding((ConstraintLayout) rootView, views);
    }
}
