/*
 * Gives typed access to a small card of two text views, title and value, under a LinearLayout
 * root. bind looks them up in that order and throws naming the first missing id. inflate builds
 * the card from its own layout, while the edit-page binding calls bind on cards included in its
 * layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * View binding of layout/rib_summary_card.xml.
 */
public final class RibSummaryCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView value;

    private RibSummaryCardBinding(
            LinearLayout rootView,
            TextView title,
            TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RibSummaryCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibSummaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rib_summary_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RibSummaryCardBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups search below the given root, so two cards in one page each resolve their own
            // title and value without clashing.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after both lookups succeed.
            return new RibSummaryCardBinding((LinearLayout) rootView, title, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
