/*
 * Groups the views of one ConstraintLayout screen: two SectionTile and MaterialButton pairs, a
 * LinearLayout container, title and subtitle texts, and two nested bindings. No lookup happens
 * here; the caller supplies every view and nested binding through the constructor, and getRoot
 * returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.fendedex.espaceclient.app.psv.appointment.result.list.SectionTile;

public final class SectionsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final LinearLayout container;

    /**
     * A ChoiceItemBinding, whose own kind decides the runtime types of its fields.
     */
    public final ChoiceItemBinding group;

    public final LottieScrollBinding footer;

    public final SectionTile firstTile;

    public final SectionTile secondTile;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The parameters alternate tile and button (firstTile, firstButton, secondTile, secondButton),
     * unlike the field order. Two MaterialButton or SectionTile arguments swapped still compile.
     */
    public SectionsBinding(ConstraintLayout root, ChoiceItemBinding group, SectionTile firstTile,
            MaterialButton firstButton, SectionTile secondTile, MaterialButton secondButton,
            LinearLayout container, TextView titleText, TextView subtitleText,
            LottieScrollBinding footer) {
        this.root = root;
        this.group = group;
        this.firstTile = firstTile;
        this.firstButton = firstButton;
        this.secondTile = secondTile;
        this.secondButton = secondButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
