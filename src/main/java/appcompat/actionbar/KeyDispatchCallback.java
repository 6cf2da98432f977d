package appcompat.actionbar;

import android.view.KeyEvent;

/**
 * Forwards superDispatchKeyEvent to the delegate's dispatchKeyEvent and returns its result.
 */
public final class KeyDispatchCallback implements c4.n_2.a_2 {
    public final KeyEventDelegate delegate;

    public KeyDispatchCallback(KeyEventDelegate keyEventDelegate) {
        this.delegate = keyEventDelegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return this.delegate.dispatchKeyEvent(event);
    }
}
