/*
 * Base view model for the tree screens. launchItem runs SoinItemSelectedContinuation for the
 * chosen item in a coroutine on the injected dispatcher, tied to viewModelScope so that clearing
 * the model cancels it.
 */
package app.demande.arborescence

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documents.CareItem
import app.repository.DevisRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

abstract class ArborescenceViewModel(
    val dispatcher: CoroutineDispatcher,
    @JvmField val sessionRepository: DevisRepository
): ViewModel() {
    open fun launchItem(item: CareItem) = viewModelScope.launch(dispatcher) {
        SoinItemSelectedContinuation(item, this@ArborescenceViewModel, null).invokeSuspend(Unit)
    }
}
