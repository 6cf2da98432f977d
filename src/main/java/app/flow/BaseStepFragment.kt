/*
 * Base for injected step fragments: every resume maps the subclass's getStep value to a screen id
 * and logs it, and StepState is created on first use, one per fragment.
 */
package app.flow

import app.analytics.wrapper.AnalyticsWrapper
import javax.inject.Inject
import routing.DemandeRouter
import base.BaseFragment

abstract class BaseStepFragment : InjectableFragment() {

    val stepState: StepState by lazy { StepState() }

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var eventTracker: DemandeRouter

    abstract fun getStep(): Int

    override fun onResume() {
        super.onResume()
        // Steps are numbered from 1; each one is logged with its own screen id
        val screenType = when (getStep()) {
            1 -> 37
            2 -> 38
            3 -> 39
            4 -> 42
            else -> null
        }
        // Any other step number, such as 0 or 5, gives null and logs nothing.
        screenType?.let { analyticsWrapper.logScreenView(it) }
    }
}
