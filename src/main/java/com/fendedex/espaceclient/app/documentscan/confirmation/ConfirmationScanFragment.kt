/*
 * Shows the confirmation step of a multi-page document scan, driven by the ScanViewModel that is
 * shared across the host activity. Each state emission shows or hides the page counter and the
 * add-page button, and picks the counter image. The add-page button pops back to the previous
 * navigation destination. The continue button returns the collected document items to the calling
 * activity and finishes it.
 */
package com.fendedex.espaceclient.app.documentscan.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.documentscan.ScanViewModel
import re.ScanAssemblingFragmentBinding
import sf.ZalrerenNavigator
import app.ui.TopInsetListener
import xc.ViewUtils

class ConfirmationScanFragment : ZalrerenNavigator() {

    /**
     * Scoped to the activity, so the document items gathered on earlier screens are still here
     * after popping back and coming forward again.
     */
    private val viewModel by activityViewModels<ScanViewModel>()

    private var _binding: ScanAssemblingFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ScanAssemblingFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, TopInsetListener(binding.container))

        viewModel.confirmationStateFlow
            .observe(viewLifecycleOwner) { confirmationState ->
                binding.assemblingCounterImageView.isVisible = confirmationState.hasPageCounter
                binding.assemblingAddPageButton.isVisible = confirmationState.isAddDocumentVisible
                binding.assemblingHeader.text = HtmlCompat.fromHtml(
                    getString(R.string.scan_assembling_lite_header),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding.assemblingAddPageButton.text = getString(confirmationState.assemblingButtonTitle)
                // Only indexes 1 to 5 have an image, so any other value, such as 0 or 6, leaves
                // whatever image was set before.
                when (confirmationState.currentPageIndex) {
                    1 -> binding.assemblingCounterImageView.setImageResource(R.drawable.ic_multipj_1sur5)
                    2 -> binding.assemblingCounterImageView.setImageResource(R.drawable.ic_multipj_2sur5)
                    3 -> binding.assemblingCounterImageView.setImageResource(R.drawable.ic_multipj_3sur5)
                    4 -> binding.assemblingCounterImageView.setImageResource(R.drawable.ic_multipj_4sur5)
                    5 -> binding.assemblingCounterImageView.setImageResource(R.drawable.ic_multipj_5sur5)
                }
            }

        binding.assemblingAddPageButton.setOnClickListener {
            // This only navigates; the activity-scoped view model keeps the pages already added.
            findNavController().popBackStack()
        }

        binding.assemblingContinueButton.setOnClickListener {
            val activity = requireActivity()

            val intent = Intent().apply {
                putExtra(
                    "DOCUMENT_LIST_KEY",
                    ViewUtils.toParcelables(*viewModel.documentItems.toTypedArray())
                )
            }
            // The result is set before finish so the caller receives RESULT_OK together with the
            // document list extra.
            activity.setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so clearing the binding here keeps the destroyed view
        // hierarchy from being retained.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The continue button's action: hands the pages back to the caller and finishes. */
        fun finishWithDocuments(fragment: ConfirmationScanFragment) = fragment.run {
            val intent = Intent().putExtra("DOCUMENT_LIST_KEY", ViewUtils.toParcelables(*viewModel.documentItems.toTypedArray()))
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }
}
