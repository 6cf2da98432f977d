package com.fendedex.espaceclient.app.psv.appointment

import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder

/**
 * Navigates up to the parent activity, rebuilding the task stack when needed,
 * or finishes the activity when it has no parent.
 */
class ActivityNavigationAction(
    private val receiver: AppointmentActivity,
) : () -> Unit {
    override fun invoke() {
        val intent = NavUtils.getParentActivityIntent(receiver)
        if (intent != null) {
            with(receiver) {
                // When the intent has an action, a fresh back stack is built instead of navigating
                // up within the current task.
                if (NavUtils.shouldUpRecreateTask(this, intent) || this.intent.action != null) {
                    val stackBuilder = TaskStackBuilder.create(this)
                    stackBuilder.addNextIntent(intent)
                    stackBuilder.startActivities()
                } else {
                    NavUtils.navigateUpTo(this, intent)
                }
            }
        } else {
            // No parent is declared, so the activity is simply closed.
            receiver.finish()
        }
    }
}
