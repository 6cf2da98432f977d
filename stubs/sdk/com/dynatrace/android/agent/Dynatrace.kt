// Stand-in for the Dynatrace OneAgent SDK (com.dynatrace.android.agent), which no registry here
// serves. The agent starts only with a configuration and tags the session with the identified user;
// its state is kept in memory and written to logcat. No beacon is ever sent.
package com.dynatrace.android.agent

import android.app.Application
import android.util.Log
import com.dynatrace.android.agent.conf.Configuration

object Dynatrace {
    var configuration: Configuration? = null
        private set
    var userTag: String? = null
        private set

    @JvmStatic
    fun startup(application: Application, configuration: Configuration?) {
        if (configuration == null) return
        this.configuration = configuration
        Log.i("Dynatrace", "agent started for ${configuration.applicationId}")
    }

    @JvmStatic
    fun identifyUser(userTag: String?) {
        if (configuration == null) return
        this.userTag = userTag
    }
}
