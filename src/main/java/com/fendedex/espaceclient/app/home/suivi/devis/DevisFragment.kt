/*
 * Shows one devis, whose id comes from the navigation arguments, and lets the user open its detail
 * screen or download its PDF. The view model loads the devis when the view is created and again
 * whenever a sheet is dismissed. Its state LiveData goes to a DevisObserver built with this
 * fragment, so that observer can reach the public helpers below. PDF fetching is gated by the
 * write-storage permission, requested through a launcher. The view binding is held only between
 * onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.home.suivi.devis

import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.AnalyticsWrapper.InteractionEvent.CLICK_DETAIL_DEVIS
import app.analytics.wrapper.AnalyticsWrapper.InteractionEvent.CLICK_DETAIL_TELECHARGER
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import binding.DevisBinding
import app.devis.hilt.DevisFragmentArgs
import app.devis.hilt.HiltDevisFragment
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import app.devis.DevisDetail

@AndroidEntryPoint
class DevisFragment : HiltDevisFragment() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The devis view model is scoped to this fragment, while homeViewModel is shared with the
     * hosting activity.
     */
    private val viewModel: DevisViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Built on first use with French formatting, so 1234.5 renders as "1 234,5" with a comma
     * decimal.
     */
    val numberFormat: NumberFormat by lazy {
        NumberFormat.getInstance(Locale.FRANCE)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    var binding: DevisBinding? = null

    /**
     * Read lazily on first access; requireArguments throws if the fragment was started without an
     * arguments bundle.
     */
    val devisId: String by lazy {
        DevisFragmentArgs.fromBundle(requireArguments()).idDevis
    }

    /**
     * Reloads the same devis after the sheet closes, so the displayed state is fetched fresh.
     */
    override fun onSheetDismissed() {
        viewModel.fetchDevis(devisId)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The base class result is ignored; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DevisBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(96)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchDevis(devisId)
        val devisObserver = DevisObserver(this)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is cleared.
        viewModel.state.observe(viewLifecycleOwner, devisObserver::invoke)
        binding!!.apply {
            devisBackButton.setOnClickListener { navigateBack() }
        }
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    fun navigateToDevisDetail(devisDetail: DevisDetail) {
        analyticsWrapper.trackEvent(CLICK_DETAIL_DEVIS, devisDetail.titre)
        // Only devisId is passed on; devisDetail is used here just for the analytics title.
        findNavController().navigate(
                R.id.action_suiviFragment_to_devisDetailFragment, bundleOf(
                "idDevis" to devisId
        )
        )
    }

    /**
     * Chooses one of three paths. If permission is granted, it tracks the download and fetches. If
     * a rationale is due, it shows a snackbar whose action requests the permission. Otherwise it
     * requests the permission directly.
     */
    fun handlePdfOperations(devisDetail: DevisDetail) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
        ) {

            analyticsWrapper.trackEvent(
                    CLICK_DETAIL_TELECHARGER,
                    devisDetail.titre
            )
            viewModel.fetchPdf(devisId)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        ) {

            binding!!.let {
                Snackbar.make(
                        binding!!.root, getString(R.string.devis_pdf_permission), Snackbar
                        .LENGTH_LONG
                ).setAction(
                        R.string.devis_pdf_permission_action
                ) {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }.show()
            }
        } else {

            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must run before the
     * fragment is started. A grant here fetches the PDF without the download analytics event.
     */
    private val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

                if (isGranted) {
                    viewModel.fetchPdf(devisId)
                } else {

                    // A denial reuses the rationale message but offers no retry action.
                    showSnackbar(R.string.devis_pdf_permission)
                }
            }

    fun showSnackbar(@StringRes messageResId: Int) {
        Snackbar
                .make(
                        binding!!.root, getString(messageResId),
                        Snackbar.LENGTH_LONG
                )
                .show()
    }

    /**
     * getTabAt returns null for an index outside the tab range, in which case the call does
     * nothing.
     */
    fun highlightTab(tabIndex: Int, @ColorRes colorResId: Int) {
        binding!!.devisBottomIndicator
                .getTabAt(tabIndex)
                ?.view
                ?.setBackgroundColor(ContextCompat.getColor(requireContext(), colorResId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops this fragment from holding views past their lifecycle.
        binding = null
    }
}
