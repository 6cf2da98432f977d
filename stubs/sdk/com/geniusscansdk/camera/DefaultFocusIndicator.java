package com.geniusscansdk.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the GeniusScan SDK's focus indicator view (the SDK is not served): a plain view.
 */
public class DefaultFocusIndicator extends View {
    public DefaultFocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
