/*
 * When the Compose effect leaves, replaces the address view model's UI state with a freshly built
 * default AddressViewModelState, so the next visit starts from defaults.
 */
package com.fendedex.espaceclient.app.psv.appointment;

import androidx.compose.runtime.DisposableEffectResult;

import com.fendedex.espaceclient.app.psv.appointment.address.AddressViewModel;
import com.fendedex.espaceclient.app.psv.appointment.address.AddressViewModelState;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetAddressStateAction implements DisposableEffectResult {
    public final AddressViewModel viewModel;

    public ResetAddressStateAction(AddressViewModel addressViewModel) {
        this.viewModel = addressViewModel;
    }

    @Override
    public final void dispose() {
        // Each attempt builds a new default state and compares it against the value just read, so
        // a concurrent write only causes another pass.
        MutableStateFlow stateFlow = this.viewModel.uiStateFlow;
        // Retry until the current state has been swapped for a fresh one.
        do {
        } while (!stateFlow.compareAndSet(stateFlow.getValue(), new AddressViewModelState()));
    }
}
