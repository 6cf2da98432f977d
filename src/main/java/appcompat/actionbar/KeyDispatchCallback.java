/*
 * Adapts an AppCompatDialog to KeyEventDispatcher.Component by sending each superDispatchKeyEvent
 * call to the dialog's dispatchKeyEvent and returning its result.
 */
package appcompat.actionbar;

import android.view.KeyEvent;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

public final class KeyDispatchCallback implements KeyEventDispatcher.Component {
    public final AppCompatDialog delegate;

    public KeyDispatchCallback(AppCompatDialog keyEventDelegate) {
        this.delegate = keyEventDelegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return this.delegate.dispatchKeyEvent(event);
    }
}
