/*
 * When the activity's context becomes available, asks the owning DocumentScanBaseActivity to
 * inject its dependencies.
 */
package app.documentscan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
    public final DocumentScanBaseActivity activity;

    public ContextListener(DocumentScanBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectDependencies();
    }
}
