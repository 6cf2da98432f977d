/*
 * Adapts one object to many callback interfaces and routes each call to an object held in target.
 * The constructor pairs an integer tag with that target, and each interface method casts target to
 * the type it expects. Only attachCompleter reads the tag, choosing among capture, processing,
 * camera-control and surface targets. The other methods ignore the tag, so a given instance is
 * only usable through the interfaces that match its target's type.
 */
package app.dispatch;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.y0;
import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsListener;
import analytics.AnalyticsProxy;
import breadcrumbs.BreadcrumbHandler;
import camera.DeferrableSurface;
import checks.Checks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.compat.LocationEngineCallback;
import com.mapbox.common.location.compat.LocationEngineImpl$liveTrackingObserver$1;
import com.mapbox.maps.QueryFeaturesCallback;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.PuckLocatedAtPointListener;
import common.TaskUtils;
import events.BlockingEventLogger;
import events.BreadcrumbReceiver;
import scheduling.Uploader;
import topics.TopicsSubscriber;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import wa.Task;

/** Shared callback target; {@link #tag} selects the branch taken in attachCompleter. */
public final class SwitchingCallback implements futures.FutureAdapter.Resolver, sync.Guard.CriticalSection,
        persistence.EventStore.Function, inject.Deferred.DeferredHandler, wa.Continuation, wa.OnSuccessListener,
        ViewPager2.PageTransformer, Expected.Action, QueryFeaturesCallback {
    /**
     * Values 0, 1 and 2 pick specific branches in attachCompleter, and any other value falls
     * through to the DeferrableSurface branch.
     */
    public final int tag;

    /**
     * Its runtime type must match the cast in whichever method is called, or that method throws
     * ClassCastException.
     */
    public final Object target;

    public SwitchingCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void transformPage(View view, float position) {
        RemboursementFragment fragment = (RemboursementFragment) this.target;
        int i = RemboursementFragment.STABLE;
        fragment.getClass();
        // Pages fade and shrink as they move away from the centre.
        float visibility = 1 - Math.abs(position);
        // For example, at position 0 the page gets alpha 1.25 and scaleY 1.0, and at position 0.5
        // it gets alpha 0.75 and scaleY 0.925. At ±1 it reaches alpha 0.25 and scaleY 0.85.
        view.setAlpha(0.25f + visibility);
        view.setScaleY(0.15f * visibility + 0.85f);
    }

    @Override
    public final Object apply(Object result) {
        // Groups cursor rows by the id in column 0, building one Metadata from columns 1 and 2 for
        // each row. Rows are added to sets already in the caller's map, so repeated ids accumulate
        // rather than replace.
        Map<Long, Set<persistence.EventStore.Metadata>> map = (Map<Long, Set<persistence.EventStore.Metadata>>) this.target;
        Cursor cursor = (Cursor) result;
        encoding.Encoding defaultEncoding = persistence.EventStore.ENCODING;
        // An empty cursor leaves the map unchanged.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<persistence.EventStore.Metadata> set = map.get(Long.valueOf(id));
            if (set == null) {
                set = new HashSet<>();
                map.put(Long.valueOf(id), set);
            }
            set.add(new persistence.EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final String attachCompleter(futures.FutureAdapter.Completer completer) {
        // Each branch stores the completer where its target will later resolve it, and returns a
        // descriptive label for the future.
        switch (this.tag) {
            case 0: {
                CaptureSession session = (CaptureSession) this.target;
                synchronized (session.lock) {
                    // Holding the lock while checking and then assigning means a second release
                    // attempt fails the state check instead of overwriting a pending completer.
                    Checks.checkState("Release completer expected to be null", session.releaseCompleter == null);
                    session.releaseCompleter = completer;
                    return "Release[session=" + session + "]";
                }
            }
            case 1: {
                ProcessingSession session = (ProcessingSession) this.target;
                session.startStreamingCompleter = completer;
                return "StartStreamingFuture[session=" + session + "]";
            }
            case 2: {
                control.CameraControl cameraControl = (control.CameraControl) this.target;
                cameraControl.getClass();
                // The completer is handed to a runnable on the camera control's executor, so the
                // future is resolved there asynchronously while this method returns at once.
                appcompat.actionbar.SwitchingRunnable runnable = new appcompat.actionbar.SwitchingRunnable(5, cameraControl, completer);
                cameraControl.executor.execute(runnable);
                return "clearCaptureRequestOptions";
            }
            default: {
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                // The assignment is made under the surface's lock so it is ordered with other code
                // that synchronizes on that lock.
                synchronized (deferrableSurface.lock) {
                    deferrableSurface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            }
        }
    }

    @Override
    public final Object execute() {
        ((Uploader) this.target).metricsStore.resetMetrics();
        return null;
    }

    @Override
    public final void handle(inject.Provider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.target;
        proxy.getClass();
        logging.CameraSession logger = logging.CameraSession.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        // Blocks on the provider only once the connector is available, as this handler runs from
        // the deferred callback.
        connector.AnalyticsConnector analyticsConnector = (connector.AnalyticsConnector) provider.get();
        y0 directLogger = new y0(analyticsConnector);
        AnalyticsListener listener = new AnalyticsListener();
        // Registration is tried with the "clx" origin first. If it returns null, the "crash"
        // origin is tried, and only a non-null handle counts as success.
        connector.ConnectorHandle handle = analyticsConnector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = analyticsConnector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            BlockingEventLogger blockingLogger = new BlockingEventLogger(directLogger, TimeUnit.MILLISECONDS);
            // Existing breadcrumb handlers are copied into the new receiver, and the proxy's
            // source and logger are swapped inside the same lock. This keeps handlers added
            // concurrently from being lost between the copy and the swap.
            synchronized (proxy) {
                Iterator<BreadcrumbHandler> it = proxy.breadcrumbHandlers.iterator();
                while (it.hasNext()) {
                    breadcrumbReceiver.registerHandler(it.next());
                }
                listener.breadcrumbReceiver = breadcrumbReceiver;
                listener.originReceiver = blockingLogger;
                proxy.breadcrumbSource = breadcrumbReceiver;
                proxy.eventLogger = blockingLogger;
            }
            return;
        }
        // Reached only when both origins returned null.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final Object then(Task task) {
        wa.i_2 completionSource = (wa.i_2) this.target;
        ExecutorService executorService = TaskUtils.EXECUTOR;
        // Relays the finished task's outcome to the target through one of two calls chosen by the
        // task's state. If neither condition holds, nothing is forwarded.
        if (task.m()) {
            completionSource.c(task.i());
        } else if (task.h() != null) {
            completionSource.b(task.h());
        }
        return null;
    }

    @Override
    public final void run(Expected expected) {
        LocationComponentPluginImpl.c((PuckLocatedAtPointListener) this.target, expected);
    }

    @Override
    public final void run(Object locations) {
        LocationEngineImpl$liveTrackingObserver$1.a((LocationEngineCallback) this.target, (List) locations);
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicsSubscriber subscriber = (TopicsSubscriber) result;
        com.google.firebase.messaging.a_2 sharedState = FirebaseMessaging.l;
        FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
        boolean enabled = true;
        // A non-null explicit flag decides whether auto-init is enabled; otherwise the fallback
        // check on the owning instance decides.
        synchronized (autoInit) {
            autoInit.a();
            Boolean flag = autoInit.c;
            if (flag != null) {
                enabled = flag.booleanValue();
            } else {
                if (!autoInit.this$0.a.h()) {
                    enabled = false;
                }
            }
        }
        // A sync is scheduled only if auto-init is enabled, a topic operation is pending and no
        // sync is already scheduled. The zero delay makes it run without waiting.
        if (enabled && (subscriber.topicStore.pendingOperation() != null)) {
            boolean syncScheduled;
            // The scheduled state is read under the subscriber's lock, but scheduleSync is called
            // after that lock is released.
            synchronized (subscriber) {
                syncScheduled = subscriber.syncScheduled;
            }
            if (!syncScheduled) {
                subscriber.scheduleSync(0L);
            }
        }
    }
}
