package nav

import base.BaseFragment

/**
 * The generated-style base of EditRibFinishFragment. That screen takes no injected field, so the
 * base is the plain app fragment.
 */
abstract class ScheduleAppointmentListener : BaseFragment()
