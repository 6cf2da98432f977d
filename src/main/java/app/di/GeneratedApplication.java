/*
 * Base Application that owns the dependency graph and injects the application once at startup. The
 * component manager builds AppComponent from a context, camera and security module on first
 * request. onCreate then notifies the monitoring callback, injects, and only afterwards calls the
 * platform onCreate.
 */
package app.di;

import android.app.Application;

import appcontext.ContextModule;
import camera.CameraSession;
import com.dynatrace.android.callback.Callback;
import com.fendedex.espaceclient.AppApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import security.SecurityModule;

public abstract class GeneratedApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new AppComponent(new ContextModule(this), new CameraSession(), new SecurityModule()));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        Callback.onApplicationCreate(this);
        // The flag stops a repeated onCreate from injecting twice. The casts fail unless this
        // object is an AppApplication.
        if (!injected) {
            injected = true;
            ZalrerenNavigator componentImpl = (ZalrerenNavigator) generatedComponent();
            componentImpl.injectApplication((AppApplication) this);
        }
        super.onCreate();
    }
}
