/*
 * Click handler for a settings row switch: it flips switchState unless blockAutoSwitch is set,
 * then always calls onSwitchChanged.
 */
package com.fendedex.espaceclient.app.utils.view

import androidx.compose.runtime.MutableState

class SwitchClickAction(
    private val row: CompteSettingsRow,

    private val switchState: MutableState<Boolean>

) : () -> Unit {
    override fun invoke() {
        if (!row.blockAutoSwitch.value) {
            switchState.value = !switchState.value
        }
        row.onSwitchChanged.invoke()
    }
}
