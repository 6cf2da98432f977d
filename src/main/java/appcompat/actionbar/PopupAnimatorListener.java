/*
 * Animator listener for the overlay's anchor view. b() restores full alpha, passes null to
 * currentAnimator.d() and clears the field. d() makes the anchor visible and hands its parent View
 * to l0_2.h_2.c.
 */
package appcompat.actionbar;

import android.view.View;

import ui.navigation.l0_2;
import ui.navigation.v0_2;

import java.util.WeakHashMap;

public final class PopupAnimatorListener extends ae.f_2 {
    public final ActionBarOverlay overlay;

    public PopupAnimatorListener(ActionBarOverlay actionBarOverlay) {
        this.overlay = actionBarOverlay;
    }

    @Override
    public final void b() {
        ActionBarOverlay actionBarOverlay = this.overlay;
        actionBarOverlay.anchorView.setAlpha(1.0f);
        // Assumes currentAnimator is still set when b() runs; the field is cleared afterwards so a
        // finished animator is not reused.
        actionBarOverlay.currentAnimator.d(null);
        actionBarOverlay.currentAnimator = null;
    }

    @Override
    public final void d() {
        ActionBarOverlay actionBarOverlay = this.overlay;
        actionBarOverlay.anchorView.setVisibility(0);
        // The parent is passed on only when it is a View, so a non-View parent is skipped.
        if (actionBarOverlay.anchorView.getParent() instanceof View) {
            View parent = (View) actionBarOverlay.anchorView.getParent();
            WeakHashMap<View, v0_2> viewAnimators = l0_2.a;
            l0_2.h_2.c(parent);
        }
    }
}
