package com.geniusscansdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.geniusscansdk.core.Quadrangle;

/**
 * Stand-in for the GeniusScan SDK's cropping image view (the SDK is not served): an ImageView that
 * holds the quadrangle the user crops to.
 */
public class BorderDetectionImageView extends ImageView {
    public interface Listener {
        void onQuadrangleChanged(BorderDetectionImageView view, Quadrangle quadrangle);
    }

    private Quadrangle quad;
    private Listener listener;
    private int overlayColor;

    public BorderDetectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Quadrangle getQuad() {
        return quad;
    }

    public void setQuad(Quadrangle quad) {
        this.quad = quad;
        if (listener != null) {
            listener.onQuadrangleChanged(this, quad);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOverlayColorResource(int colorRes) {
        overlayColor = ContextCompat.getColor(getContext(), colorRes);
    }
}
