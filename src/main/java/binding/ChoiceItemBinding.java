/*
 * Holds the views of two different layout shapes in one class. Each constructor sets kind to 0 or
 * 1, and the fields are declared as ViewGroup, View or Object so they can hold either shape's
 * widgets. Callers must check kind before casting a field to a narrower type. For example, extra
 * is a TextView in kind 0 but a nested ScrollContentBinding in kind 1.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.espaceclient.app.utils.view.ChoiceButtonView;

public final class ChoiceItemBinding implements ViewBinding {
    // Layout variant this binding was built for
    public final int kind;

    public final ConstraintLayout root;

    public final ViewGroup choiceView;

    public final View extraView;

    /**
     * Declared as Object because the two constructors store unrelated types here: a TextView in
     * kind 0 and a ScrollContentBinding in kind 1.
     */
    public final Object extra;

    public final ConstraintLayout secondaryLayout;

    public final TextView textView;

    public ChoiceItemBinding(ConstraintLayout root, ConstraintLayout secondaryLayout, TextView textView,
            CardView choiceView, TextView extra, TextView extraView) {
        // Kind 0: choiceView holds a CardView, and extra and extraView hold TextViews.
        this.kind = 0;
        this.root = root;
        this.secondaryLayout = secondaryLayout;
        this.textView = textView;
        this.choiceView = choiceView;
        this.extra = extra;
        this.extraView = extraView;
    }

    public ChoiceItemBinding(ConstraintLayout root, ConstraintLayout secondaryLayout,
            ScrollContentBinding extra, TextView textView, ChoiceButtonView extraView,
            ChoiceButtonView choiceView) {
        // Kind 1: both choiceView and extraView hold ChoiceButtonViews, so their runtime types
        // match even though the fields differ.
        this.kind = 1;
        this.root = root;
        this.secondaryLayout = secondaryLayout;
        this.extra = extra;
        this.textView = textView;
        this.extraView = extraView;
        this.choiceView = choiceView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
