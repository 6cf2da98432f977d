/*
 * Gives typed access to the label and the two chevron buttons of remboursement_pager_view, whose
 * root is a ConstraintLayout. Only bind is offered, so callers supply a view tree already inflated
 * elsewhere. bind checks the three children in order and throws naming the first missing one.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout remboursement_pager_view: the label between the previous and next chevrons. */
public final class RemboursementPagerBinding implements ViewBinding {
    /**
     * Unlike most bindings here the root field is public, so callers can reach it directly as well
     * as through getRoot.
     */
    public final ConstraintLayout rootView;
    public final TextView remboursementPagerLabel;
    public final ImageButton remboursementPagerNextButton;
    public final ImageButton remboursementPagerPreviousButton;

    private RemboursementPagerBinding(ConstraintLayout rootView, TextView remboursementPagerLabel,
            ImageButton remboursementPagerNextButton, ImageButton remboursementPagerPreviousButton) {
        this.rootView = rootView;
        this.remboursementPagerLabel = remboursementPagerLabel;
        this.remboursementPagerNextButton = remboursementPagerNextButton;
        this.remboursementPagerPreviousButton = remboursementPagerPreviousButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RemboursementPagerBinding bind(View rootView) {
        // id is reassigned before each lookup, so the throw below names the view that failed. With
        // the label found but the next button missing, the error names
        // remboursement_pager_next_button.
        int id = R.id.remboursement_pager_label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.remboursement_pager_next_button;
            ImageButton next = ViewBindings.findChildViewById(rootView, id);
            if (next != null) {
                id = R.id.remboursement_pager_previous_button;
                ImageButton previous = ViewBindings.findChildViewById(rootView, id);
                if (previous != null) {
                    return new RemboursementPagerBinding((ConstraintLayout) rootView, label, next, previous);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
