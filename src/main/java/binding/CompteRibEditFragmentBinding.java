/*
 * Binds four required views on a ConstraintLayout root: a DrawableText, a StepperView, a
 * ViewPager2 and a ProgressBar. Only bind is offered, so the root must be inflated elsewhere and
 * passed in. Lookups stop at the first absent id and throw with its resource name.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.StepperView;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

/**
 * View binding of layout/compte_rib_edit_fragment.xml, the three-page RIB editor.
 */
public final class CompteRibEditFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * thirdView holds the view with id ribEditBack. Field names here do not follow the ids, so
     * match by id when editing the layout.
     */
    @NonNull
    public final DrawableText thirdView;

    /**
     * titleView holds the StepperView with id ribEditStepper.
     */
    @NonNull
    public final StepperView titleView;

    /**
     * pagerView is the ViewPager2 with id ribEditPager; ribLoader keeps its id's name.
     */
    @NonNull
    public final ViewPager2 pagerView;

    @NonNull
    public final ProgressBar ribLoader;

    public CompteRibEditFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableText thirdView, @NonNull StepperView titleView, @NonNull ViewPager2 pagerView, @NonNull ProgressBar ribLoader) {
        this.rootView = rootView;
        this.thirdView = thirdView;
        this.titleView = titleView;
        this.pagerView = pagerView;
        this.ribLoader = ribLoader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompteRibEditFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ribEditBack;
            DrawableText thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            id = R.id.ribEditStepper;
            StepperView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.ribEditPager;
            ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
            if (pagerView == null) {
                break missingId;
            }
            id = R.id.ribLoader;
            ProgressBar ribLoader = ViewBindings.findChildViewById(rootView, id);
            if (ribLoader == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the passed root is not a ConstraintLayout.
            return new CompteRibEditFragmentBinding((ConstraintLayout) rootView, thirdView, titleView, pagerView, ribLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
