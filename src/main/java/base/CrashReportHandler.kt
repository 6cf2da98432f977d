/*
 * Hands each uncaught exception, from any thread, to a CrashReportTask on the weakly held
 * activity's UI thread; if the activity is gone, no task runs.
 */
package base

import java.lang.ref.WeakReference

class CrashReportHandler(
    private val baseActivity: WeakReference<BaseActivity>,
    private val owner: SessionHandler,
    private val oldHandler: WeakReference<Thread.UncaughtExceptionHandler>,
    ) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        baseActivity.get()?.runOnUiThread(
            CrashReportTask(
                owner,
                t,
                e,
                baseActivity,
                oldHandler)
        )
    }
}
