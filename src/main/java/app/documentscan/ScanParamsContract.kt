/*
 * Opens ScanActivity in multi-page mode with the given ScanParams and returns the scanned pages,
 * or an empty list when the scan does not end OK.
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
class ScanParamsContract : ActivityResultContract<ScanParams, List<ScanPage>>() {

    /**
     * Mode 1 selects multi-page scanning, and the ScanParams go along as a Parcelable under
     * SCAN_PARAMS_KEY.
     */
    override fun createIntent(context: Context, input: ScanParams): Intent =
        Intent(context, ScanActivity::class.java)
            .putExtra("SCAN_MODE_KEY", 1)
            .putExtra("SCAN_PARAMS_KEY", input)

    /**
     * The returned parcelable list is copied. Callers get an empty list if the result isn't OK or
     * the intent or list is absent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<ScanPage> =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getParcelableArrayListExtra<ScanPage>("DOCUMENT_LIST_KEY")?.toList() ?: emptyList()
        } else {
            emptyList()
        }
}
