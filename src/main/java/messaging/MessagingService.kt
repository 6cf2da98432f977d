/*
 * Injects the messaging service through the app's service component. onCreate calls inject before
 * super.onCreate, and the flag limits injection to a single run however often inject is called.
 */
package messaging

import app.di.ServiceComponentBuilder
import com.fendedex.espaceclient.app.service.AppFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Generated-style base of AppFirebaseMessagingService: injects it through the app's service
 * component when the service is created.
 */
abstract class MessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {

    /**
     * Built on first use, through componentManager or generatedComponent.
     */
    private val componentManager by lazy { ServiceComponentManager(this) }

    private var injected = false

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Runs before the base class's onCreate, so the injected fields are set from the start.
        inject()
        super.onCreate()
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceComponentBuilder).injectService(this as AppFirebaseMessagingService)
        }
    }
}
