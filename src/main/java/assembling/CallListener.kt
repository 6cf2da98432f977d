package assembling

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.viewmodel.hilt.HiltViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Generated-style base of DocumentTypeBottomSheetFragment: holds the sheet's component and the
 * view-model factory of Hilt's view models, and injects the sheet once attached.
 */
abstract class CallListener : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as DocumentTypeBottomSheetInjector)
                .injectDocumentTypeBottomSheetFragment(this as DocumentTypeBottomSheetFragment)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createForFragment(this, super.defaultViewModelProviderFactory)
}

/**
 * The component's injection of the document-type sheet.
 */
interface DocumentTypeBottomSheetInjector {
    fun injectDocumentTypeBottomSheetFragment(fragment: DocumentTypeBottomSheetFragment)
}
