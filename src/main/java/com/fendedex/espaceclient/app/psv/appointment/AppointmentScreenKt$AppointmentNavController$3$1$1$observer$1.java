package com.fendedex.espaceclient.app.psv.appointment;

import app.analytics.wrapper.AnalyticsWrapper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.analytics.provider.AnalyticsTracker;

/**
 * Lifecycle observer that logs screen code 107 on every ON_RESUME, so each return to the
 * foreground counts as another view.
 */
final class AppointmentScreenKt$AppointmentNavController$3$1$1$observer$1 implements LifecycleEventObserver {
    public final AnalyticsTracker tracker;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AnalyticsTracker analyticsTracker = this.tracker;
            b1.k_2.m("screenTag", 107);
            AnalyticsWrapper analyticsWrapper = analyticsTracker.wrapper;
            // When the tracker has no wrapper, only the b1.k_2.m call above runs and no view is
            // logged.
            if (analyticsWrapper != null) {
                analyticsWrapper.logScreenView(107);
            }
        }
    }

    public AppointmentScreenKt$AppointmentNavController$3$1$1$observer$1(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }
}
