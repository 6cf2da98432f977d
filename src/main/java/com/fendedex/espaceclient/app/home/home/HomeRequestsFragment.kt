package com.fendedex.espaceclient.app.home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.home.ui.HomeActionClickListener
import app.home.ui.HomeFollowClickListener
import app.home.ui.HomeNotificationCountUpdater
import app.home.ui.HomeSendClickListener
import app.home.ui.HomeTitleUpdater
import com.fendedex.espaceclient.databinding.HomeRequestsFragmentBinding
import kotlinx.coroutines.launch

/**
 * The home's request section: a greeting, the global notification count (which opens the
 * notification sheet) and the send, follow, card and other-request entries.
 */
class HomeRequestsFragment : Fragment() {

    val viewModel: HomeViewModel by activityViewModels()

    lateinit var binding: HomeRequestsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeRequestsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sendButton.setOnClickListener(HomeSendClickListener(this, 0))
        binding.followButton.setOnClickListener(HomeFollowClickListener(this, 0))
        binding.cardButton.setOnClickListener(HomeActionClickListener(this, 0))
        binding.otherButton.setOnClickListener(HomeActionClickListener(this, 1))

        liveData { emit(viewModel.fetchUserName()) }.observe(viewLifecycleOwner, HomeTitleUpdater(this))
        viewModel.beneficiairesLiveData.observe(viewLifecycleOwner, HomeNotificationCountUpdater(this))
        viewModel.viewModelScope.launch { viewModel.fetchGlobalNotificationList() }
    }

    /**
     * Runs once the greeting is shown: the section moves to its end state.
     */
    fun onTitleUpdated() {
        binding.container.transitionToEnd()
    }
}
