/*
 * Binds professional_result_activity's header, tabs, buttons and result area to typed fields. Both
 * inflate overloads end in bind, which checks nine views in a fixed order: bounceContent, cardTab,
 * exitButton, listTab, loadingLayout, refineButton, searchLayout, searchText, sortButton. The two
 * included layouts, bounceContent and loadingLayout, are wrapped in their own bindings as soon as
 * they are found. A missing view stops the lookup with a NullPointerException carrying that view's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.psv.appointment.result.list.SectionTile;

/**
 * Binding of professional_result_activity: the search header, the list/map tabs and the result
 * container of ValvaTixActivity.
 */
public final class ProfessionalResultActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BounceContentBinding bounceContent;
    public final SectionTile cardTab;
    public final ImageButton exitButton;
    public final SectionTile listTab;
    public final ProfessionalResultLoadingBinding loadingLayout;
    public final Button refineButton;
    public final LinearLayout searchLayout;
    public final TextView searchText;
    public final Button sortButton;

    private ProfessionalResultActivityBinding(LinearLayout rootView, BounceContentBinding bounceContent, SectionTile cardTab,
            ImageButton exitButton, SectionTile listTab,
            ProfessionalResultLoadingBinding loadingLayout, Button refineButton, LinearLayout searchLayout,
            TextView searchText, Button sortButton) {
        this.rootView = rootView;
        this.bounceContent = bounceContent;
        this.cardTab = cardTab;
        this.exitButton = exitButton;
        this.listTab = listTab;
        this.loadingLayout = loadingLayout;
        this.refineButton = refineButton;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.sortButton = sortButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfessionalResultActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater derives no layout params for the root, and nothing
        // attaches it, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    public static ProfessionalResultActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens just below, and if
        // attachToParent is true with a null parent, addView fails.
        View root = inflater.inflate(R.layout.professional_result_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfessionalResultActivityBinding bind(View rootView) {
        // id is updated before every lookup, so whichever check fails, the closing throw reports
        // the view being sought. For example, if searchLayout is absent, id equals
        // R.id.searchLayout when control falls out of the nested ifs.
        int id = R.id.bounceContent;
        View bounceContent = ViewBindings.findChildViewById(rootView, id);
        if (bounceContent != null) {
            // The included layout is bound as soon as it is found, before the later views are
            // checked, so its bind runs even when a later view is missing.
            BounceContentBinding bounceContentBinding = BounceContentBinding.bind(bounceContent);
            id = R.id.cardTab;
            SectionTile cardTab = ViewBindings.findChildViewById(rootView, id);
            if (cardTab != null) {
                id = R.id.exitButton;
                ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
                if (exitButton != null) {
                    id = R.id.listTab;
                    SectionTile listTab = ViewBindings.findChildViewById(rootView, id);
                    if (listTab != null) {
                        id = R.id.loadingLayout;
                        View loadingLayout = ViewBindings.findChildViewById(rootView, id);
                        // loadingLayout fails at once rather than through the nesting, but uses
                        // the same message format as the closing throw.
                        if (loadingLayout == null) {
                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
                        }
                        ProfessionalResultLoadingBinding loadingLayoutBinding = ProfessionalResultLoadingBinding.bind(loadingLayout);
                        id = R.id.refineButton;
                        Button refineButton = ViewBindings.findChildViewById(rootView, id);
                        if (refineButton != null) {
                            id = R.id.searchLayout;
                            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
                            if (searchLayout != null) {
                                id = R.id.searchText;
                                TextView searchText = ViewBindings.findChildViewById(rootView, id);
                                if (searchText != null) {
                                    id = R.id.sortButton;
                                    Button sortButton = ViewBindings.findChildViewById(rootView, id);
                                    if (sortButton != null) {
                                        // This is reached only when all nine lookups succeeded.
                                        // The root must be a LinearLayout, or the cast throws
                                        // ClassCastException.
                                        return new ProfessionalResultActivityBinding((LinearLayout) rootView, bounceContentBinding,
                                                cardTab, exitButton, listTab, loadingLayoutBinding, refineButton, searchLayout, searchText, sortButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
