/*
 * Binding for a ConstraintLayout that holds one confirm Button. getRoot returns that layout, and
 * both views are set once in the constructor.
 */
package binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonContainerBinding implements ViewBinding {
    public final Button confirmButton;
    public final ConstraintLayout rootLayout;

    public ButtonContainerBinding(ConstraintLayout rootLayout, Button confirmButton) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
