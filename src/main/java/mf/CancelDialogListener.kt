package mf

import android.content.DialogInterface

/**
 * Negative-button handler of the deletion popin: closes it and removes nothing.
 */
class CancelDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
