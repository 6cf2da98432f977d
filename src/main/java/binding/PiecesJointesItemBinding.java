/*
 * Holds one pieces_jointes_item_view, a title and a RecyclerView of thumbnails in a
 * ConstraintLayout root, built from views the caller has already found.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout pieces_jointes_item_view. */
public final class PiecesJointesItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView thumbnails;
    public final TextView title;

    public PiecesJointesItemBinding(ConstraintLayout rootView, RecyclerView thumbnails, TextView title) {
        this.rootView = rootView;
        this.thumbnails = thumbnails;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
