package app.error2

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's full-screen error dialog.
 */
abstract class EventObserver : DialogFragment() {

    /**
     * Closes the dialog; with allowStateLoss it also closes after the state was saved. fromOnDismiss
     * tells that the dialog itself is already going away, so only the fragment is removed.
     */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (fromOnDismiss) {
            parentFragmentManager.beginTransaction().remove(this).apply {
                if (allowStateLoss) commitAllowingStateLoss() else commit()
            }
        } else if (allowStateLoss) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }
}
