/*
 * Turns each CguViewModel state into a change on CguActivity's screen. The loading animation is
 * visible only for LoadingState. ErrorState goes to showError, and SuccessState opens
 * HomeActivity.
 */
package com.fendedex.espaceclient.app.cgu

import android.content.Intent
import android.view.View
import com.fendedex.espaceclient.app.home.HomeActivity

class CguStateObserver(private val activity: CguActivity) : Function1<CguViewModel.UiState?, Unit> {
    override fun invoke(uiState: CguViewModel.UiState?) {
        with(activity.binding!!.progressView.animationView) {
            // Any other state, including null, hides the animation.
            visibility = if (uiState is CguViewModel.UiState.LoadingState) View.VISIBLE else View.GONE
        }

        if (uiState is CguViewModel.UiState.ErrorState) activity.showError(activity)
        if(uiState is CguViewModel.UiState.SuccessState) {
            activity.startActivity(
                Intent(
                    activity,
                    HomeActivity::class.java
                ))
            // Once home is launched, the terms screen and the activities beneath it that share its
            // affinity are closed.
            activity.finishAffinity()
        }
    }
}
