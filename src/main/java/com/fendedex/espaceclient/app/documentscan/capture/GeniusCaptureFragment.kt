/*
 * Drives the document capture screen: it configures an embedded camera ScanFragment, handles the
 * camera permission, and lets the user pick an image or a document instead. A camera shot or a
 * picked image leads to the processing screen; a picked document is copied into the cache, added
 * to the shared ScanViewModel as a PDF page and leads straight to confirmation. The binding is
 * only usable between onCreateView and onDestroyView. The child scan fragment, the file saver and
 * the current page are each resolved lazily on first use, which comes after the view exists.
 */
package com.fendedex.espaceclient.app.documentscan.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.net.toUri
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.capture.hilt.BorderDetectionListener
import app.capture.hilt.HiltCaptureFragment
import com.geniusscansdk.camera.ScanFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.scan.capture.ScanCaptureFragment
import com.fendedex.espaceclient.app.documentscan.ScanViewModel
import com.fendedex.espaceclient.app.utils.DocumentMimeTypes
import dagger.hilt.android.AndroidEntryPoint
import binding.ImageCaptureBinding
import binding.ScanCaptureFragmentBinding
import app.documents.Page
import app.ui.FileSaver
import app.ui.listeners.ClickHandler
import kotlinx.coroutines.launch
import app.listeners.ClickDispatcher2
import app.documentscan.imageCaptured
import app.documentscan.MimeType
import app.documentscan.ScanPage
import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.AnalyticsWrapper.InteractionEvent
import java.io.File
import javax.inject.Inject

@Suppress("LeakingThis")
@AndroidEntryPoint
class GeniusCaptureFragment : HiltCaptureFragment(), com.geniusscansdk.camera.ScanFragment.CameraCallbackProvider, ScanCaptureFragment.ScanCaptureCallback {
    private var _binding: ScanCaptureFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped to the activity, so the page list stays the same across navigation between scan
     * screens.
     */
    private val scanViewModel : ScanViewModel by activityViewModels()

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    // Part of ScanCaptureFragment.ScanCaptureCallback
    override fun onPdfUploadClicked() {
        analyticsWrapper.trackEvent(
            event = InteractionEvent.ON_CLIC_UPLOAD
        )
        // Both upload buttons log the same event; only the MIME type passed here picks the
        // launcher.
        launchPicker(DocumentMimeTypes.DOCUMENT_TYPE)
    }


