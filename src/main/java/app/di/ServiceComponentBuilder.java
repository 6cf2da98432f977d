package app.di;

import com.fendedex.espaceclient.app.service.AppFirebaseMessagingService;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Service component of the app: injects the push messaging service.
 */
public abstract class ServiceComponentBuilder implements ServiceComponent {
    public abstract void injectService(AppFirebaseMessagingService service);
}
