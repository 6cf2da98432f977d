/*
 * Observes a lifecycle in one of two modes chosen by type. Mode 0 releases the stored owner
 * through the OwnerReleaser on ON_DESTROY. Any other type passes the stored back stack entry to
 * state.b on ON_RESUME while the entry is still in the back stack, or on ON_DESTROY once it has
 * left it. The casts throw if owner and data don't match the type.
 */
package ui.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.b_2

// type selects which of the two observers this instance acts as
class LifecycleEventHandler(
    private val type:Int,
    private val owner:Any,
    private val data: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(type) {
            0 -> {
                val releaser = owner as OwnerReleaser
                val owner = data as ReleasableOwner
                if(event == Lifecycle.Event.ON_DESTROY) releaser.release(owner)
            }
            else -> {
                val n = owner as b_2
                val e = data as NavBackStackEntry
                if (event == Lifecycle.Event.ON_RESUME &&
                    n.state.backStack.value.contains(e)
                ) {
                    n.state.b(e)
                }
                if (event == Lifecycle.Event.ON_DESTROY &&
                    !n.state.backStack.value.contains(e)
                ) {

                    n.state.b(e)
                }
            }
        }
    }
}
