/*
 * Shows why a signed-in account cannot go on, with the texts picked from the keyType extra, and
 * sends the user to the web customer area. applicationConfiguration and analyticsWrapper are
 * lateinit, so inject() must fill them before onCreate and onResume read them, or the access
 * throws. onResume logs a screen view each time the screen returns.
 */
package com.fendedex.espaceclient.app.login.noteligible

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.analytics.wrapper.AnalyticsWrapper
import app.documents.ApplicationConfiguration
import base.CallListener
import com.fendedex.espaceclient.R
import kotlin.jvm.internal.Ref

/**
 * The account cannot use the app: extra keyType 0 (login failed), 1 (unavailable) or 2 (blocked).
 * Continue opens the web customer area and closes the screen.
 */
class LoginNotEligibleActivity : CallListener() {

    /**
     * Implemented by the generated component; inject() casts generatedComponent() to this type to
     * reach it.
     */
    interface Injector {
        fun injectLoginNotEligibleActivity(activity: LoginNotEligibleActivity)
    }

    lateinit var analyticsWrapper: AnalyticsWrapper
    lateinit var applicationConfiguration: ApplicationConfiguration

    /**
     * Guards inject() so repeated calls inject the activity only once.
     */
    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectLoginNotEligibleActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_not_eligible_activity)
        // A missing extra defaults to 0, which gives the failure texts; any value other than 1 or
        // 2 also falls to them.
        val keyType = intent.getIntExtra("keyType", 0)
        val (title, message) = when (keyType) {
            2 -> R.string.login_not_eligible_blocked_title to R.string.login_not_eligible_blocked_message
            1 -> R.string.login_not_eligible_unavailable_title to R.string.login_not_eligible_unavailable_message
            else -> R.string.login_not_eligible_failure_title to R.string.login_not_eligible_failure_message
        }
        findViewById<TextView>(R.id.notEligibleTitle).setText(title)
        findViewById<TextView>(R.id.notEligibleMessage).setText(message)
        // The URL is read once, at creation, and held in a Ref so the click listener and the
        // static handler share the same value.
        val portalUrl = Ref.ObjectRef<String>().apply { element = applicationConfiguration.adpBaseUrl }
        findViewById<Button>(R.id.notEligibleContinueButton).setOnClickListener {
            onContinueClicked(this, portalUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs 13 when keyType is 2 and 14 for every other value, on each resume, so coming back
        // to the screen logs again.
        analyticsWrapper.logScreenView(if (intent.getIntExtra("keyType", 0) == 2) 13 else 14)
    }

    companion object {
        @JvmStatic
        fun onContinueClicked(activity: LoginNotEligibleActivity, portalUrl: Ref.ObjectRef<String>) {
            // startActivity throws ActivityNotFoundException if no app handles ACTION_VIEW for
            // this URI; finish() then removes this screen, so Back does not return to it.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(portalUrl.element)))
            activity.finish()
        }
    }
}
