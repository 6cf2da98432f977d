/*
 * Serves several summary layouts through one binding. layoutVariant decides whether the root is a
 * ConstraintLayout or a NestedScrollView and what the View and Object fields hold. inflate and
 * bind build variant 3 from home_summary by requiring six children, and the named getters cast
 * those fields back to the types that variant 3 stores.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.home.suivi.ItemTile;

public final class HomeSummaryBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ViewGroup rootView;
    public final View miseEnPageGlobal;
    public final View miseEnPageGlobalInformation;
    public final View miseEnPageGlobalOperation;
    public final View miseEnPageGlobalScroll;
    /**
     * Object because variant 3 stores a ViewPager2 here, which getPagerView casts back.
     */
    public final Object miseEnPageViewPager;
    public final View miseEnPageGlobalTitle;

    public HomeSummaryBinding(
        ViewGroup rootView,
        View miseEnPageGlobal,
        View miseEnPageGlobalInformation,
        View miseEnPageGlobalOperation,
        View miseEnPageGlobalScroll,
        Object miseEnPageViewPager,
        View miseEnPageGlobalTitle,
        int layoutVariant
    ) {
        // The caller picks the variant, and it must agree with the root's class, because getRoot
        // casts to NestedScrollView for 1 and 4 and to ConstraintLayout for every other value.
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.miseEnPageGlobal = miseEnPageGlobal;
        this.miseEnPageGlobalInformation = miseEnPageGlobalInformation;
        this.miseEnPageGlobalOperation = miseEnPageGlobalOperation;
        this.miseEnPageGlobalScroll = miseEnPageGlobalScroll;
        this.miseEnPageViewPager = miseEnPageViewPager;
        this.miseEnPageGlobalTitle = miseEnPageGlobalTitle;
    }

    public HomeSummaryBinding(
        ConstraintLayout rootView,
        ItemTile miseEnPageGlobal,
        ItemTile miseEnPageGlobalInformation,
        ItemTile miseEnPageGlobalOperation,
        HorizontalScrollView miseEnPageGlobalScroll,
        TextView miseEnPageGlobalTitle,
        ViewPager2 miseEnPageViewPager
    ) {
        // The argument order differs from the field order: the title comes before the pager.
        this.layoutVariant = 3;
        this.rootView = rootView;
        this.miseEnPageGlobal = miseEnPageGlobal;
        this.miseEnPageGlobalInformation = miseEnPageGlobalInformation;
        this.miseEnPageGlobalOperation = miseEnPageGlobalOperation;
        this.miseEnPageGlobalScroll = miseEnPageGlobalScroll;
        this.miseEnPageGlobalTitle = miseEnPageGlobalTitle;
        this.miseEnPageViewPager = miseEnPageViewPager;
    }

    public final ConstraintLayout getConstraintRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        // All cases cast the same way, so the switch does not alter the result; a NestedScrollView
        // root here throws ClassCastException.
        switch (layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public final NestedScrollView getScrollRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        switch (layoutVariant) {
            case 1:
                return (NestedScrollView) rootView;
            default:
                return (NestedScrollView) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Example: a binding built with variant 4 returns getScrollRoot(), so its rootView must be
        // a NestedScrollView; variant 5 or higher falls to the default and needs a
        // ConstraintLayout.
        switch (layoutVariant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getScrollRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return getConstraintRoot();
            case 4:
                return getScrollRoot();
            default:
                return getConstraintRoot();
        }
    }

    /** Inflates home_summary, the tracking pager's layout (variant 3). */
    public static HomeSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards only when attachToParent is true,
        // so parent may be null only when the flag is false, since addView is called on it.
        View root = inflater.inflate(R.layout.home_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeSummaryBinding bind(View rootView) {
        // Each lookup runs only after the previous one succeeds, and id is updated before each
        // one, so when the chain stops the message names the first absent child. For example, it
        // names mise_en_page_global_scroll if the three tiles exist but the scroll row does not.
        int id = R.id.mise_en_page_global;
        ItemTile global = ViewBindings.findChildViewById(rootView, id);
        if (global != null) {
            id = R.id.mise_en_page_global_information;
            ItemTile information = ViewBindings.findChildViewById(rootView, id);
            if (information != null) {
                id = R.id.mise_en_page_global_operation;
                ItemTile operation = ViewBindings.findChildViewById(rootView, id);
                if (operation != null) {
                    id = R.id.mise_en_page_global_scroll;
                    HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                    if (scroll != null) {
                        id = R.id.mise_en_page_global_title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.mise_en_page_view_pager;
                            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                            if (pager != null) {
                                // The root is cast to ConstraintLayout, which matches getRoot's
                                // branch for variant 3, the variant this constructor sets.
                                return new HomeSummaryBinding((ConstraintLayout) rootView, global, information, operation, scroll, title, pager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The tracking pager's names for the views of variant 3: the tabs of refunds (second),
    // quotes (first, the devis tab) and requests (third), their scroll row (fourth) and the pager.
    public ItemTile getFirstView() {
        // Casts the information field, so on a binding whose variant stores another type there
        // this throws ClassCastException.
        return (ItemTile) miseEnPageGlobalInformation;
    }

    public ItemTile getDevisTab() {
        // Returns the same view as getFirstView; both names reach the information tile.
        return getFirstView();
    }

    public ItemTile getSecondView() {
        // The second tab is the view bound from mise_en_page_global, not from the information id.
        return (ItemTile) miseEnPageGlobal;
    }

    public ItemTile getThirdView() {
        // The third tab comes from mise_en_page_global_operation.
        return (ItemTile) miseEnPageGlobalOperation;
    }

    public HorizontalScrollView getFourthView() {
        // Cast to HorizontalScrollView, the type bind finds for mise_en_page_global_scroll.
        return (HorizontalScrollView) miseEnPageGlobalScroll;
    }

    public ViewPager2 getPagerView() {
        // Cast back from the Object field; bind always stores a ViewPager2 here.
        return (ViewPager2) miseEnPageViewPager;
    }
}
