package question

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.obrinia.ObriNiaDialog

/**
 * The Point Vision question of the appointment search, called with the caller's composer: yes
 * picks a Point Vision centre, no any ophthalmologist.
 */
@Suppress("UNCHECKED_CAST")
fun YesNoQuestion(onYes: () -> Unit, onNo: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    // ObriNiaDialog with both answers; a composable lambda runs as (Composer, Int) -> Unit.
    val content: @Composable () -> Unit = {
        ObriNiaDialog(onCenterObriNiaClick = onYes, onAllOphthalmologistClick = onNo)
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
