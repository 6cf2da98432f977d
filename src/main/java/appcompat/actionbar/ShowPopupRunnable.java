/*
 * Runnable that shows the overlay's popupWindow anchored at anchorView, then reveals the anchor.
 * It fades in from alpha 0 when animation is allowed, or sets alpha 1 and visible at once
 * otherwise. It stores the running animator in the overlay's currentAnimator, which the fade
 * listener clears again.
 */
package appcompat.actionbar;

import android.view.View;
import android.view.ViewGroup;

import ui.navigation.l0_2;
import ui.navigation.v0_2;

import java.util.WeakHashMap;

public final class ShowPopupRunnable implements Runnable {
    public final ActionBarOverlay overlay;

    public ShowPopupRunnable(ActionBarOverlay actionBarOverlay) {
        this.overlay = actionBarOverlay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActionBarOverlay actionBarOverlay = this.overlay;
        actionBarOverlay.popupWindow.showAtLocation(actionBarOverlay.anchorView, 55, 0, 0);
        v0_2 runningAnimator = actionBarOverlay.currentAnimator;
        if (runningAnimator != null) {
            // Any animator left from an earlier run gets b() before a new fade may replace
            // currentAnimator.
            runningAnimator.b();
        }
        int animate;
        // Animation needs all three: shouldAnimate set, a non-null parentView, and l0_2.g_2.c
        // returning true for that parent. Any miss takes the instant path.
        if (actionBarOverlay.shouldAnimate) {
            ViewGroup viewGroup = actionBarOverlay.parentView;
            if (viewGroup != null) {
                WeakHashMap<View, v0_2> viewAnimators = l0_2.a;
                if (l0_2.g_2.c(viewGroup)) {
                    animate = 1;
                } else {
                    animate = 0;
                }
            } else {
                animate = 0;
            }
        } else {
            animate = 0;
        }
        if (animate != 0) {
            // Fade the popup content in
            actionBarOverlay.anchorView.setAlpha(0.0f);
            v0_2 fadeIn = l0_2.a(actionBarOverlay.anchorView);
            fadeIn.a(1.0f);
            actionBarOverlay.currentAnimator = fadeIn;
            // This listener mirrors PopupAnimatorListener, except that its d() only makes the
            // anchor visible and does not touch the parent.
            fadeIn.d(new ae.f_2() {
                @Override
                public final void b() {
                    ShowPopupRunnable runnable = ShowPopupRunnable.this;
                    runnable.overlay.anchorView.setAlpha(1.0f);
                    ActionBarOverlay target = runnable.overlay;
                    target.currentAnimator.d(null);
                    // Clearing the field means a later run finds no animator to call b() on.
                    target.currentAnimator = null;
                }

                @Override
                public final void d() {
                    ShowPopupRunnable.this.overlay.anchorView.setVisibility(0);
                }
            });
        } else {
            // Without animation the anchor must still end fully opaque and visible, since an
            // earlier fade may have left its alpha below 1.
            actionBarOverlay.anchorView.setAlpha(1.0f);
            actionBarOverlay.anchorView.setVisibility(0);
        }
    }
}
