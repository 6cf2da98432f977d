package app.listeners

import android.view.View

/**
 * A screen with a view that fades in and a button handled by [handleClick], as the listeners of
 * this package use it: [AnimatorUpdateDispatcher] kind 0 sets the view's alpha, [ClickDispatcher2]
 * kind 0 forwards the click.
 */
interface PddBeneficiaireState {
    val fadingView: View

    fun handleClick()
}
