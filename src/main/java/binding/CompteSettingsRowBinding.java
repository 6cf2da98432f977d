/*
 * Plain holder for one settings row's views plus an int layoutVariant. Nothing is inflated or
 * looked up in this class, and the constructor stores whatever it is given without null checks.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of compte_settings_row.xml; the row itself looks its views up and hands them here.
 */
public final class CompteSettingsRowBinding implements ViewBinding {
    /**
     * layoutVariant is only stored. The constructor takes it last, after all the views, so
     * argument order differs from field order.
     */
    public final int layoutVariant;
    public final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final ImageView settingsChevron;
    public final TextView settingsSubtitle;
    /**
     * settingsSwitch is a ComposeView; the switch shown in it is Compose content that this class
     * does not set.
     */
    public final ComposeView settingsSwitch;
    public final TextView settingsTitle;
    public final FrameLayout settingsTopSeparator;

    public CompteSettingsRowBinding(ConstraintLayout rootView, FrameLayout frameLayout, ImageView settingsChevron,
            TextView settingsSubtitle, ComposeView settingsSwitch, TextView settingsTitle,
            FrameLayout settingsTopSeparator, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.settingsChevron = settingsChevron;
        this.settingsSubtitle = settingsSubtitle;
        this.settingsSwitch = settingsSwitch;
        this.settingsTitle = settingsTitle;
        this.settingsTopSeparator = settingsTopSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
