/*
 * Shows the document scan screen by inflating scan_document_activity as its content view;
 * onDestroy only defers to the parent.
 */
package com.fendedex.espaceclient.app.documentscan;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.documentscan.DocumentScanBaseActivity;

public final class ScanActivity extends DocumentScanBaseActivity
{
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = this.getLayoutInflater().inflate(com.fendedex.espaceclient.R.layout.scan_document_activity, null, false);
        // The inflated root must exist and be a FragmentContainerView, or this throws instead of
        // setting the view.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        this.setContentView((FragmentContainerView)inflate);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
