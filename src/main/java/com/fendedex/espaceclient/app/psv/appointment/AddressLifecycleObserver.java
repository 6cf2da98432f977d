/*
 * Lifecycle observer for the address screen that reacts to two events: on ON_START it runs the
 * supplied action, and on ON_RESUME it starts a coroutine in the address view model's scope that
 * runs LoadAddressCoroutine for that view model. Every other event is ignored.
 */
package com.fendedex.espaceclient.app.psv.appointment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import com.fendedex.espaceclient.app.psv.appointment.address.AddressViewModel;
import com.fendedex.espaceclient.app.psv.appointment.address.LoadAddressCoroutine;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

final class AddressLifecycleObserver implements LifecycleEventObserver {
    public final Function0<Unit> onStartAction;
    public final AddressViewModel viewModel;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_START: {
                this.onStartAction.invoke();
                break;
            }
            case ON_RESUME: {
                AddressViewModel addressViewModel = this.viewModel;
                // A new load is launched on each resume, so returning to the screen reloads the
                // address. The job belongs to viewModelScope and is cancelled when the view model
                // is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(addressViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new LoadAddressCoroutine(addressViewModel).invoke(continuation));
                break;
            }
            default:
                break;
        }
    }

    public AddressLifecycleObserver(Function0<Unit> onStartAction, AddressViewModel addressViewModel) {
        this.onStartAction = onStartAction;
        this.viewModel = addressViewModel;
    }
}
