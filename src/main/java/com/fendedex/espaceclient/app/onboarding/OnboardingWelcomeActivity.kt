/*
 * Shows the first onboarding screen. Each resume logs screen view 1. Its continue button calls
 * navigateToNext(false) from BaseWelcomeActivity and, unlike the scope screens, is never disabled.
 */
package com.fendedex.espaceclient.app.onboarding

import android.os.Bundle
import app.analytics.wrapper.AnalyticsWrapper
import base.toolbar.BaseWelcomeActivity
import com.fendedex.espaceclient.databinding.OnboardingWelcomeActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingWelcomeActivity : BaseWelcomeActivity() {

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Nullable so onDestroy can drop the reference. The !! uses rely on onCreate having set it
     * just before.
     */
    private var binding: OnboardingWelcomeActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingWelcomeActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.welcomeContinueButton.setOnClickListener {
            navigateToNext(false)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view hierarchy. Any access through !! after this point throws
        // NullPointerException.
        binding = null
    }
}
