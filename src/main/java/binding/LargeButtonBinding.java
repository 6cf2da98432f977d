/*
 * Binding whose root type depends on layoutType. getRoot casts the stored root to a
 * ConstraintLayout, TextView or FrameLayout for variants 0 to 2, and to a LinearLayoutCompat for
 * any other value. bind looks up the largeButtonTitle child and builds variant 3.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendedex.espaceclient.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LargeButtonBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View largeButtonTitle;
    public final View rootView;

    /**
     * Nothing here ties layoutType to the root's class, so a mismatch only shows up as a
     * ClassCastException in getRoot.
     */
    public LargeButtonBinding(View rootView, View largeButtonTitle, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.largeButtonTitle = largeButtonTitle;
    }

    public static LargeButtonBinding bind(View rootView) {
        AppCompatTextView largeButtonTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.largeButtonTitle);
        if (largeButtonTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.largeButtonTitle);
            // The message names the missing id's resource, so a layout without largeButtonTitle
            // fails at bind time.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Variant 3 falls into getRoot's default branch, which matches the LinearLayoutCompat cast
        // here.
        return new LargeButtonBinding((LinearLayoutCompat) rootView, largeButtonTitle, 3);
    }

    @Override
    public final View getRoot() {
        int layoutType = this.layoutType;
        View rootView = this.rootView;
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (TextView) rootView;
            case 2:
                return (FrameLayout) rootView;
            default:
                return (LinearLayoutCompat) rootView;
        }
    }
}
