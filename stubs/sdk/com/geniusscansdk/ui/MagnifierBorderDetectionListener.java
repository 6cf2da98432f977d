package com.geniusscansdk.ui;

import android.view.View;

import com.geniusscansdk.core.Quadrangle;

/**
 * Stand-in for the GeniusScan SDK's magnifier link (the SDK is not served): shows the magnifier
 * while a quadrangle is set on the cropping view.
 */
public class MagnifierBorderDetectionListener implements BorderDetectionImageView.Listener {
    private final MagnifierView magnifierView;

    public MagnifierBorderDetectionListener(MagnifierView magnifierView) {
        this.magnifierView = magnifierView;
    }

    @Override
    public void onQuadrangleChanged(BorderDetectionImageView view, Quadrangle quadrangle) {
        magnifierView.setVisibility(quadrangle != null ? View.VISIBLE : View.GONE);
    }
}
