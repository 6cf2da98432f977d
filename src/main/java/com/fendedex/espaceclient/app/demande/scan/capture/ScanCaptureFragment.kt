/*
 * Bottom sheet offering two upload choices: the footer view triggers the PDF callback and the
 * action button the image callback. The binding is created in onCreateView, used in onViewCreated
 * and dropped in onDestroyView, so it is only usable between those calls.
 */
package com.fendedex.espaceclient.app.demande.scan.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ScrollContentBinding
import com.fendedex.espaceclient.R
import scancapture.ScannerCaptureBottomSheetBase

internal class ScanCaptureFragment : ScannerCaptureBottomSheetBase() {

    var callback: ScanCaptureCallback? = null
    var listener: CloseListener? = null
    private var binding: ScrollContentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.scan_capture_upload_bottom_sheet, container, false)
        return ScrollContentBinding.bind(view)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already stored the binding before this runs, so the non-null assertions
        // hold here.
        binding!!.footerView.setOnClickListener { callback?.onPdfUploadClicked() }
        binding!!.actionButton.setOnClickListener { callback?.onImageUploadClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callback with the view means the host is no longer referenced once the
        // sheet's view is gone.
        callback = null
        binding = null
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    interface ScanCaptureCallback {
        fun onImageUploadClicked()
        fun onPdfUploadClicked()
    }

    fun interface CloseListener {
        fun onClose()
    }
}
