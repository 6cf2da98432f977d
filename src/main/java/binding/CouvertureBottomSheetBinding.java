/*
 * Holds typed references to the views of the couverture_bottom_sheet layout, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a root that is already inflated
 * can be passed to bind directly. bind looks up six child views by id in a fixed order and builds
 * the instance only when every one is found. The first id that is not found stops it with a
 * NullPointerException naming that id. The root is cast to LinearLayout, so a root of another type
 * fails with ClassCastException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * View binding of couverture_bottom_sheet.xml.
 */
public final class CouvertureBottomSheetBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it is private, so it is reached only through the
     * ViewBinding contract.
     */
    private final LinearLayout rootView;
    public final Button addWalletButton;
    public final ViewFlipper addWalletViewFlipper;
    public final TextView card2024;
    public final TextView couvertureBottomText;
    public final TextView couvertureVisualise;
    public final TextView headerTextView;

    private CouvertureBottomSheetBinding(LinearLayout rootView, Button addWalletButton, ViewFlipper addWalletViewFlipper, TextView card2024, TextView couvertureBottomText, TextView couvertureVisualise, TextView headerTextView) {
        this.rootView = rootView;
        this.addWalletButton = addWalletButton;
        this.addWalletViewFlipper = addWalletViewFlipper;
        this.card2024 = card2024;
        this.couvertureBottomText = couvertureBottomText;
        this.couvertureVisualise = couvertureVisualise;
        this.headerTextView = headerTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CouvertureBottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static CouvertureBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the parent only builds layout
        // params and inflate returns the layout's own root, which bind needs. When attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.couverture_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CouvertureBottomSheetBinding bind(View rootView) {
        int id;
        // id always holds the id of the lookup under way, so after a break it names the view that
        // came back null.
        missingId: {
            id = R.id.addWalletButton;
            Button addWalletButton = ViewBindings.findChildViewById(rootView, id);
            if (addWalletButton == null) {
                break missingId;
            }
            id = R.id.addWalletViewFlipper;
            ViewFlipper addWalletViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (addWalletViewFlipper == null) {
                break missingId;
            }
            id = R.id.card2024;
            TextView card2024 = ViewBindings.findChildViewById(rootView, id);
            if (card2024 == null) {
                break missingId;
            }
            id = R.id.couvertureBottomText;
            TextView couvertureBottomText = ViewBindings.findChildViewById(rootView, id);
            if (couvertureBottomText == null) {
                break missingId;
            }
            id = R.id.couvertureVisualise;
            TextView couvertureVisualise = ViewBindings.findChildViewById(rootView, id);
            if (couvertureVisualise == null) {
                break missingId;
            }
            id = R.id.headerTextView;
            TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }
            return new CouvertureBottomSheetBinding((LinearLayout) rootView, addWalletButton, addWalletViewFlipper, card2024, couvertureBottomText, couvertureVisualise, headerTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
