/*
 * Binds the devis_detail_fragment layout to a ViewPager2, a back button and a TabLayout, looked up
 * by id in that order. bind nests the three lookups and sets id before each one, so a null result
 * falls through to one throw that reports the id that failed. inflate creates the tree unattached,
 * adds it to the parent only when asked, and then binds it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendedex.espaceclient.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout devis_detail_fragment: a quote's acts, one page and one tab each. */
public final class DevisDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 devisActesViewPager;
    /**
     * Alias of devisActesViewPager: the constructor stores the same pager in both fields.
     */
    public final ViewPager2 viewPager;
    public final View devisDetailBackButton;
    public final TabLayout tabLayout;

    private DevisDetailBinding(ConstraintLayout rootView, ViewPager2 devisActesViewPager,
            View devisDetailBackButton, TabLayout tabLayout) {
        this.rootView = rootView;
        this.devisActesViewPager = devisActesViewPager;
        this.viewPager = devisActesViewPager;
        this.devisDetailBackButton = devisDetailBackButton;
        this.tabLayout = tabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DevisDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.devis_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DevisDetailBinding bind(View rootView) {
        // id is overwritten before each lookup, so at the throw it names the lookup that failed.
        // For example, a missing tab layout leaves id at devis_detail_tab_layout.
        int id = R.id.devis_actes_view_pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = R.id.devis_detail_back_button;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.devis_detail_tab_layout;
                TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                if (tabs != null) {
                    // Reached only when all three lookups succeed. The root must be a
                    // ConstraintLayout, or the cast fails.
                    return new DevisDetailBinding((ConstraintLayout) rootView, pager, back, tabs);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
