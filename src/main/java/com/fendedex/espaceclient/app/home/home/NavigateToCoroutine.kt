/*
 * Holds one HomeAction and, when navigate() is called, posts it as a NavigationState to the view
 * model's mutableState.
 */
package com.fendedex.espaceclient.app.home.home

import app.ui.NavigationState

class NavigateToCoroutine(
    private val viewModel: HomeViewModel,
    private val navigationTarget: HomeViewModel.HomeAction
) {

    fun navigate() {
        viewModel.mutableState.value = NavigationState(navigationTarget)
    }
}
