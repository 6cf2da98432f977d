/*
 * Opens ScanActivity in recto-verso mode with no input and returns the scanned pages, or an empty
 * list when nothing comes back.
 */
package app.documentscan

import android.app.Activity
import android.content.Intent
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import com.fendedex.espaceclient.app.documentscan.ScanActivity

/**
 * Le contract de resultat pour ScanActivity.
 */
class RectoVersoScanContract : ActivityResultContract<Nothing?, List<ScanPage>>() {

    /**
     * Only the mode extra is sent, with no scan parameters.
     */
    override fun createIntent(context: Context, input: Nothing?): Intent =
        Intent(context, ScanActivity::class.java)
            .putExtra("SCAN_MODE_KEY", SCAN_MODE_RECTO_VERSO)

    /**
     * A result that is not OK, a missing intent or a missing DOCUMENT_LIST_KEY extra each gives an
     * empty list, never null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<ScanPage> =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getParcelableArrayListExtra<ScanPage>("DOCUMENT_LIST_KEY")?.toList() ?: emptyList()
        } else {
            emptyList()
        }
}
