/*
 * Displays a fetched card PDF as a vertical stack of page images. The fragment observes the view
 * model's uiState and flips between its loading, error and content children. On success it records
 * the file name, then renders every page of that file from app-private storage. The fetch starts
 * only when no state exists yet, and the share button reuses the recorded name to send the file to
 * another app.
 */
package com.fendedex.espaceclient.app.dalnoRio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.wrapper.AnalyticsWrapper
import base.BaseFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioViewModel.UiState
import dalnorio.DalnoRioFragmentArgs
import java.io.File
import javax.inject.Inject

/**
 * Shows the tiers-payant card (documentType 0) or the guarantees table (any other type) as PDF
 * pages, with a close and a share button.
 */
class DalnoRioFragment : BaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsWrapper

    private val viewModel: DalnoRioViewModel by viewModels()

    private val args by lazy {
        // The arguments are read lazily on first use, and requireArguments throws if the fragment
        // has none. A missing beneficiary id stays null here.
        DalnoRioFragmentArgs(requireArguments().getInt("documentType"), requireArguments().getString("idRcuBeneficiaire"))
    }

    /** The saved PDF, once the fetch has succeeded. */
    var fileName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dalno_rio_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flipper = view.findViewById<ViewFlipper>(R.id.dalnoRioFlipper)
        view.findViewById<View>(R.id.dalnoRioClose).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(R.id.dalnoRioShare).setOnClickListener { shareFile(this) }
        // LiveData hands its latest value to each new observer, so a recreated view shows the last
        // state again without a new fetch.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                UiState.LoadingState -> flipper.displayedChild = VIEW_LOADING
                UiState.ErrorState -> flipper.displayedChild = VIEW_ERROR
                is UiState.SuccessState -> {
                    fileName = state.fileName
                    showPages(view.findViewById(R.id.dalnoRioPages), File(requireContext().filesDir, state.fileName))
                    flipper.displayedChild = VIEW_CONTENT
                }
            }
        }
        // Only the first view of this view model starts the fetch. A null beneficiary id is sent
        // as an empty string.
        if (viewModel.uiState.value == null) {
            viewModel.onFetchCarte(args.documentType, args.idRcuBeneficiaire ?: "")
        }
    }

    private fun showPages(pages: LinearLayout, file: File) {
        // The list is cleared first so that rendering again, for example after the view is
        // recreated, does not append a second copy of the pages.
        pages.removeAllViews()
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            for (index in 0 until renderer.pageCount) {
                renderer.openPage(index).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(requireContext()).apply { adjustViewBounds = true; setImageBitmap(bitmap) })
                }
            }
        }
    }

    companion object {
        /**
         * displayedChild takes a child index, so these values pick the children of dalnoRioFlipper
         * by position.
         */
        const val VIEW_LOADING = 0
        const val VIEW_CONTENT = 1
        const val VIEW_ERROR = 2

        /** Shares the saved PDF through the app's file provider; nothing happens before it is saved. */
        @JvmStatic
        fun shareFile(fragment: DalnoRioFragment) {
            val name = fragment.fileName ?: return
            val context = fragment.requireContext()
            val uri = FileProvider.getUriForFile(context, "com.example.espaceclient.provider", File(context.filesDir, name))
            val send = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivity(Intent.createChooser(send, null))
        }
    }
}
