/*
 * Logs screen view 107 through the tracker's analytics wrapper each time the observed owner
 * reaches ON_RESUME. Other lifecycle events are ignored, and the wrapper is fetched again on every
 * resume rather than cached.
 */
package com.fendedex.espaceclient.app.psv.appointment;

import app.analytics.wrapper.AnalyticsWrapper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.analytics.provider.AnalyticsTracker;

final class ProfessionalScreenObserver implements LifecycleEventObserver {
    /**
     * Only the tracker's wrapper is used, read at each resume.
     */
    public final AnalyticsTracker tracker;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AnalyticsTracker analyticsTracker = this.tracker;
            AnalyticsWrapper analyticsWrapper = analyticsTracker.getWrapper();
            // When the tracker has no wrapper, no view is logged.
            if (analyticsWrapper != null) {
                analyticsWrapper.logScreenView(107);
            }
        }
    }

    public ProfessionalScreenObserver(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }
}
