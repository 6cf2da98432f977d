package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of an included layout, held by the variants of DefaultBottomSheetBinding and SpinnerViewBinding. */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View rootView;

    public IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
