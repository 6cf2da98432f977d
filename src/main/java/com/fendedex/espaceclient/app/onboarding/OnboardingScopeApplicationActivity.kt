/*
 * Shows the app-scope onboarding screen. Continue disables its button and calls the base class's
 * navigateToNext(false), and enableContinueButton turns it back on. The second control starts
 * OnboardingScopeWebActivity on top of this screen. Each resume logs screen view 2.
 */
package com.fendedex.espaceclient.app.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import base.toolbar.BaseScopeActivity
import com.fendedex.espaceclient.databinding.OnboardingScopeApplicationActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingScopeApplicationActivity : BaseScopeActivity() {

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = OnboardingScopeApplicationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // The button is looked up by id even though a binding exists. enableContinueButton looks
        // it up the same way, so both reach the same view.
        val button = findViewById<Button>(R.id.scopeAppContinueButton)
        button.setOnClickListener {
            // Disabled before navigating so a second tap cannot start navigation twice; the login
            // sheet going away without a login enables it again.
            it.isEnabled = false
            navigateToNext(false)
        }

        val devisBottom = findViewById<View>(R.id.toWebScopeButton)
        devisBottom.setOnClickListener {
            startActivity(Intent(this, OnboardingScopeWebActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again on every return to this screen, for example back from the web-scope
        // screen, so a view is logged each time.
        analyticsWrapper.logScreenView(2)
    }

    /**
     * No field keeps the button, so it is found again by id each time this is called.
     */
    override fun enableContinueButton() {
        findViewById<Button>(R.id.scopeAppContinueButton).isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
