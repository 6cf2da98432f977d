/*
 * Gives typed access to the second RIB edit page: BIC and IBAN text inputs from the Material
 * library and a continue button. inflate builds the tree from R.layout.rib_edit_page_two_fragment,
 * and bind looks up the five children in a fixed order, throwing with the name of the first one
 * missing. The single-argument inflate passes a null parent without attaching, so no layout
 * parameters are generated for the root.
 */
package binding;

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
 * View binding of layout/rib_edit_page_two_fragment.xml.
 */
public final class RibEditPageTwoFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputLayout bicLayoutText;
    public final TextInputEditText bicEditText;
    public final TextInputEditText ibanEditText;
    public final TextInputLayout ibanTextLayout;
    public final Button ribEditContinue;

    private RibEditPageTwoFragmentBinding(
            LinearLayout rootView,
            TextInputLayout bicLayoutText,
            TextInputEditText bicEditText,
            TextInputEditText ibanEditText,
            TextInputLayout ibanTextLayout,
            Button ribEditContinue) {
        this.rootView = rootView;
        this.bicLayoutText = bicLayoutText;
        this.bicEditText = bicEditText;
        this.ibanEditText = ibanEditText;
        this.ibanTextLayout = ibanTextLayout;
        this.ribEditContinue = ribEditContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RibEditPageTwoFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibEditPageTwoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout parameters. The root is then added by
        // hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.rib_edit_page_two_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RibEditPageTwoFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            // The order decides which id an error names. With both ibanEditText and
            // ribEditContinue absent, ibanEditText is tried first and is the one reported.
            id = R.id.bicLayoutText;
            TextInputLayout bicLayoutText = ViewBindings.findChildViewById(rootView, id);
            if (bicLayoutText == null) {
                break missingId;
            }
            id = R.id.bicEditText;
            TextInputEditText bicEditText = ViewBindings.findChildViewById(rootView, id);
            if (bicEditText == null) {
                break missingId;
            }
            // For IBAN the edit text is looked up before its TextInputLayout, the reverse of the
            // BIC pair above. This changes which id is reported when both views of a pair are
            // absent.
            id = R.id.ibanEditText;
            TextInputEditText ibanEditText = ViewBindings.findChildViewById(rootView, id);
            if (ibanEditText == null) {
                break missingId;
            }
            id = R.id.ibanTextLayout;
            TextInputLayout ibanTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (ibanTextLayout == null) {
                break missingId;
            }
            id = R.id.ribEditContinue;
            Button ribEditContinue = ViewBindings.findChildViewById(rootView, id);
            if (ribEditContinue == null) {
                break missingId;
            }
            return new RibEditPageTwoFragmentBinding((LinearLayout) rootView, bicLayoutText, bicEditText, ibanEditText, ibanTextLayout, ribEditContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
