/*
 * Shows one scanned page for review, letting the user adjust its crop outline, rotate it, or
 * validate it, and forwards each tap to ScanProcessingViewModel. The page comes from the
 * activity-scoped ScanViewModel and is copied into the fragment's view model when the view is
 * created. Once the analysis callback fires, the fragment observes the state LiveData:
 * ReadyToValidate shows the preview panel, Cropping shows the crop panel with its magnifier, and
 * Idle hands the page back and moves on to the confirmation screen.
 */
package com.fendedex.espaceclient.app.documentscan.process

import app.analytics.wrapper.AnalyticsWrapper
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewFlipper
import app.scan.ScanProcessingHiltBase
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.geniusscansdk.ui.BorderDetectionImageView
import com.geniusscansdk.ui.MagnifierBorderDetectionListener
import com.geniusscansdk.ui.MagnifierView
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.documentscan.ScanViewModel
import com.fendedex.espaceclient.databinding.ScannerImageProcessingFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.documents.ImageFile
import javax.inject.Inject
import app.ui.DebouncedClickListener
import app.ui.ViewClickAction

@AndroidEntryPoint
class ScanProcessingFragment : ScanProcessingHiltBase() {

    /**
     * Scoped to the hosting activity, so it is the instance shared with the other scan screens; it
     * supplies the page here and receives it back on Idle.
     */
    private val scanViewModel: ScanViewModel by activityViewModels()
    internal val viewModel: ScanProcessingViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; every !! access assumes the view currently
     * exists.
     */
    internal var binding: ScannerImageProcessingFragmentBinding? = null

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private lateinit var croppingImageView: BorderDetectionImageView

    private lateinit var processingImageView: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ScannerImageProcessingFragmentBinding.inflate(
            layoutInflater, container, false
        )
        val context: Context = requireContext()
        val res: Resources = resources
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.croppingImageView =
            this.binding!!.root.findViewById(R.id.croppingImageView)
        this.processingImageView =
            this.binding!!.root.findViewById(R.id.processingImageView)
        this.croppingImageView.setOverlayColorResource(R.color.corail)
        val magnifier =
            this.binding!!.root.findViewById<MagnifierView>(R.id.magnifierView)
        // Links the crop view to the magnifier; the magnifier only receives its bitmap later, in
        // the Cropping branch below.
        this.croppingImageView.setListener(MagnifierBorderDetectionListener(magnifier))
        // page is lateinit, so if the activity has no current page it stays unset and any later
        // read of it, such as on Idle, throws.
        this.scanViewModel.currentPage?.let { this.viewModel.page = it }
        this.binding!!.root.findViewById<ViewFlipper>(R.id.validateImageButtonViewFlipper)
            .displayedChild = INITIAL_INDEX

        this.binding!!.root.findViewById<View>(R.id.rotateButton).setOnClickListener {
            this.viewModel.rotate()
        }
        this.binding!!.root.findViewById<View>(R.id.validateCroppingButton).setOnClickListener {
            confirmCropping(this)
        }
        this.binding!!.root.findViewById<View>(R.id.reinitCroppingButton).setOnClickListener {
            this.viewModel.resetCropping()
        }
        val validateImageButton: View = this.binding!!.root.findViewById(R.id.validateImageButton)
        // Only this button goes through DebouncedClickListener; rotate, crop and reset launch a
        // new coroutine on every tap.
        validateImageButton.setOnClickListener(
            DebouncedClickListener(ViewClickAction { this.viewModel.validate() })
        )
        // Recapture pops this destination off the back stack, while the back button goes through
        // the activity's back dispatcher, so any registered back callbacks can handle it first.
        this.binding!!.recaptureButton.setOnClickListener {
            this.findNavController().popBackStack()
        }
        this.binding!!.backButton.setOnClickListener {
            this.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The observer is registered only once analysis completes, so no panel is updated before
        // then; being tied to viewLifecycleOwner, it is removed when the view is destroyed.
        this@ScanProcessingFragment.viewModel.onAnalyze {
            this@ScanProcessingFragment.viewModel.state.observe(
                this@ScanProcessingFragment.viewLifecycleOwner,
                Observer {
                    when (it) {
                        is ScanProcessingViewModel.UiState.ReadyToValidate -> {
                            this@ScanProcessingFragment.binding!!.imageProcessingViewFlipper
                                .displayedChild = INITIAL_INDEX
                            this@ScanProcessingFragment.processingImageView.setImageBitmap(
                                this@ScanProcessingFragment.loadBitmap(
                                    it.image
                                )
                            )
                            this@ScanProcessingFragment.processingImageView.invalidate()
                        }
                        is ScanProcessingViewModel.UiState.Cropping -> {
                            // The cropping panel is flipper child 1. The image file is decoded
                            // twice, so the magnifier and the crop view each hold their own
                            // Bitmap.
                            this@ScanProcessingFragment.binding!!.imageProcessingViewFlipper
                                .displayedChild = 1
                            this@ScanProcessingFragment.croppingImageView.quad = it.quadrangle
                            this@ScanProcessingFragment.binding!!.root.findViewById<MagnifierView>(R.id.magnifierView).setBitmap(
                                this@ScanProcessingFragment.loadBitmap(it.image)
                            )
                            this@ScanProcessingFragment.croppingImageView.setImageBitmap(
                                this@ScanProcessingFragment.loadBitmap(
                                    it.image
                                )
                            )
                            this@ScanProcessingFragment.croppingImageView.invalidate()
                            this@ScanProcessingFragment.analyticsWrapper.logScreenView(36)
                        }
                        // The navigation lambda is handed to ScanViewModel rather than run here,
                        // so reaching the confirmation screen depends on ScanViewModel invoking
                        // it.
                        ScanProcessingViewModel.UiState.Idle -> {
                            this@ScanProcessingFragment.scanViewModel.imageProcessFinished(
                                this@ScanProcessingFragment.viewModel.page,
                                {
                                    this@ScanProcessingFragment.findNavController().navigate(
                                        ActionOnlyNavDirections(
                                            R.id.action_scanProcessingFragment_to_confirmationScanFragment
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that the fragment keeps no reference to the destroyed views.
        this.binding = null
        super.onDestroyView()
    }

    /**
     * inSampleSize = 2 halves each dimension, so a 4000x3000 file decodes to 2000x1500, which is a
     * quarter of the pixels.
     */
    private fun loadBitmap(image: ImageFile): Bitmap {
        return BitmapFactory.Options().apply { inSampleSize = 2 }.let { options ->
            BitmapFactory.decodeFile(image.absolutePath, options)
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0

        // Handles a tap on the validate-cropping button.
        fun confirmCropping(fragment: ScanProcessingFragment) {
            fragment.analyticsWrapper.trackEvent(event = AnalyticsWrapper.InteractionEvent.ON_CLIC_RECADRAGE_REALISE)
            fragment.croppingImageView.quad?.let { fragment.viewModel.confirmCropping(quadrangle = it) }
        }
    }
}
