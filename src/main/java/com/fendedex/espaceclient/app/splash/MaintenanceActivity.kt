/*
 * Shows the maintenance screen as a dead end. It logs a screen view, draws edge to edge and
 * renders the themed Compose content, and both the screen's action and the back button close the
 * whole task with finishAffinity.
 */
package com.fendedex.espaceclient.app.splash

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import common.BaseActivity
import app.error2.Content as MaintenanceScreen
import javax.inject.Inject
import ui.navigation2.AppTheme
import app.ui.StatusBarUtils

class MaintenanceActivity : BaseActivity() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsWrapper.logScreenView(104)
        StatusBarUtils.enableEdgeToEdge(this)
        setContent {
            AppTheme {
                MaintenanceScreen(onAction = { finishAffinity() })
            }
        }
        // The callback is enabled from the start. It replaces the default back handling, which
        // would finish only this activity and could reveal earlier activities in the task.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }
}
