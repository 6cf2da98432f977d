package app.analytics.wrapper

import android.app.Application
import com.dynatrace.android.agent.Dynatrace as MonitoringAgent
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder as MonitoringConfigBuilder

class DynatraceInitTask(
    private val wrapper: DynatraceWrapper,
    private val application: Application,
) {

    suspend fun run(){
        // get config
        val config = wrapper.appConfig.dynatraceConfiguration ?: return
        // init; an invalid application id or beacon url gives no configuration and the agent is not started
        val configuration = MonitoringConfigBuilder(config.applicationId, config.beaconUrl).buildConfiguration()
        MonitoringAgent.startup(application, configuration)
        // identify
        val userId = wrapper.userIdProvider.fetchIdAssure()
        // This runs only after startup, so without a configuration the user is never identified.
        MonitoringAgent.identifyUser(userId)
    }

}
