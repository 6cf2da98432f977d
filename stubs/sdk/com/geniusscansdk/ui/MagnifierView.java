package com.geniusscansdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the GeniusScan SDK's magnifier (the SDK is not served): shows the image being
 * cropped.
 */
public class MagnifierView extends ImageView {
    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
