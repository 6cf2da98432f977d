/*
 * Asks the router for a step on the given dispatcher and publishes the returned step as a NextStep
 * through LiveData.
 */
package app.ui.demande2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documents.DemandeStep
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import routing.DemandeRouter

abstract class StepViewModel(
    val dispatcher: CoroutineDispatcher,
    val router: DemandeRouter
) : ViewModel() {
    data class NextStep(val step: DemandeStep)
    val nextStep = MutableLiveData<NextStep>()

    fun goToStep(step: DemandeStep) {
        viewModelScope.launch(dispatcher) {
            // postValue is used because this code may run off the main thread; rapid posts may
            // coalesce.
            nextStep.postValue(NextStep(router.navigate(step)))
        }
    }
}
