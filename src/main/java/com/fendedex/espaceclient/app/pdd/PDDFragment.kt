package com.fendedex.espaceclient.app.pdd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.analytics.wrapper.AnalyticsWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Host of the rights-continuation journey (PDD), reached from the home notification through
 * pdd_action. Its whole content is the PDDHomeScreen composable.
 */
@AndroidEntryPoint
class PDDFragment : BasePddFragment() {

    @Inject
    lateinit var analytics: AnalyticsWrapper

    // Emits once the user has signed in again from the reauthentication sheet, which reopens the
    // beneficiary step.
    val loginAlreadyDone = lazy { MutableSharedFlow<Boolean>(extraBufferCapacity = 1) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { PddContentComposable(this@PDDFragment)() }
        }
    }

    override fun onSheetDismissed() {
        loginAlreadyDone.value.tryEmit(true)
    }
}
