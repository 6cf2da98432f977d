/*
 * Binds the first page of the name-edit form: a LinearLayout root holding a text field, its
 * TextInputLayout and a continue button. Callers either use inflate, which always passes the new
 * root to bind, or call bind on a view they inflated themselves. bind looks up each child by id
 * and builds the binding only when all three exist; otherwise it throws, naming the first missing
 * view.
 */
package re;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * View binding of layout/rib_edit_page_one_fragment.xml.
 */
public final class RibEditPageOneFragmentBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the view it receives to LinearLayout, so a root of another
     * type fails with ClassCastException.
     */
    public final LinearLayout rootView;
    public final TextInputEditText nameEditText;
    public final Button nameEditContinue;
    public final TextInputLayout nameEditTextLayout;

    private RibEditPageOneFragmentBinding(
            LinearLayout rootView,
            TextInputEditText nameEditText,
            Button nameEditContinue,
            TextInputLayout nameEditTextLayout) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
        this.nameEditContinue = nameEditContinue;
        this.nameEditTextLayout = nameEditTextLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RibEditPageOneFragmentBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached and never attached.
        return inflate(inflater, null, false);
    }

    public static RibEditPageOneFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the inflater returns the layout's own root rather
        // than the parent; attaching, when asked, is done by hand below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.rib_edit_page_one_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RibEditPageOneFragmentBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so after a break id names the first view not
        // found; e.g. if nameEditContinue is absent, the message names that id and
        // nameEditTextLayout is never searched.
        missingId: {
            id = R.id.nameEditText;
            TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }
            id = R.id.nameEditContinue;
            Button nameEditContinue = ViewBindings.findChildViewById(rootView, id);
            if (nameEditContinue == null) {
                break missingId;
            }
            id = R.id.nameEditTextLayout;
            TextInputLayout nameEditTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameEditTextLayout == null) {
                break missingId;
            }
            return new RibEditPageOneFragmentBinding((LinearLayout) rootView, nameEditText, nameEditContinue, nameEditTextLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
