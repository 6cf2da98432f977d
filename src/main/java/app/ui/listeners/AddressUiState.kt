/*
 * Base of a bottom sheet. The first time it attaches, it injects itself through its Hilt fragment
 * component. View models it asks for come from Hilt's factory, wrapped around the default one. The
 * component must implement Injector and the instance must be a BounceBottomSheet, or the casts in
 * onAttach throw a ClassCastException.
 */
package app.ui.listeners

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.viewmodel.hilt.HiltViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Generated-style base of BounceBottomSheet: injects it through its component once attached, and
 * gives it the view-model factory of Hilt's view models.
 */
abstract class AddressUiState : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    interface Injector {
        fun injectBounceBottomSheet(sheet: BounceBottomSheet)
    }

    /**
     * Built on first use rather than at construction.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Set before injecting, so a sheet that is detached and attached again is not injected twice.
     */
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectBounceBottomSheet(this as BounceBottomSheet)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createForFragment(this, super.defaultViewModelProviderFactory)
}
