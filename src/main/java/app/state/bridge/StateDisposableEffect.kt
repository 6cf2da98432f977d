/*
 * Bridges a LiveData into a Compose MutableState. Running the effect registers a StateObserver
 * that copies every emitted value into the state. It then returns a StateDisposable built from the
 * same LiveData and observer, so disposal works on exactly the observer registered here.
 */
package app.state.bridge

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class StateDisposableEffect(
    val owner: LiveData<Any?>,
    val lifecycleOwner: LifecycleOwner,
    val state: MutableState<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val observer = StateObserver(state)
        // Observation is bound to lifecycleOwner, so LiveData delivers values only while that
        // owner is at least started and drops the observer when it is destroyed.
        owner.observe(lifecycleOwner, observer)
        return StateDisposable(owner, observer)
    }
}
