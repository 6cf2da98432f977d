package app.documentscan

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.fendedex.espaceclient.app.documentscan.ScanActivity

/**
 * Le contract de resultat pour ScanActivity.
 */
class ScanParamsContract : d.a_2<ScanParams, List<ScanPage>>() {

    /**
     * The parameters travel as a Parcelable extra, read back through ScanParams.CREATOR.
     */
    override fun a(context: ComponentActivity, input: ScanParams): Intent =
        Intent(context, ScanActivity::class.java)
            .putExtra("SCAN_MODE_KEY", 1)
            .putExtra("SCAN_PARAMS_KEY", input)

    /**
     * A failed result or an absent list gives an empty list, never null.
     */
    override fun c(resultCode: Int, intent: Intent?): List<ScanPage> =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getParcelableArrayListExtra<ScanPage>("DOCUMENT_LIST_KEY")?.toList() ?: emptyList()
        } else {
            emptyList()
        }
}
