package start

import com.fendedex.espaceclient.AppApplication
import com.google.firebase.FirebaseApp
import stubs.AndroidKeyStoreStub

/**
 * The app's own application, with what a device does before Application.onCreate: the Android Keystore (its
 * stand-in) and the manifest's content providers, of which FirebaseInitProvider initializes FirebaseApp.
 * Robolectric creates no content provider before onCreate (robolectric#8461).
 */
class TestAppApplication : AppApplication() {
    override fun onCreate() {
        AndroidKeyStoreStub.install()
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
