/*
 * Binds edit_mail_fragment: a LinearLayout with a back link, header, error text, validate button
 * and an included text field. bind resolves the views in order and wraps the field's view in a
 * TextFieldBinding as soon as it is found. It throws naming the first id it cannot resolve.
 * inflate builds the tree detached and delegates to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;
import databinding.TextFieldBinding;

/**
 * View binding of layout/edit_mail_fragment.xml.
 */
public final class MailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawableText mailBack;

    /**
     * Not a view but the binding of the included layout whose root carries R.id.mailField; the
     * field's inner views are reached through it.
     */
    @NonNull
    public final TextFieldBinding mailField;

    @NonNull
    public final TextView mailError;

    @NonNull
    public final TextView mailHeader;

    @NonNull
    public final Button mailValidate;

    public MailBinding(@NonNull LinearLayout rootView, @NonNull DrawableText mailBack, @NonNull TextFieldBinding mailField, @NonNull TextView mailError, @NonNull TextView mailHeader, @NonNull Button mailValidate) {
        this.rootView = rootView;
        this.mailBack = mailBack;
        this.mailField = mailField;
        this.mailError = mailError;
        this.mailHeader = mailHeader;
        this.mailValidate = mailValidate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MailBinding inflate(@NonNull LayoutInflater inflater) {
        // parent is null here, which is allowed because attachToParent is false and parent is then
        // never used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the LinearLayout itself for bind; adding it to parent
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.edit_mail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mailBack;
            DrawableText mailBack = ViewBindings.findChildViewById(rootView, id);
            if (mailBack == null) {
                break missingId;
            }
            id = R.id.mailField;
            // Found as a plain View because only its presence is checked here; its children are
            // resolved by TextFieldBinding.bind.
            View mailFieldView = ViewBindings.findChildViewById(rootView, id);
            if (mailFieldView == null) {
                break missingId;
            }
            // This runs before the mailError, mailHeader and mailValidate checks, so anything it
            // throws surfaces before those ids are looked at.
            TextFieldBinding mailField = TextFieldBinding.bind(mailFieldView);
            id = R.id.mailError;
            TextView mailError = ViewBindings.findChildViewById(rootView, id);
            if (mailError == null) {
                break missingId;
            }
            id = R.id.mailHeader;
            TextView mailHeader = ViewBindings.findChildViewById(rootView, id);
            if (mailHeader == null) {
                break missingId;
            }
            id = R.id.mailValidate;
            Button mailValidate = ViewBindings.findChildViewById(rootView, id);
            if (mailValidate == null) {
                break missingId;
            }
            // The cast comes after every lookup, so a root that is not a LinearLayout throws
            // ClassCastException only here.
            return new MailBinding((LinearLayout) rootView, mailBack, mailField, mailError, mailHeader, mailValidate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
