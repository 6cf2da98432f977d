/*
 * Logs screen view 112 through the tracker's analytics wrapper on every ON_RESUME of the observed
 * owner, so each return to the screen is counted again; other events are ignored.
 */
package com.fendedex.espaceclient.app.psv.appointment;

import app.analytics.wrapper.AnalyticsWrapper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.analytics.provider.AnalyticsTracker;

final class AppointmentNavObserver implements LifecycleEventObserver {
    public final AnalyticsTracker tracker;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AnalyticsTracker analyticsTracker = this.tracker;
            AnalyticsWrapper analyticsWrapper = analyticsTracker.getWrapper();
            // A tracker without a wrapper logs nothing and throws nothing.
            if (analyticsWrapper != null) {
                analyticsWrapper.logScreenView(112);
            }
        }
    }

    public AppointmentNavObserver(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }
}
