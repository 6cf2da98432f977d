/*
 * Shows a consent screen whose buttons accept all, open the consent settings, decline all, or just
 * close. Every button except settings finishes the activity at once; settings finishes it only
 * when the settings dialog reports DISMISS. The binding is inflated in onCreate. The banner view
 * is reported after the listeners are set. A screen view is logged on every resume.
 */
package com.fendedex.espaceclient.app.consents

import android.os.Bundle
import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.TrackingConsent
import base.BaseActivity
import binding.ConsentsBinding
import javax.inject.Inject

class ConsentsActivity : BaseActivity() {

    @Inject lateinit var consentManagementPlatformWrapper: TrackingConsent

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    private var binding: ConsentsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConsentsBinding.inflate(layoutInflater).also {
            val binding = it
            setContentView(binding.root)

            binding.apply {
                acceptConsentsButton.setOnClickListener {
                    consentManagementPlatformWrapper.privacy.acceptAll()
                    finish()
                }
                parameterConsentsButton.setOnClickListener {
                    // Any action other than DISMISS leaves this screen open behind the settings
                    // dialog.
                    consentManagementPlatformWrapper.privacy.revisitConsent(supportFragmentManager) {
                        if (it == TrackingConsent.Action.DISMISS) {
                            finish()
                        }
                    }
                }
                refuseConsentsButton.setOnClickListener {
                    consentManagementPlatformWrapper.privacy.declineAll()
                    finish()
                }
                closeConsentsButton.setOnClickListener {
                    finish()
                }
            }

            consentManagementPlatformWrapper.privacy.statViewBanner()
        }

    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so each return to the foreground counts as another view of screen
        // 75.
        analyticsWrapper.logScreenView(75)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references so the destroyed activity's layout is not held by this field.
        binding = null
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
