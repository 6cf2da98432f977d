/*
 * Builds the home screen on a view binding of main_fragment that lives only from onCreateView to
 * onDestroyView. It embeds HomeListFragment and shows the fetched user name in the title, then
 * plays the motion transition. It also starts the global notification fetch and shows a count
 * badge for beneficiairesLiveData. HomeViewModel is shared with the activity, and every view
 * observer uses viewLifecycleOwner, so no observer runs once the binding is cleared.
 */
package app.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.home.home.HomeListFragment
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import app.ui.listeners.ClickHandler
import com.fendedex.espaceclient.app.ui.listeners.SwitchCheckListener
import binding.HomeFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeFragment2: HomeFragmentBase() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val viewModel: HomeViewModel by activityViewModels()
    private var binding: HomeFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the screen view is logged once per fragment instance, not on every
        // view recreation.
        analyticsWrapper.logScreenView(84)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view that super returns is discarded; this method returns the binding root instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = HomeFragmentBinding.bind(layoutInflater.inflate(R.layout.main_fragment, container, false))

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.switchHome.setOnCheckedChangeListener(SwitchCheckListener(1, this))

        // Using the child fragment manager ties the list fragment's lifecycle to this fragment.
        childFragmentManager.beginTransaction()
            .add(R.id.cardsContent, HomeListFragment::class.java, null)
            .commit()

        // Bound to the view lifecycle, so fetchUserName runs once the view is observed and updates stop
        // when it is destroyed.
        liveData { emit(viewModel.fetchUserName()) }.observe(viewLifecycleOwner) {
            binding!!.homeTitle.text = getString(R.string.home_demande_title, it)
            binding!!.constraintLayout.transitionToEnd()
        }

        // The launch uses viewModelScope, so the fetch is not cancelled with this view and can
        // finish after the view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.fetchGlobalNotificationList()
        }

        // An empty list hides the badge. A list of 3 items shows "3". The click handler is set
        // again on each emission.
        viewModel.beneficiairesLiveData.observe(viewLifecycleOwner) { list ->
            val isVisible = list.isNotEmpty()
            if (isVisible) {
                binding!!.homePddConter.text = list.size.toString()
            }
            binding!!.homePddConter.visibility = if(isVisible) View.VISIBLE else View.GONE
            binding!!.homePddConter.setOnClickListener(ClickHandler(21, this@HomeFragment2))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not kept alive while the
        // fragment sits on the back stack.
        binding = null
    }
}
