/*
 * Shows one suivi tab as a paged list: remboursements, devis or demandes, chosen by the integer
 * type argument. Once the view exists, it attaches a SuiviScrollListener and a
 * SuiviNotificationAdapter, loads page 0 and feeds uiState into a HomeSuiviStateObserver. Later
 * pages come back through loadSuivi from the scroll listener, and onReload starts again at page 0.
 */
package app.home.suivi

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviStateObserver
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel
import binding.LinearFrameBinding
import javax.inject.Inject

/**
 * Fragment for the content of a suivi page tab, displaying one type of
 * items: remboursement, devis or demande
 */
class HomeSuiviFragment : BaseSuiviFragment() {

    var type = DEFAULT_TYPE

    private val viewModel by viewModels<HomeSuiviViewModel>()

    private var _binding: LinearFrameBinding? = null

    /**
     * Throws before onCreateView or after onDestroyView, so only use it while the view exists.
     */
    val binding get() = _binding!!

    lateinit var adapter: SuiviNotificationAdapter

    lateinit var scrollListener: SuiviScrollListener

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = LinearFrameBinding.inflate(layoutInflater, container, false)
        // A missing argument or a null bundle both give 0, the remboursement list.
        type = this.arguments?.getInt("type") ?: 0
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Done before the binding is cleared, because the getter throws once _binding is null.
        binding.innerLayout.clearOnScrollListeners()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener starts at page 1 because page 0 is loaded directly below.
        scrollListener =
            SuiviScrollListener(
                this,
                binding.innerLayout.layoutManager
            )
                .apply { this.currentPage = 1 }
        binding.innerLayout.addOnScrollListener(scrollListener)
        adapter = SuiviNotificationAdapter(
            SuiviItemListener(this)
        )
        binding.innerLayout.adapter = adapter

        loadSuivi(0)
        binding.secondaryView.removeAllViews()
        val observer = HomeSuiviStateObserver(this)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view gets a new observer.
        viewModel.uiState.observe(viewLifecycleOwner, observer)
    }

    fun loadSuivi(page: Int) {
        // A type outside 0 to 2 fetches nothing.
        when (type) {
            0 -> viewModel.fetchRemboursements(page)
            1 -> viewModel.fetchDevis(page)
            2 -> viewModel.fetchDemandes(page)
        }
    }

    override fun onReload() {
        loadSuivi(0)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
