/*
 * Base activity that registers a context listener in its constructor, so dependency injection runs
 * once the context exists, and injects at most once.
 */
package app.documentscan;

import base.BaseActivity;

import com.fendedex.espaceclient.app.documentscan.ScanActivity;

public abstract class DocumentScanBaseActivity extends BaseActivity {

    public DocumentScanBaseActivity() {
        super();
        addOnContextAvailableListener(new ContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void injectDependencies() {
        // The flag stops repeat calls, so injection runs only on the first; the cast requires this
        // object to be a ScanActivity.
        if (!injected) {
            injected = true;
            ((DocumentScanComponent) generatedComponent()).inject((ScanActivity) this);
        }
    }
}
