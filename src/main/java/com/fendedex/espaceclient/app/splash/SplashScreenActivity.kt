/*
 * Runs the app's launch sequence and routes its outcome through SplashStateHandler, which observes
 * the view model's state. On API 31 and later, a pre-draw listener is attached to the content view
 * and the onboarding check starts after a fixed 1.5 s delay. Earlier versions inflate their own
 * splash layout, apply consent and show the version label. They then play a Lottie animation, with
 * a listener and a companion coroutine tied to this activity.
 */
package com.fendedex.espaceclient.app.splash

import app.analytics.wrapper.TrackingConsent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.fendedex.espaceclient.R
import common.BaseSplashActivity
import splash.SplashAnimationCoroutine
import splash.SplashAnimatorListener
import splash.SplashPreDrawListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.StatusBarUtils

@AndroidEntryPoint
class SplashScreenActivity : BaseSplashActivity() {

    @Inject
    lateinit var consentManagementPlatformWrapper: TrackingConsent

    /**
     * The viewModels delegate creates the view model lazily on first access and keeps it for this
     * activity across configuration changes.
     */
    val viewModel by viewModels<SplashScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.enableEdgeToEdge(this)

        if (Build.VERSION.SDK_INT >= 31) {
            val content: View = findViewById(android.R.id.content)
            content.viewTreeObserver.addOnPreDrawListener(SplashPreDrawListener(this))
            // Observation is attached only after checkOnboarding launches. LiveData hands a newly
            // attached observer its latest value, so a state posted before observe still reaches
            // the handler.
            lifecycleScope.launch {
                delay(1500L)
                viewModel.checkOnboarding()
                viewModel.state.observe(this@SplashScreenActivity, SplashStateHandler(this@SplashScreenActivity))
            }
        } else {
            // Inflate layout
            setContentView(R.layout.splash_screen_activity)

            consentManagementPlatformWrapper.applyConsent(null)


            // The observer is registered before the animation starts, so any state the animation's
            // listener or coroutine triggers is delivered to SplashStateHandler.
            viewModel.state.observe(this, SplashStateHandler(this))

            findViewById<TextView>(R.id.appVersionTextView).text =
                getString(R.string.app_version_template, "2.11.3-2456")

            val animationView = findViewById<LottieAnimationView>(R.id.animationView)

            animationView.addAnimatorListener(SplashAnimatorListener(this))

            findViewById<LottieAnimationView>(R.id.animationView).playAnimation()
            lifecycleScope.launch { SplashAnimationCoroutine(this@SplashScreenActivity).run() }
        }
    }
}
