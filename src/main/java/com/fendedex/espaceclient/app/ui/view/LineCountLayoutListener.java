/*
 * Sets a Compose flag to true once the text view lays out five or more lines. onGlobalLayout runs
 * on every layout pass and never sets the flag back to false, so the flag stays true once reached.
 */
package com.fendedex.espaceclient.app.ui.view;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;

public final class LineCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView $textView;
    public final MutableState<Boolean> $state;

    public LineCountLayoutListener(TextView textView, MutableState<Boolean> state) {
        this.$textView = textView;
        this.$state = state;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.$textView.getLineCount() >= 5) {
            this.$state.setValue(Boolean.TRUE);
        }
    }
}
