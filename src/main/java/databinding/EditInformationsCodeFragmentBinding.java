/*
 * Gives typed access to the nine required child views of edit_informations_code_fragment, among
 * them a code entry field, an error text, a validate button and a progress bar. inflate builds the
 * view tree and passes its root to bind. bind looks each id up in turn inside a labelled block and
 * leaves the block at the first missing one, so the shared throw after the block reports that id.
 * The resulting object only keeps the references it was constructed with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

/**
 * View binding of layout/edit_informations_code_fragment.xml.
 */
public final class EditInformationsCodeFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawableText codeBack;

    @NonNull
    public final ImageView codeCrossIc;

    @NonNull
    public final EditText codeEditText;

    @NonNull
    public final TextView codeHeader;

    @NonNull
    public final ImageView codeInfo;

    @NonNull
    public final TextView codeInfoError;

    @NonNull
    public final TextView codeSmsNotReceive;

    @NonNull
    public final Button codeValidate;

    @NonNull
    public final ProgressBar visioLoader;

    public EditInformationsCodeFragmentBinding(@NonNull LinearLayout rootView, @NonNull DrawableText codeBack, @NonNull ImageView codeCrossIc, @NonNull EditText codeEditText, @NonNull TextView codeHeader, @NonNull ImageView codeInfo, @NonNull TextView codeInfoError, @NonNull TextView codeSmsNotReceive, @NonNull Button codeValidate, @NonNull ProgressBar visioLoader) {
        this.rootView = rootView;
        this.codeBack = codeBack;
        this.codeCrossIc = codeCrossIc;
        this.codeEditText = codeEditText;
        this.codeHeader = codeHeader;
        this.codeInfo = codeInfo;
        this.codeInfoError = codeInfoError;
        this.codeSmsNotReceive = codeSmsNotReceive;
        this.codeValidate = codeValidate;
        this.visioLoader = visioLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditInformationsCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are derived and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditInformationsCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own top view, which bind casts to
        // LinearLayout. If a parent is given, it still supplies the layout params.
        View root = inflater.inflate(R.layout.edit_informations_code_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditInformationsCodeFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, which is the id the throw after the
        // block reports.
        int id;
        // Any break jumps past the return to the throw, so the block can only be left normally by
        // returning a complete binding.
        missingId: {
            id = R.id.codeBack;
            DrawableText codeBack = ViewBindings.findChildViewById(rootView, id);
            if (codeBack == null) {
                break missingId;
            }
            id = R.id.codeCrossIc;
            ImageView codeCrossIc = ViewBindings.findChildViewById(rootView, id);
            if (codeCrossIc == null) {
                break missingId;
            }
            id = R.id.codeEditText;
            EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }
            id = R.id.codeHeader;
            TextView codeHeader = ViewBindings.findChildViewById(rootView, id);
            if (codeHeader == null) {
                break missingId;
            }
            id = R.id.codeInfo;
            ImageView codeInfo = ViewBindings.findChildViewById(rootView, id);
            if (codeInfo == null) {
                break missingId;
            }
            id = R.id.codeInfoError;
            TextView codeInfoError = ViewBindings.findChildViewById(rootView, id);
            if (codeInfoError == null) {
                break missingId;
            }
            id = R.id.codeSmsNotReceive;
            TextView codeSmsNotReceive = ViewBindings.findChildViewById(rootView, id);
            if (codeSmsNotReceive == null) {
                break missingId;
            }
            id = R.id.codeValidate;
            Button codeValidate = ViewBindings.findChildViewById(rootView, id);
            if (codeValidate == null) {
                break missingId;
            }
            id = R.id.visioLoader;
            ProgressBar visioLoader = ViewBindings.findChildViewById(rootView, id);
            if (visioLoader == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded. The cast fails with a
            // ClassCastException if the layout's root is not a LinearLayout.
            return new EditInformationsCodeFragmentBinding((LinearLayout) rootView, codeBack, codeCrossIc, codeEditText, codeHeader, codeInfo, codeInfoError, codeSmsNotReceive, codeValidate, visioLoader);
        }
        // getResourceName gives the id's full resource name (package, type and entry), so the
        // message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
