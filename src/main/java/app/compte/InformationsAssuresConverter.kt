/*
 * Declares the conversion of an InformationsAssuresResponse into the InformationsAssures model.
 */
package app.compte

import com.fendedex.espaceclient.data.dto.compte.InformationsAssuresResponse
import com.fendedex.espaceclient.model.compte.InformationsAssures

interface InformationsAssuresConverter {
    fun toInformationsAssures(response: InformationsAssuresResponse): InformationsAssures
}
