package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.psv.appointment.address.AddressViewModel

/**
 * Follows the address step's back-stack entry: the start action runs on each start and the
 * addresses load again on each resume. Leaving the step resets the address state.
 */
internal class AddressDisposableEffect(
    private val backStackEntry: NavBackStackEntry,
    private val onStart: () -> Unit,
    private val viewModel: AddressViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = AddressLifecycleObserver(onStart, viewModel)
        backStackEntry.lifecycle.addObserver(observer)
        val resetAction = ResetAddressStateAction(viewModel)
        return scope.onDispose {
            backStackEntry.lifecycle.removeObserver(observer)
            resetAction.dispose()
        }
    }
}
