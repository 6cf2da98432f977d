/*
 * Serves as the service component builder. service() drops its Service argument and returns this
 * same builder, and build() creates a new FirebaseServiceInjector over the app component on each
 * call.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public final class SingletonHolder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    public final AppComponent singletonC;

    public SingletonHolder(
            AppComponent singletonC) {
        this.singletonC = singletonC;
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new FirebaseServiceInjector(singletonC);
    }
}
