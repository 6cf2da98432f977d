/*
 * Returning false cancels drawing, so the view is not drawn until the view model's state holds a
 * value.
 */
package splash

import android.view.ViewTreeObserver
import com.fendedex.espaceclient.app.splash.SplashScreenActivity

class SplashPreDrawListener(val activity: SplashScreenActivity) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw() = activity.viewModel.state.value != null
}
