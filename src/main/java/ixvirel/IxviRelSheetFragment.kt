package ixvirel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.wrapper.AnalyticsWrapper
import app.devis.hilt.DispatchingClickListener
import app.listeners.ClickDispatcher
import app.ui.listeners.ClickHandler
import binding.IxviRelSheetBinding
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import javax.inject.Inject

/**
 * The appointment choice sheet of the PSV home: book with a professional, the ophthalmologist
 * shortcut (Kalixia) or a teleconsultation. Each choice is handled by the shared click
 * dispatchers, which act on the home view model and dismiss the sheet.
 */
class IxviRelSheetFragment : DemandeSheetBase() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    val homeViewModel: HomeViewModel by activityViewModels()

    val viewModel: HomeViewModel get() = homeViewModel

    var binding: IxviRelSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IxviRelSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.psvButton.setOnClickListener(ClickHandler(27, this))
        binding.kalixiaButton.setOnClickListener(DispatchingClickListener(8, this))
        // Any index past the dispatcher's numbered branches is the teleconsultation choice.
        binding.visioButton.setOnClickListener(ClickDispatcher(29, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
