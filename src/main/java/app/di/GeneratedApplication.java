package app.di;

import android.app.Application;

import com.fendedex.espaceclient.AppApplication;

public abstract class GeneratedApplication extends Application implements pl.b_2 {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e() {});

    @Override
    public final Object c() {
        return componentManager.c();
    }

    @Override
    public void onCreate() {
        i8.a_2.g(this);
        // The flag makes injection run at most once per instance.
        if (!injected) {
            injected = true;
            ZalrerenNavigator componentImpl = (ZalrerenNavigator) c();
            componentImpl.injectApplication((AppApplication) this);
        }
        // Injection happens before super.onCreate(), so fields are set before any later startup
        // code.
        super.onCreate();
    }
}
