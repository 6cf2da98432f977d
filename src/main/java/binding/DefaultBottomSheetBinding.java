/*
 * Wraps bottom sheet layouts that share a ConstraintLayout root, with layoutVariant telling apart
 * the shapes of the stored views. inflate builds variant 0 from default_bottom_sheet by requiring
 * four children in order. getRoot and getRootLayout both return the same root for any variant.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class DefaultBottomSheetBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ConstraintLayout rootView;
    public final View bottomSheetText;
    public final TextView bottomSheetHeader;
    public final View bottomSheetValidate;
    /**
     * Typed as Object: inflate stores a plain View here, while the variant 2 constructor stores an
     * IncludedLayoutBinding.
     */
    public final Object view;

    public DefaultBottomSheetBinding(
        ConstraintLayout rootView,
        ViewGroup bottomSheetText,
        TextView bottomSheetHeader,
        ViewFlipper bottomSheetValidate,
        Object view,
        int layoutVariant
    ) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.bottomSheetText = bottomSheetText;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetValidate = bottomSheetValidate;
        this.view = view;
    }

    public static DefaultBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters and the
        // returned root is not attached to it.
        View rootView = inflater.inflate(R.layout.default_bottom_sheet, parent, false);
        int id;
        // Each break skips the remaining lookups; because id is set just before each lookup, the
        // exception names the first child absent from the layout.
        missingId: {
            id = R.id.bottomSheetHeader;
            TextView bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeader == null) {
                break missingId;
            }

            id = R.id.bottomSheetText;
            TextView bottomSheetText = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetText == null) {
                break missingId;
            }

            id = R.id.bottomSheetValidate;
            Button bottomSheetValidate = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetValidate == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Overload resolution picks the constructor whose second parameter is a View, because
            // a TextView is not a ViewGroup, so the header and text are assigned to the fields of
            // the same name.
            return new DefaultBottomSheetBinding((ConstraintLayout) rootView, bottomSheetHeader,
                    bottomSheetText, bottomSheetValidate, view, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DefaultBottomSheetBinding(
        ConstraintLayout rootView,
        TextView bottomSheetHeader,
        View bottomSheetText,
        View bottomSheetValidate,
        View view,
        int layoutVariant
    ) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetText = bottomSheetText;
        this.bottomSheetValidate = bottomSheetValidate;
        this.view = view;
    }

    /**
     * Sets variant 2, where the validate slot holds a ConstraintLayout and the view slot holds an
     * included layout's binding.
     */
    public DefaultBottomSheetBinding(
        ConstraintLayout rootView,
        ConstraintLayout bottomSheetValidate,
        IncludedLayoutBinding view,
        TextView bottomSheetHeader,
        TextView bottomSheetText
    ) {
        this.layoutVariant = 2;
        this.rootView = rootView;
        this.bottomSheetValidate = bottomSheetValidate;
        this.view = view;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetText = bottomSheetText;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        int layoutVariant = this.layoutVariant;
        ConstraintLayout rootView = this.rootView;
        // Only a default branch exists, so getRoot returns rootView for every variant, the same as
        // getRootLayout.
        switch (layoutVariant) {
            default:
                return rootView;
        }
    }
}
