package dialog

import app.error2.ErrorDialogFragment
import base.BaseActivity

/** Shows the generic error dialog over an activity, which answers its buttons. */
object ErrorDialog {
    @JvmStatic
    fun show(activity: BaseActivity) {
        ErrorDialogFragment().apply {
            setListener(activity)
        }.show(activity.supportFragmentManager, "")
    }
}
