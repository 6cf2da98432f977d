/*
 * Runs a document-capture screen around a child ScanFragment: it asks for camera permission,
 * configures the scanner, and sends captured or picked files to ScannerCaptureViewModel before
 * moving on with stepState. onViewCreated creates the FileSaver and the Page, and watches the view
 * model's loading and error values. onResume sets up the scanner and starts the camera only when
 * permission is already granted; otherwise the permission launcher starts it. binding only exists
 * between onCreateView and onDestroyView, and every callback reaches it through binding!!.
 */
package com.fendedex.espaceclient.app.demande.scan.capture

import app.analytics.wrapper.AnalyticsWrapper.InteractionEvent
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.core.net.toUri
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.geniusscansdk.camera.ScanFragment
import com.fendedex.espaceclient.R
import binding.ImageCaptureBinding
import binding.ScanCaptureFragmentBinding
import app.documents.Page
import app.ui.FileSaver
import java.io.File
import scancapture.ScannerBorderListener

class ScannerCaptureFragment : ScannerCaptureFragmentBase(),
    ScanFragment.CameraCallbackProvider, ScanCaptureFragment.ScanCaptureCallback {

    companion object {
        /**
         * A single-entry array; every caller passes index 0, because RequestPermission takes one
         * permission string.
         */
        val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    internal val captureStateViewModel by viewModels<ScannerCaptureViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so any callback that fires outside the
     * view's lifetime throws at binding!!.
     */
    internal var binding: ScanCaptureFragmentBinding? = null

    /**
     * On denial, shows the permission container and points its button back at this launcher, so
     * the user can ask again as many times as needed.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                initializeCamera()
            } else {
                binding!!.cameraPermissionContainer.visibility = View.VISIBLE
                binding!!.askPermissionButton.setOnClickListener {
                    permissionLauncher.launch(CAMERA_PERMISSIONS[0])
                }
            }
        }

    /**
     * The lookup runs on first access, so that access must come after the layout holding the
     * scanFragment container has been inflated; before that the lookup gives null and the cast
     * throws.
     */
    val scanFragment: ScanFragment by lazy { childFragmentManager.findFragmentById(R.id.scanFragment) as ScanFragment }

    /**
     * Copies the picked image into the cache under both the page's original and enhanced names, so
     * the one file serves as both images, then goes to the next step with page. A result other
     * than OK, or a null uri, does nothing.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val uri = it.data?.data
                if (uri != null && uri.path != null) {
                    fileProvider.saveToCache(uri, page.originalImage.name)
                    fileProvider.saveToCache(uri, page.enhancedImage.name)
                    stepState.navigateToStep(this, Step.SCAN, parameter = page)
                }
            }
        }
    /**
     * For a uri path of "/document/Download/a.pdf", the cache file is named "a.pdf"; a path with
     * no slash is used whole. The file's uri goes to the view model and navigation targets
     * SELECTION.
     */
    private val pdfPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val uri = it.data?.data
                if (uri != null && uri.path != null) {
                    val fileName = uri.path!!.substringAfterLast("/")
                    fileProvider.copyUriToFile(uri, File(fileProvider.getCacheDir(), fileName))
                    val file = File(fileProvider.getCacheDir(), uri.path!!.substringAfterLast("/"))
                    captureStateViewModel.onPdfUploaded(file.toUri())
                    stepState.navigateToStep(this, Step.SCAN, Step.SELECTION)
                }
            }
        }

    private lateinit var fileProvider: FileSaver
    internal lateinit var page: Page

    override fun getStep() = Step.SCAN

    /**
     * A PDF document type restricts the picker to "application/pdf", and any other type allows any
     * image; the enum then chooses which launcher gets the result.
     */
    private fun launchDocumentPicker(document: DocumentType) {

        val intent =
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type =
                    if (document.getMimetype() == "application/pdf") "application/pdf" else "image/*"
            }
        when (document) {
            DocumentType.IMAGE -> imagePickerLauncher.launch(intent)
            DocumentType.PDF -> pdfPickerLauncher.launch(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ScanCaptureFragmentBinding.inflate(layoutInflater, container)
        binding!!.apply {
            this.borderBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height += 0
            }
        }
        return binding!!.root
    }

    /**
     * Scanner settings and the border listener are applied again on every resume.
     */
    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(37)
        scanFragment.setOverlayColorResource(R.color.cerulean_blue)
        scanFragment.setPreviewAspectFill(true)
        scanFragment.setRealTimeDetectionEnabled(true)

        scanFragment.setFocusIndicator(binding!!.focusIndicator)
        scanFragment.setAutoTriggerAnimationEnabled(true)
        scanFragment.setBorderDetectorListener(
            ScannerBorderListener(
                this, scanFragment
            )
        )

        // The capture button takes the picture.
        (binding!!.captureInclude as ImageCaptureBinding).imageCaptureButton.setOnClickListener(app.clicks.ClickDispatcher(7, this))

        // Without permission the camera stays off until permissionLauncher reports a grant.
        if (PermissionChecker.checkSelfPermission(
                requireContext(), CAMERA_PERMISSIONS[0]
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            initializeCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the request session only when the parent back stack holds at most one entry.
        if (parentFragmentManager.backStackEntryCount<=1) {
            captureStateViewModel.reinitDemandeSession()
        }

        // The container stays visible until initializeCamera hides it.
        if (PermissionChecker.checkSelfPermission(
                requireContext(), CAMERA_PERMISSIONS[0]
            ) != PermissionChecker.PERMISSION_GRANTED
        ) {
            binding!!.cameraPermissionContainer.visibility = View.VISIBLE
        }

        // Both must exist before either picker returns, since the picker results use fileProvider
        // and page, which are lateinit.
        fileProvider = FileSaver(requireContext(), resources)
        page = Page.PageFactory.create(fileProvider)

        captureStateViewModel.loading.observe(
            viewLifecycleOwner,
            ::updateLoadingState
        )

        captureStateViewModel.error.observe(
            viewLifecycleOwner,
            ::onError
        )

        binding!!.askPermissionButton.setOnClickListener {
            permissionLauncher.launch(CAMERA_PERMISSIONS[0])
        }

        binding!!.uploadDocumentButton.setOnClickListener {
            app.listeners.ViewClickHandler(9, this).onClick(it)
        }
    }

    /**
     * Leaves the capture button enabled and the flipper on child 0, the same idle state
     * updateLoadingState(false) produces.
     */
    fun initializeCamera() {
        binding!!.cameraPermissionContainer.visibility = View.GONE
        scanFragment.initializeCamera()
        (binding!!.captureInclude as ImageCaptureBinding).imageCaptureButton.isEnabled = true
        (binding!!.captureInclude as ImageCaptureBinding).imageCaptureFlipper.displayedChild = 0
    }

    override fun getCameraCallback(): ScanFragment.Callback {
        return object : ScanFragment.Callback {


            override fun onCameraReady() {}

            override fun onPreviewFrame(
                data: ByteArray, width: Int, height: Int, rotationDegrees: Int
            ) {
            }

            /**
             * Puts the button into the loading state (disabled, child 2) and passes page, not the
             * output file, to the view model, which then drives updateLoadingState.
             */
            override fun onPictureTaken(
                pageNumber: Int, output: File
            ) {
                (binding!!.captureInclude as ImageCaptureBinding).imageCaptureButton.isEnabled = false
                (binding!!.captureInclude as ImageCaptureBinding).imageCaptureFlipper.displayedChild = 2
                captureStateViewModel.onPictureTaken(page)
            }

            override fun onShutterTriggered() {}

            override fun onCameraFailure() {}
        }
    }

    /**
     * Detaches the focus indicator and border listener before binding is cleared, so the scanner
     * no longer points at views from the destroyed hierarchy.
     */
    override fun onDestroyView() {
        scanFragment.setFocusIndicator(null)
        scanFragment.setBorderDetectorListener(null)
        super.onDestroyView()
        binding = null
    }

    /**
     * Image and PDF upload log the same event and differ only in the document type passed to the
     * picker.
     */
    override fun onImageUploadClicked() {
        analyticsWrapper.trackEvent(
            InteractionEvent.ON_CLIC_UPLOAD
        )
        launchDocumentPicker(DocumentType.IMAGE)
    }

    override fun onPdfUploadClicked() {
        analyticsWrapper.trackEvent(
            InteractionEvent.ON_CLIC_UPLOAD
        )
        launchDocumentPicker(DocumentType.PDF)
    }

    /**
     * Shows the capture button's loading child while loading, and gives the button back after.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        val capture = binding!!.captureInclude as ImageCaptureBinding
        capture.imageCaptureButton.isEnabled = !isLoading
        capture.imageCaptureFlipper.displayedChild = if (isLoading) 2 else 0
    }

    /**
     * Any non-null error shows one generic message; a null value is ignored.
     */
    private fun onError(error: Throwable?) {
        if (error != null) {
            Snackbar.make(binding!!.rootLayout, getString(R.string.home_default_error), Snackbar.LENGTH_LONG).show()
        }
    }

}
