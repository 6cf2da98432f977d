/*
 * Holds a FrameLayout root and the AppCompatAutoCompleteTextView inside it, both set once by the
 * constructor, and getRoot hands back that FrameLayout as the binding's root view.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

public final class AutoCompleteFieldBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatAutoCompleteTextView autoCompleteField;

    public AutoCompleteFieldBinding(FrameLayout rootView, AppCompatAutoCompleteTextView autoCompleteField) {
        this.rootView = rootView;
        this.autoCompleteField = autoCompleteField;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
