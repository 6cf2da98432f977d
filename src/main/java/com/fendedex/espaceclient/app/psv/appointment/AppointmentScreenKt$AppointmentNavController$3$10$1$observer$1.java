package com.fendedex.espaceclient.app.psv.appointment;

import app.analytics.wrapper.AnalyticsWrapper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.analytics.provider.AnalyticsTracker;

/**
 * Same pattern as the code-107 observer but with screen code 112; only ON_RESUME does anything,
 * every other event is ignored.
 */
final class AppointmentScreenKt$AppointmentNavController$3$10$1$observer$1 implements LifecycleEventObserver {
    public final AnalyticsTracker tracker;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AnalyticsTracker analyticsTracker = this.tracker;
            b1.k_2.m("screenTag", 112);
            AnalyticsWrapper analyticsWrapper = analyticsTracker.wrapper;
            // With no wrapper on the tracker, the view is silently not logged.
            if (analyticsWrapper != null) {
                analyticsWrapper.logScreenView(112);
            }
        }
    }

    public AppointmentScreenKt$AppointmentNavController$3$10$1$observer$1(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }
}
