/*
 * Applies one color state list to a text field's underline, hint colors and start icon, packaged
 * as a Runnable.
 */
package app.mail.edit;

import android.content.res.ColorStateList;
import android.view.View;

import databinding.TextFieldBinding;

public final class TextInputTintRunnable implements Runnable {
    public final TextFieldBinding layout;
    public final ColorStateList tintList;

    public TextInputTintRunnable(TextFieldBinding binding, ColorStateList colorStateList) {
        this.layout = binding;
        this.tintList = colorStateList;
    }

    @Override
    public final void run() {
        TextFieldBinding layout = this.layout;
        View underline = layout.underline;
        ColorStateList tintList = this.tintList;
        underline.setBackgroundTintList(tintList);
        // The default hint color covers the resting hint and setHintTextColor the focused one, so
        // both states share the tint.
        layout.inputLayout.setDefaultHintTextColor(tintList);
        layout.inputLayout.setHintTextColor(tintList);
        layout.inputLayout.setStartIconTintList(tintList);
    }
}
