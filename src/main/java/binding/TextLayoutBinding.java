package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View contentView;
    public final TextView messageText;
    public final ConstraintLayout rootLayout;

    /**
     * The layoutType argument is stored unchecked; getRoot ignores it.
     */
    public TextLayoutBinding(ConstraintLayout constraintLayout, View view, TextView textView, int i) {
        this.layoutType = i;
        this.rootLayout = constraintLayout;
        this.contentView = view;
        this.messageText = textView;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        constraintLayout = this.rootLayout;
        return constraintLayout;
    }

}
