/*
 * Checks how ErrorViewModelState maps to ErrorUiState. The default state is Loading. A finished
 * state with message 42 and two buttons becomes a FunctionalError carrying both. A finished state
 * without a message makes toUiState throw GenericServiceError.
 */
package app.error

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.error.GenericServiceError

@RunWith(RobolectricTestRunner::class)
class ErrorViewModelStateTest {
    @Test
    fun loadingThenFunctionalErrorAndAMissingMessageFails() {
        assertEquals(ErrorUiState.Loading, ErrorViewModelState().toUiState())
        val buttons = listOf(ErrorAction.FAQ, ErrorAction.RELEAD)
        assertEquals(
            ErrorUiState.FunctionalError(42, buttons),
            ErrorViewModelState(loading = false, message = 42, buttons = buttons).toUiState()
        )
        assertThrows(GenericServiceError::class.java) {
            ErrorViewModelState(loading = false, buttons = buttons).toUiState()
        }
    }
}
