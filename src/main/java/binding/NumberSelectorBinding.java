/*
 * Binds number_selector_view: a ConstraintLayout with minus and plus buttons around a value text.
 * bind checks the three ids in order and either returns the binding or throws naming the first one
 * absent. inflate makes the view detached and binds it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout number_selector_view. */
public final class NumberSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Field names differ from the ids: minus comes from minusButtonView, plus from plusButtonView
     * and value from selectorValue. Search by those ids when changing the layout.
     */
    public final ImageButton minus;
    public final ImageButton plus;
    public final TextView value;

    public NumberSelectorBinding(ConstraintLayout rootView, ImageButton minus, ImageButton plus, TextView value) {
        this.rootView = rootView;
        this.minus = minus;
        this.plus = plus;
        this.value = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NumberSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.number_selector_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NumberSelectorBinding bind(View rootView) {
        // id advances with each lookup. For example, if only selectorValue is missing, the message
        // names selectorValue.
        int id = R.id.minusButtonView;
        ImageButton minus = ViewBindings.findChildViewById(rootView, id);
        if (minus != null) {
            id = R.id.plusButtonView;
            ImageButton plus = ViewBindings.findChildViewById(rootView, id);
            if (plus != null) {
                id = R.id.selectorValue;
                TextView value = ViewBindings.findChildViewById(rootView, id);
                if (value != null) {
                    // The root is cast only once all three children are found; a root of another
                    // type throws ClassCastException here.
                    return new NumberSelectorBinding((ConstraintLayout) rootView, minus, plus, value);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
