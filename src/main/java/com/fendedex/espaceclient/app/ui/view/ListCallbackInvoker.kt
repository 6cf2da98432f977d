/*
 * Adapts a launcher that returns ScanPage lists to a plain () -> Unit; each invocation launches it
 * with no input.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import app.documentscan.ScanPage

class ListCallbackInvoker(
    private val callback: ManagedActivityResultLauncher<Void?, List<ScanPage>>,
) : () -> Unit {
    override fun invoke() {
        callback.launch()
    }
}
