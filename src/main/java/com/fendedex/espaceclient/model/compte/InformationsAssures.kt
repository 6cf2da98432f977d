/*
 * Groups the telephone, email, address, NoemieStatus and ribs list into one immutable value kept
 * intact under code shrinking.
 */
package com.fendedex.espaceclient.model.compte

import androidx.annotation.Keep
import app.infos.AddressInfo
import app.infos.PhoneInfo
import app.infos.JalvoVex

@Keep
data class InformationsAssures(
    val telephone: PhoneInfo,
    val email: String,
    val infoAssuresAdresse: AddressInfo,
    val statusNoemie: NoemieStatus,
    val ribs: List<JalvoVex>,
) {

    /**
     * Each constant's value string matches its own name, for both DESACTIVE and ACTIVE.
     */
    enum class NoemieStatus(val value: String) {
        DESACTIVE("DESACTIVE"),
        ACTIVE("ACTIVE")
    }
}
