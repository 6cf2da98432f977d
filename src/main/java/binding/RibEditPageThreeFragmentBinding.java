/*
 * Gives typed access to the third RIB edit page: a validate button and two included summary cards.
 * inflate builds the tree and bind resolves each child in order. Each card view is wrapped by
 * RibSummaryCardBinding.bind as soon as it is found. The single-argument inflate passes no parent
 * and never attaches.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * View binding of layout/rib_edit_page_three_fragment.xml.
 */
public final class RibEditPageThreeFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RibSummaryCardBinding ribCard;
    public final Button ribEditValidate;
    public final RibSummaryCardBinding titulaireCard;

    private RibEditPageThreeFragmentBinding(
            LinearLayout rootView,
            RibSummaryCardBinding ribCard,
            Button ribEditValidate,
            RibSummaryCardBinding titulaireCard) {
        this.rootView = rootView;
        this.ribCard = ribCard;
        this.ribEditValidate = ribEditValidate;
        this.titulaireCard = titulaireCard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RibEditPageThreeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibEditPageThreeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rib_edit_page_three_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RibEditPageThreeFragmentBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup break straight to the throw, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.ribCard;
            View ribCardView = ViewBindings.findChildViewById(rootView, id);
            if (ribCardView == null) {
                break missingId;
            }
            // The card is bound before ribEditValidate is looked up, so a ribCard without its
            // title throws an error naming title even when the button is also absent.
            RibSummaryCardBinding ribCard = RibSummaryCardBinding.bind(ribCardView);
            id = R.id.ribEditValidate;
            Button ribEditValidate = ViewBindings.findChildViewById(rootView, id);
            if (ribEditValidate == null) {
                break missingId;
            }
            id = R.id.titulaireCard;
            View titulaireCardView = ViewBindings.findChildViewById(rootView, id);
            if (titulaireCardView == null) {
                break missingId;
            }
            // Both cards go through RibSummaryCardBinding.bind, which searches for title and value
            // only under the view passed in, so each card resolves its own pair.
            RibSummaryCardBinding titulaireCard = RibSummaryCardBinding.bind(titulaireCardView);
            return new RibEditPageThreeFragmentBinding((LinearLayout) rootView, ribCard, ribEditValidate, titulaireCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
