/*
 * Gives typed access to every view of the remboursement_item layout, whose root is a
 * ConstraintLayout. Here the lookups happen in the private constructor, each through the shared
 * find helper, which throws as soon as one id is missing. inflate creates the tree and calls bind,
 * and bind only forwards the root to the constructor. A successful return therefore means all
 * nineteen child views were found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * Binding of remboursement_item: the sector 2 fee estimate of a professional's detail.
 */
public final class RemboursementItemBinding implements ViewBinding {
    public final ConstraintLayout sector2FeesContent;
    public final TextView estimationText;
    public final ImageView logoImage;
    public final TextView labelText;
    public final ImageButton infoImage;
    public final TextView valueText;
    public final TextView usualFeesText;
    public final TextView minAmountText;
    public final TextView restMinText;
    public final TextView averageAmountText;
    public final TextView restAverageText;
    public final TextView maxAmountText;
    public final TextView restMaxText;
    public final LinearLayout moreContentLayout;
    public final LinearLayout moreContentAverageLayout;
    public final ImageButton moreButton;
    public final TextView infoText;
    public final Group minGroup;
    public final Group averageGroup;
    public final Group maxGroup;

    private RemboursementItemBinding(View root) {
        // The root cast comes before any lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException before any missing-view check. The lookups then run in field
        // order, and the first missing id stops construction.
        this.sector2FeesContent = (ConstraintLayout) root;
        this.estimationText = find(root, R.id.estimationText);
        this.logoImage = find(root, R.id.logoImage);
        this.labelText = find(root, R.id.labelText);
        this.infoImage = find(root, R.id.infoImage);
        this.valueText = find(root, R.id.valueText);
        this.usualFeesText = find(root, R.id.usualFeesText);
        this.minAmountText = find(root, R.id.minAmountText);
        this.restMinText = find(root, R.id.restMinText);
        this.averageAmountText = find(root, R.id.averageAmountText);
        this.restAverageText = find(root, R.id.restAverageText);
        this.maxAmountText = find(root, R.id.maxAmountText);
        this.restMaxText = find(root, R.id.restMaxText);
        this.moreContentLayout = find(root, R.id.moreContentLayout);
        this.moreContentAverageLayout = find(root, R.id.moreContentAverageLayout);
        this.moreButton = find(root, R.id.moreButton);
        this.infoText = find(root, R.id.infoText);
        this.minGroup = find(root, R.id.minGroup);
        this.averageGroup = find(root, R.id.averageGroup);
        this.maxGroup = find(root, R.id.maxGroup);
    }

    @Override
    public ConstraintLayout getRoot() {
        return sector2FeesContent;
    }

    public static RemboursementItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the parent only supplies layout parameters. When attachToParent
        // is true the parent is used directly, so it must be non-null.
        View root = inflater.inflate(R.layout.remboursement_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RemboursementItemBinding bind(View rootView) {
        return new RemboursementItemBinding(rootView);
    }

    /** The child with this id, or the generated bindings' "Missing required view" error. */
    static <T extends View> T find(View rootView, int id) {
        // T is taken from the assignment target, so a child whose class does not match its field
        // fails with ClassCastException at that assignment, not inside this method.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
