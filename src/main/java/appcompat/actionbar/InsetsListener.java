/*
 * Window-insets listener that places overlay.anchorView below the system bars and keeps a status
 * guard view over the area the top inset takes. When the anchor is shown, the raw insets go
 * through a reflective computeFitSystemWindows on parentView. The resulting top, left and right
 * become the anchor's margins. The guard is created or resized to the top margin, minus the root
 * insets at the sides, and coloured when it becomes visible. When a guard exists and keepTopInset
 * is false, the top inset is reported as consumed. The possibly rebuilt insets are then passed to
 * l0_2.h_2.b with the view, and its answer is returned when it differs.
 */
package appcompat.actionbar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.widget.x1_2;

import ui.navigation.b0_2;
import ui.navigation.e1_2;
import ui.navigation.l0_2;
import ui.navigation.v0_2;

import com.mapbox.maps.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class InsetsListener implements b0_2 {
    public final ActionBarOverlay overlay;

    @Override
    public final e1_2 a(View view, e1_2 insets) {
        e1_2 result = insets;
        int originalTop = insets.f();
        ActionBarOverlay overlay = this.overlay;
        int adjustedTop = insets.f();
        View modeView = overlay.anchorView;
        int visible = 0;
        int guardShown;
        if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) overlay.anchorView.getLayoutParams();
            int marginsChanged;
            if (overlay.anchorView.isShown()) {
                // The two rects are allocated once and reused on later inset passes, so no Rect is
                // created per callback.
                if (overlay.insetsRect == null) {
                    overlay.insetsRect = new Rect();
                    overlay.localInsetsRect = new Rect();
                }
                Rect insetsRect = overlay.insetsRect;
                Rect localInsetsRect = overlay.localInsetsRect;
                // Rect.set takes left, top, right and bottom, which shows that d(), f(), e() and
                // c() give the left, top, right and bottom insets.
                insetsRect.set(insets.d(), insets.f(), insets.e(), insets.c());
                ViewGroup parent = overlay.parentView;
                // Reflective computeFitSystemWindows, may be unavailable
                Method computeFitSystemWindows = x1_2.a;
                if (computeFitSystemWindows != null) {
                    try {
                        // If the method is absent or the call throws, insetsRect keeps the raw
                        // inset values and the pass goes on with them.
                        computeFitSystemWindows.invoke(parent, insetsRect, localInsetsRect);
                    } catch (Exception exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception);
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup rootParent = overlay.parentView;
                WeakHashMap<View, v0_2> viewAnimators = l0_2.a;
                e1_2 rootInsets = l0_2.j_2.a(rootParent);
                int rootLeft;
                // Without root insets, the guard's side margins fall back to 0.
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.d();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.e();
                }
                // Margins are written only when one differs, and marginsChanged makes
                // setLayoutParams run just then; with a top of 63 already applied, no layout
                // request follows.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = 0;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = 1;
                }
                Context context = overlay.context;
                // The status guard covers the area above the mode view
                if (top > 0 && overlay.statusGuard == null) {
                    (overlay.statusGuard = new View(context)).setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    // Index -1 appends the guard after the existing children of parentView.
                    overlay.parentView.addView(overlay.statusGuard, -1, params);
                } else {
                    View guard = overlay.statusGuard;
                    if (guard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        // Resizes the guard to the anchor's new top margin and resets its sides
                        // when any of the three values changed, so it tracks each inset pass.
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            overlay.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View currentGuard = overlay.statusGuard;
                if (currentGuard != null) {
                    guardShown = 1;
                } else {
                    guardShown = 0;
                }
                // The colour is chosen only while the guard is not yet visible, so it is picked
                // once per time the guard is shown.
                if (guardShown != 0 && currentGuard.getVisibility() != 0) {
                    View guardView = overlay.statusGuard;
                    int colorRes;
                    // Light status bar flag picks the light guard colour
                    if ((l0_2.d_2.g(guardView) & 0x2000) != 0) {
                        Object colorHelper = q3.a_2.a;
                        colorRes = R.color.abc_decor_view_status_guard_light;
                    } else {
                        Object colorHelper = q3.a_2.a;
                        colorRes = R.color.abc_decor_view_status_guard;
                    }
                    guardView.setBackgroundColor(q3.a_2.d_2.a(context, colorRes));
                }
                // Example: a top inset of 63 with a guard and keepTopInset false gives adjustedTop
                // 0, and the insets are rebuilt below with top 0.
                if (!overlay.keepTopInset && guardShown != 0) {
                    adjustedTop = 0;
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                guardShown = 0;
                marginsChanged = 1;
            } else {
                guardShown = 0;
                marginsChanged = 0;
            }
            if (marginsChanged != 0) {
                overlay.anchorView.setLayoutParams(layoutParams);
            }
        } else {
            // Without an anchor using margin params, nothing is laid out and any existing guard is
            // hidden.
            guardShown = 0;
        }
        View statusGuard = overlay.statusGuard;
        if (statusGuard != null) {
            // Visibility 0 shows the guard; otherwise it gets 8, the value it was created with.
            statusGuard.setVisibility(guardShown == 0 ? 8 : visible);
        }
        // The insets are rebuilt only when the top changed, with a builder class picked by SDK
        // level (30 and up, 29, older). Left, right and bottom are copied unchanged.
        if (originalTop != adjustedTop) {
            int insetLeft = insets.d();
            int insetRight = insets.e();
            int insetBottom = insets.c();
            int sdk = Build.VERSION.SDK_INT;
            e1_2.e builder;
            if (sdk >= 30) {
                builder = new e1_2.d_2(insets);
            } else if (sdk >= 29) {
                builder = new e1_2.c_2(insets);
            } else {
                builder = new e1_2.b_2(insets);
            }
            builder.g(t3.b_2.b(insetLeft, adjustedTop, insetRight, insetBottom));
            result = builder.b();
        }
        WeakHashMap<View, v0_2> animatorsByView = l0_2.a;
        WindowInsets windowInsets = result.h();
        if (windowInsets != null) {
            WindowInsets dispatchedInsets = l0_2.h_2.b(view, windowInsets);
            // Only a result that differs from what was sent is wrapped again, so otherwise the
            // local result is returned unchanged.
            if (!dispatchedInsets.equals(windowInsets)) {
                result = e1_2.i(view, dispatchedInsets);
            }
        }
        return result;
    }

    public InsetsListener(ActionBarOverlay actionBarOverlay) {
        this.overlay = actionBarOverlay;
    }
}
