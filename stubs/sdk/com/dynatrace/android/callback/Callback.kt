// Stand-in for the Dynatrace auto-instrumentation hooks (see ../agent/Dynatrace.kt). The agent is
// started by the app itself (DynatraceWrapper), so the application hook only notes the start.
package com.dynatrace.android.callback

import android.app.Application
import android.util.Log
import android.view.View

object Callback {
    @JvmStatic
    fun onApplicationCreate(application: Application) {
        Log.i("Dynatrace", "instrumented ${application.packageName}")
    }

    /** Click hooks the plugin wraps around onClick; the stand-in records nothing. */
    @JvmStatic
    fun onClick_enter(view: View) {
    }

    @JvmStatic
    fun onClick_exit() {
    }
}
