/*
 * Abstract action bar surface that subclasses fill in for display options, title, collapse, up and
 * home buttons, and key shortcuts. Optional features default to off: onMenuKeyEvent,
 * hasExpandedActionView, hasIcon and hasOverflowMenu return false, startActionMode returns null
 * and onDestroy does nothing, so subclasses override only what they support. The nested
 * ActionBarLayoutParams adds a gravity field to margin layout params.
 */
package appcompat.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;

public abstract class ActionBarBase {
    public abstract void collapseActionView();

    public abstract void dismissPopupMenus();

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract void invalidateOptionsMenu();

    public abstract boolean isShowing();

    public abstract boolean onKeyShortcut(int i, KeyEvent keyEvent);

    public abstract void setCollapsible(boolean enabled);

    public abstract void setCustomViewEnabled(boolean enabled);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setUpEnabled(boolean enabled);

    public abstract void setWindowTitle(String str);

    /**
     * Margin layout params that also carry a gravity for children laid out in an action bar.
     */
    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public ActionBarLayoutParams() {
            // Only this no-argument constructor sets a nonzero default gravity; every other
            // constructor starts gravity at 0.
            super(-2, -2);
            this.gravity = 8388627;
        }

        public ActionBarLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.gravity = 0;
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.ActionBarLayout);
            // Reads index 0 of the ActionBarLayout styleable, and falls back to 0 when the XML
            // sets no value.
            this.gravity = obtainStyledAttributes.getInt(0, 0);
            // The TypedArray has to be recycled once the value is read, because it is a pooled
            // resource.
            obtainStyledAttributes.recycle();
        }

        public ActionBarLayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            // Converting from generic layout params keeps the size but drops any gravity, which
            // stays 0.
            this.gravity = 0;
        }

        public ActionBarLayoutParams(ActionBarLayoutParams actionBarLayoutParams) {
            super((ViewGroup.MarginLayoutParams) actionBarLayoutParams);
            this.gravity = 0;
            // The copy constructor copies the margins through super and then copies gravity
            // across.
            this.gravity = actionBarLayoutParams.gravity;
        }
    }

    public interface ActionBarCallback {
        void onEvent();
    }

    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public void onDestroy() {
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean hasIcon() {
        return false;
    }

    public boolean hasOverflowMenu() {
        return false;
    }

    public androidx.appcompat.view.ActionMode startActionMode(androidx.appcompat.view.ActionMode.Callback callback) {
        return null;
    }
}
