/*
 * Shows one scanned page as the second step of the scan flow, where the user can crop, rotate,
 * validate, re-capture or go back. The page comes in as a JSON navigation argument and is handed
 * to the view model in onViewCreated. After that the click listeners are wired and two observers
 * are attached to the view model's LiveData before analyse() is started. The binding exists only
 * between onCreateView and onDestroyView, and every binding!! access relies on that window.
 */
package com.fendedex.espaceclient.app.demande.scan.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.geniusscansdk.ui.BorderDetectionImageView
import com.geniusscansdk.ui.MagnifierBorderDetectionListener
import com.google.gson.Gson

import com.fendedex.espaceclient.R

import app.analytics.wrapper.AnalyticsWrapper
import databinding.HomeScannerImageProcessingActivityBinding
import app.documents.ImageFile
import app.documents.Page
import navigation.ExtraPageArgs
import navigation.ValidateAction
import app.ui.DebouncedClickListener
import app.ui.ViewClickAction

class DemandeScanProcessingFragment: DemandeScanProcessingFragmentBase() {

    internal val viewModel: DemandeScanProcessingViewModel by viewModels()

    // The page is passed as JSON in the "extraPage" navigation argument
    private val extraPage: Page by lazy {
        // Lazy, so the arguments are read and parsed on first access, which happens in
        // onViewCreated. requireArguments() throws if the fragment was created without arguments.
        Gson().fromJson(ExtraPageArgs.fromBundle(requireArguments()).extraPage, Page::class.java)
    }

    /**
     * Nullable because onDestroyView clears it, while the fragment instance itself can outlive its
     * view.
     */
    internal var binding: HomeScannerImageProcessingActivityBinding? = null
    lateinit var croppingImageView: BorderDetectionImageView
    lateinit var processingImageView: ImageView

    /**
     * Reports this screen to the base class as step 2.
     */
    override fun getStep() = 2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            HomeScannerImageProcessingActivityBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page must be set before anything reads viewModel.page, such as the recapture handler
        // and analyse().
        viewModel.page = extraPage
        croppingImageView = binding!!.cropping.croppingImageView
        processingImageView = binding!!.processing.processingImageView

        croppingImageView.setOverlayColorResource(R.color.corail)
        croppingImageView.setListener(MagnifierBorderDetectionListener(binding!!.cropping.magnifierView))
        // Starts the flipper on its first child, index 0.
        binding!!.processing.validateImageButtonViewFlipper.displayedChild = ZERO

        binding!!.processing.rotateButton.setOnClickListener {
            analyticsWrapper.trackEvent(
                event = AnalyticsWrapper.InteractionEvent.ON_CLIC_TOURNER
            )
            viewModel.rotateImage()
        }

        binding!!.cropping.validateCroppingButton.setOnClickListener {
            analyticsWrapper.trackEvent(
                event = AnalyticsWrapper.InteractionEvent.ON_CLIC_RECADRAGE_REALISE
            )
            // If the border view has no quadrilateral, the tap only logs the analytics event and
            // nothing is cropped.
            croppingImageView.quad?.let { activeQuadrilateral ->
                viewModel.cropImage(activeQuadrilateral)
            }
        }

        binding!!.processing.validateImageButton.setOnClickListener(
            DebouncedClickListener(ViewClickAction(ValidateAction(this)))
        )

        binding!!.processing.reinitCroppingButton.setOnClickListener {
            analyticsWrapper.trackEvent(
                event = AnalyticsWrapper.InteractionEvent.ON_CLIC_RECADRER
            )
            viewModel.reinitCropping()
        }
        binding!!.recaptureButton.setOnClickListener {
            // Passes this page's id to the capture screen.
            findNavController().navigate(
                DemandeScanProcessingFragmentDirections.actionProfessionnelDemandeScanProcessingFragmentToDemandeScanCaptureFragment(
                    captureState = CaptureState(pageId = viewModel.page.pageUuid)
                )
            )
        }
        binding!!.backButton.setOnClickListener { findNavController().popBackStack() }

        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed, and analyse() runs only after both are attached.
        viewModel.initialState.observe(viewLifecycleOwner, ProgressCounterObserver(this))

        viewModel.stateLiveData.observe(viewLifecycleOwner, ScanStateObserver(this))
        viewModel.analyse()

    }

    fun decodeImage(image: ImageFile): Bitmap {
        val options = BitmapFactory.Options()
        // A sample size of 2 halves each dimension, so a 4000x3000 file decodes to 2000x1500, a
        // quarter of the pixels.
        options.inSampleSize = 2
        val bitmap = BitmapFactory.decodeFile(image.absolutePath, options)
        return bitmap
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    internal companion object {
        private const val ZERO = 0

        /** The re-crop button: reports it and starts the cropping over. */
        fun startCropping(fragment: DemandeScanProcessingFragment) {
            // Does the same as the reinitCroppingButton handler in onViewCreated: it logs
            // ON_CLIC_RECADRER, then resets the cropping.
            fragment.analyticsWrapper.trackEvent(event = AnalyticsWrapper.InteractionEvent.ON_CLIC_RECADRER)
            fragment.viewModel.reinitCropping()
        }
    }
}
