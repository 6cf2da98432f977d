/*
 * Shows the reimbursement details of one file in a ViewPager2. The details view model is scoped to
 * this fragment, and the home view model is shared with the activity and supplies Remote Config.
 * When the view is created, the fragment requests details using its navigation arguments and sets
 * up the pager. Each value that is later posted goes to a RemboursementsFetchedHandler bound to
 * this fragment. A retry reruns the same request, and the existing observer picks up the new
 * result.
 */
package com.fendedex.espaceclient.app.home.suivi.remboursementdetails

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.RemboursementDetailsFragmentBinding
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import app.reimbursement.BaseFragment
import app.reimbursement.RemboursementPageChangeListener
import app.reimbursement.RemboursementsFetchedHandler
import app.ui.AmountFormatter

@AndroidEntryPoint
class RemboursementFragment : BaseFragment() {
    companion object {
        @JvmField
        val position = 0
    }

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onRetry() {
        fetchDetails()
    }

    private var _binding: RemboursementDetailsFragmentBinding? = null
    var pagerAdapter: FragmentStateAdapter? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * The fragment is its own store owner, so the details view model lives as long as this
     * fragment and not the activity.
     */
    private val storeOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Uses the activity's store, factory and extras, so this is the same HomeViewModel instance
     * that the activity's other screens get.
     */
    val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    private val remboursementDetailsViewModel: RemboursementDetailsViewModel by createViewModelLazy(
        RemboursementDetailsViewModel::class,
        { storeOwner.viewModelStore },
        { (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    val amountFormatter by lazy { AmountFormatter() }

    private var selectedPosition = 0

    /** Whether the details link to the member's requests list: the Remote Config switch, read once the details show. */
    val redirectionEnabled by lazy {
        // Being lazy, the switch is read on first access and then kept; later Remote Config
        // updates do not change this flow.
        MutableStateFlow(homeViewModel.firebaseRemoteConfigWrapper.remoteConfig.getBoolean("remboursement_redirection_enabled"))
    }

    /** Index of the pager's last page; with several acts, the recap page after them. */
    var lastPageIndex = 0
    /**
     * Read once on first access; requireArguments throws if the fragment has no arguments bundle.
     */
    private val launchedFromNotification by lazy {
        val arguments = requireArguments()
        val args = RemboursementFragmentArgs.fromBundle(arguments)
        args.isLaunchedFromNotification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opening from a notification logs two screen views, 54 first and then 98; otherwise only
        // 98 is logged.
        if(launchedFromNotification){
            analyticsWrapper.logScreenView(54)
        }
        analyticsWrapper.logScreenView(98)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = RemboursementDetailsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because binding throws once _binding is null.
        binding.remboursementActesViewPager.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again whenever the view is recreated, for example when returning from the back
        // stack.
        fetchDetails()
        binding.remboursementActesViewPager.setPageTransformer { page, position ->
            // Shrinks the pages beside the current one
            page.scaleY = 1 - abs(position) * 0.15f
        }

        binding.remboursementActesViewPager.registerOnPageChangeCallback(RemboursementPageChangeListener(this))
        // Keeps up to three pages on each side of the current one created.
        binding.remboursementActesViewPager.offscreenPageLimit = 3
        val remboursementsFetchedHandler = RemboursementsFetchedHandler(this)
        // Tied to the view lifecycle, so the observer is removed in onDestroyView, and a recreated
        // view receives the latest value again.
        remboursementDetailsViewModel.details.observe(viewLifecycleOwner) {
            remboursementsFetchedHandler(it)
        }
    }

    private fun fetchDetails() {
        val arguments = requireArguments()
        val args = RemboursementFragmentArgs.fromBundle(arguments)
        // Only the date part of the timestamp is sent
        remboursementDetailsViewModel.fetchRemboursementDetails(
            args.numeroDossier,
            args.dateRemboursement.substringBefore("T")
        )
    }
}
