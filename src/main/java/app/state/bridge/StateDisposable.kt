package app.state.bridge

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Detaches the observer from the LiveData when the effect leaves the composition. */
class StateDisposable(val owner: LiveData<Any?>, val observer: Observer<Any?>) : DisposableEffectResult {
    override fun dispose() {
        owner.removeObserver(observer)
    }
}
