/*
 * Binds the edit_address_fragment layout to six typed views under a LinearLayout root: a
 * DrawableText, a header, an autocomplete field, a CalendarInputView, a further TextView and a
 * validate button. bind looks them up in a fixed order inside a labeled block. The first null
 * lookup breaks out with id still set to that view's id, and the code after the block turns it
 * into a NullPointerException naming the resource. Only a complete set reaches the constructor,
 * which is public, so callers holding the views can also build the holder directly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.CalendarInputView;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

/**
 * View binding of layout/edit_address_fragment.xml.
 */
public final class EditAddressFragmentBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so callers reach the root through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawableText editBack;

    @NonNull
    public final TextView editHeader;

    @NonNull
    public final AppCompatAutoCompleteTextView infoAdressAutoCompleteTextView;

    @NonNull
    public final CalendarInputView forthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final Button editValidate;

    public EditAddressFragmentBinding(@NonNull LinearLayout rootView, @NonNull DrawableText editBack, @NonNull TextView editHeader, @NonNull AppCompatAutoCompleteTextView infoAdressAutoCompleteTextView, @NonNull CalendarInputView forthText, @NonNull TextView fifthText, @NonNull Button editValidate) {
        this.rootView = rootView;
        this.editBack = editBack;
        this.editHeader = editHeader;
        this.infoAdressAutoCompleteTextView = infoAdressAutoCompleteTextView;
        this.forthText = forthText;
        this.fifthText = fifthText;
        this.editValidate = editValidate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added by hand. With attachToParent true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.edit_address_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditAddressFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw below. Leaving the block therefore always
        // means exactly one lookup failed, and id holds that lookup's id.
        missingId: {
            id = R.id.editBack;
            DrawableText editBack = ViewBindings.findChildViewById(rootView, id);
            if (editBack == null) {
                break missingId;
            }
            id = R.id.editHeader;
            TextView editHeader = ViewBindings.findChildViewById(rootView, id);
            if (editHeader == null) {
                break missingId;
            }
            id = R.id.infoAdressAutoCompleteTextView;
            AppCompatAutoCompleteTextView infoAdressAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoAdressAutoCompleteTextView == null) {
                break missingId;
            }
            id = R.id.forthText;
            CalendarInputView forthText = ViewBindings.findChildViewById(rootView, id);
            if (forthText == null) {
                break missingId;
            }
            id = R.id.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }
            id = R.id.editValidate;
            // Each lookup's result type is inferred from its local variable. A view of another
            // class at that id fails with ClassCastException instead of the missing-view error.
            Button editValidate = ViewBindings.findChildViewById(rootView, id);
            if (editValidate == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of another type fails here even when all
            // six children exist.
            return new EditAddressFragmentBinding((LinearLayout) rootView, editBack, editHeader, infoAdressAutoCompleteTextView, forthText, fifthText, editValidate);
        }
        // id still holds the failed lookup; for example, a missing fifthText reports that id's
        // resource name. The local String can share the label's name because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
