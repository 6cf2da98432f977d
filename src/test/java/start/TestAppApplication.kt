package start

import android.provider.Settings
import com.fendedex.espaceclient.AppApplication
import com.google.firebase.FirebaseApp
import stubs.AndroidKeyStoreStub

/**
 * The app's own application, with what a device has before Application.onCreate: its ANDROID_ID, the Android Keystore (its
 * stand-in) and the manifest's content providers, of which FirebaseInitProvider initializes FirebaseApp.
 * Robolectric creates no content provider before onCreate (robolectric#8461).
 */
class TestAppApplication : AppApplication() {
    override fun onCreate() {
        AndroidKeyStoreStub.install()
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de5a1e0c0")
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
