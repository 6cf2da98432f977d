/*
 * Lifecycle observer that, on every ON_START, calls its three callbacks with false in order:
 * first, second, third. All other events are ignored, so its only job is resetting three boolean
 * flags whenever the owner starts.
 */
package com.fendedex.espaceclient.app.psv.appointment.address;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AddressViewKt$AddressView$5$9$observer$1 implements LifecycleEventObserver {

    //<editor-fold desc="Fields">
    public final Function1<Boolean, Unit> firstCallback;

    public final Function1<Boolean, Unit> secondCallback;

    public final Function1<Boolean, Unit> thirdCallback;
    //</editor-fold>

    public AddressViewKt$AddressView$5$9$observer$1(Function1<? super Boolean, Unit> firstCallback, Function1<? super Boolean, Unit> secondCallback, Function1<? super Boolean, Unit> thirdCallback) {
        // The casts only narrow the wildcard types, and each callback is only ever passed false.
        this.firstCallback = (Function1<Boolean, Unit>) firstCallback;
        this.secondCallback = (Function1<Boolean, Unit>) secondCallback;
        this.thirdCallback = (Function1<Boolean, Unit>) thirdCallback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.firstCallback.invoke(false);
            this.secondCallback.invoke(false);
            this.thirdCallback.invoke(false);
        }
    }
}