    // Part of ScanCaptureFragment.ScanCaptureCallback
    override fun onImageUploadClicked() {
        analyticsWrapper.trackEvent(
            event = InteractionEvent.ON_CLIC_UPLOAD
        )
        launchPicker(DocumentMimeTypes.GALLERY_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScanCaptureFragmentBinding.inflate(layoutInflater, container)
        return binding.run {
            borderBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> { height += UNUSED_FLAG }

            if (scanViewModel.scanMode == 0) {
                documentCounterTextView.visibility = View.GONE
            } else {
                // Shows the number of the page about to be taken against the remaining count, e.g.
                // 2 pages already stored gives 3; when scanParams is null the second argument is
                // null.
                documentCounterTextView.text = getString(
                    R.string.scan_assembling_counter_max,
                    scanViewModel.documentItems.size + 1,
                    scanViewModel.scanParams?.remainPages
                )
            }
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.uploadDocumentButton.setOnClickListener(ClickHandler(10, this))
    }

    override fun onResume() {
        super.onResume()
        // The camera settings are applied again on every resume, including the listener and focus
        // indicator cleared in onDestroyView.
        scanFragment.value.apply {
            setOverlayColorResource(R.color.cerulean_blue)
            setPreviewAspectFill(true)
            setRealTimeDetectionEnabled(true)
            setFocusIndicator(binding.focusIndicator)
            setAutoTriggerAnimationEnabled(true)
            setBorderDetectorListener(BorderDetectionListener(this@GeniusCaptureFragment, scanFragment = this))
        }
        (binding.captureInclude as ImageCaptureBinding).imageCaptureButton.setOnClickListener(ClickDispatcher2(10, this@GeniusCaptureFragment))

        when {
            // The request is only made while the permission panel is hidden, so once a denial has
            // shown the panel, later resumes leave it to the settings button.
            checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ->
                if (binding.cameraPermissionContainer.visibility == View.GONE) cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            else -> initializeCamera()
        }
    }

    /**
     * Registered at construction, since activity result launchers must be registered before the
     * fragment is started.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        when {
            isGranted -> initializeCamera()
            else -> binding.run {
                // After a denial, the panel's button opens this app's system details page, built
                // from a package URI, where the permission can be granted.
                cameraPermissionContainer.visibility = View.VISIBLE
                binding.askPermissionButton.setOnClickListener {
                    this@GeniusCaptureFragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    })
                }
            }
        }
    }

    /**
     * Hides the permission panel, starts the camera, enables the capture button and resets the
     * flipper to its first child.
     */
    fun initializeCamera() {
        binding.cameraPermissionContainer.visibility = View.GONE
        scanFragment.value.initializeCamera()
        (binding.captureInclude as ImageCaptureBinding).imageCaptureButton.isEnabled = true
        (binding.captureInclude as ImageCaptureBinding).imageCaptureFlipper.displayedChild = 0
    }

    override fun getCameraCallback(): ScanFragment.Callback = object : ScanFragment.Callback {
        override fun onCameraReady() {}

        override fun onCameraFailure() {}

        override fun onPreviewFrame(data: ByteArray?, width: Int, height: Int, format: Int) {}

        override fun onShutterTriggered() {}

        // Disables the capture button and switches the flipper to child 2 while imageCaptured
        // runs; the work runs in the view model's scope, so it can outlive this fragment.
        override fun onPictureTaken(orientation: Int, outputFile: File) =
            this@GeniusCaptureFragment.run {
                binding.let {
                    (it.captureInclude as ImageCaptureBinding).imageCaptureButton.isEnabled = false
                    (it.captureInclude as ImageCaptureBinding).imageCaptureFlipper.displayedChild = 2

                }

                scanViewModel.viewModelScope.launch {
                    imageCaptured(scanViewModel, currentPageLazy.value) {
                        // Navigates only if the fragment is still attached with a view, since the
                        // coroutine can finish after the screen is gone.
                        if (isAdded && view != null) findNavController().navigate(
                            resId = R.id.action_geniusCaptureFragment_to_scanProcessingFragment,
                            args = Bundle(),
                            navOptions = null
                        )
                    }
                }
                // The expression body must return Unit, and launch returns a Job.
                Unit
            }

    }


    /**
     * Only acts on RESULT_OK with a non-null URI that has a path; the image is saved in the cache
     * under the current page's enhanced image name, and that page becomes the view model's current
     * page for the processing screen.
     */
    private val imageUploadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        activityResult.takeIf { it.resultCode == Activity.RESULT_OK }?.data?.data?.let { uri ->
            uri.path?.let {
                fileManager.value.saveToCache(uri, currentPageLazy.value.enhancedImage.name)
                scanViewModel.currentPage = currentPageLazy.value
                findNavController().navigate(
                    resId = R.id.action_geniusCaptureFragment_to_scanProcessingFragment,
                    args = Bundle(),
                    navOptions = null
                )
            }
        }
    }

    /**
     * Copies the picked file into the cache directory under the last segment of its URI path, e.g.
     * "/tree/a/report.pdf" becomes "report.pdf".
     */
    private val fileUploadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        activityResult.takeIf { it.resultCode == Activity.RESULT_OK }?.data?.data?.let { uri ->
            uri.path
                ?.let { path ->
                    fileManager.value.apply {
                        copyUriToFile(
                            uri, destination = File(
                                getCacheDir(),
                                path.substringAfterLast("/")
                            )
                        )
                    }
                    // Builds the same cache File again and keeps its path, which becomes the path
                    // of the new page.
                    File(fileManager.value.getCacheDir(), path.substringAfterLast("/")).toUri().path!!
                }
                ?.run {
                    // Every uploaded file is added as a PDF. It then goes straight to
                    // confirmation without the processing screen.
                    scanViewModel.documents += ScanPage(this, mimeType = MimeType.PDF)
                    findNavController().navigate(
                        resId = R.id.action_geniusCaptureFragment_to_confirmationScanFragment,
                        args = Bundle(),
                        navOptions = null
                    )
                }
        }
    }

    internal val scanFragment = lazy {
        // The layout must hold a ScanFragment under this id, or the cast throws; first use is in
        // onResume, after the view is created.
        childFragmentManager.findFragmentById(R.id.scanFragment) as ScanFragment
    }

    private val fileManager = lazy { FileSaver(requireContext(), resources) }

    /**
     * One Page per fragment instance, shared by the camera path and the image upload path.
     */
    internal val currentPageLazy = lazy { Page.PageFactory.create(fileManager.value) }

    private val scanCaptureFragment = ScanCaptureFragment()

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to content that can be opened
     * as a stream of the given MIME type.
     */
    private fun launchPicker(mimeTypeText: DocumentMimeTypes) =
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeTypeText.mimeType
        }.run {
            when (mimeTypeText) {
                DocumentMimeTypes.GALLERY_TYPE -> imageUploadLauncher.launch(this)
                DocumentMimeTypes.DOCUMENT_TYPE -> fileUploadLauncher.launch(this)
            }.let {
                Unit
            }
        }

    override fun onDestroyView() {
        // The binding is dropped first; the listener and focus indicator are then removed from the
        // child fragment, so it no longer holds the view's focus indicator or this fragment.
        _binding = null
        scanFragment.value.setBorderDetectorListener(null)
        scanFragment.value.setFocusIndicator(null)
        super.onDestroyView()
    }

    companion object {
        const val UNUSED_FLAG = 0
    }

}
