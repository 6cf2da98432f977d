/*
 * As a DisposableEffect body, registers a fresh PddNavControllerObserver for the view model and
 * beneficiary name on the owner's lifecycle. It returns a disposal that removes that same
 * observer, so no effect run leaves one behind.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.fendedex.espaceclient.app.pdd.confirmation.radiation.RadiationViewModel

class RadiationDisposableEffect(
    private val owner: LifecycleOwner,
    private val viewModel: RadiationViewModel,
    private val beneficiaryName: String
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = PddNavControllerObserver(viewModel, beneficiaryName)
        owner.lifecycle.addObserver(observer)
        return scope.onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
