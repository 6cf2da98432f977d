package splash

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Update button of the "update required" dialog: opens the app's page in the store.
 */
class UpdateRequiredClickListener(private val kind: Int, private val fragment: Fragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = fragment.requireContext()
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        )
    }
}
