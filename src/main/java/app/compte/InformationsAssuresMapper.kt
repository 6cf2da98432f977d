/*
 * Builds an InformationsAssures model from the account response and turns missing strings into
 * empty ones. The phone and email are copied as they are. For the address status and for each bank
 * entry's type and status, the code picks the candidate from EnumMatchers.ordinals whose
 * DevisLabels label equals the response text, and uses a fixed default when no candidate matches.
 * The Noemie status is matched on the enum value.
 */
package app.compte

import app.infos.AddressInfo
import app.infos.PhoneInfo
import app.infos.JalvoVex
import com.fendedex.espaceclient.data.dto.compte.InformationsAssuresResponse
import com.fendedex.espaceclient.model.compte.InformationsAssures
import app.dispatch.EnumMatchers
import labels.DevisLabels

class InformationsAssuresMapper : InformationsAssuresConverter {
    override fun toInformationsAssures(response: InformationsAssuresResponse): InformationsAssures {
        // A null telephone still yields a PhoneInfo, with both fields empty.
        val phone = PhoneInfo(
            numero = response.telephone?.numero.orEmpty(),
            indicatif = response.telephone?.indicatif.orEmpty()
        )
        
        // Falls back to status 2 when no label matches
        val address = AddressInfo(
            value = response.detailsAdresse.valeur.orEmpty(),
            status = EnumMatchers.ordinals(2).find { DevisLabels.addressStatusLabel(it) == response.detailsAdresse.status } ?: 2
        )

        // Produces one JalvoVex per response entry, in the same order, and an empty ribs list
        // gives an empty list. IBAN and BIC are trimmed at the ends and uppercased, so " ab12 "
        // becomes "AB12". An unmatched type falls back to 1 and an unmatched status to 3.
        val rib = response.ribs.map { source ->
            JalvoVex(
                titulaire = source.titulaire?.trim().orEmpty(),
                iban = source.iban?.trim()?.uppercase().orEmpty(),
                bic = source.bic?.trim()?.uppercase().orEmpty(),
                type = EnumMatchers.ordinals(3).find { DevisLabels.ribTypeLabel(it) == source.type } ?: 1,
                status = EnumMatchers.ordinals(4).find { DevisLabels.ribStatusLabel(it) == source.status } ?: 3,
                names = source.names.orEmpty()
            )
        }

        // Any statutNoemie that equals no enum value yields DESACTIVE.
        val noemieStatus = InformationsAssures.NoemieStatus.values().find {
            it.value == response.statutNoemie
        } ?: InformationsAssures.NoemieStatus.DESACTIVE

        return InformationsAssures(
            telephone = phone,
            email = response.email.orEmpty(),
            infoAssuresAdresse = address,
            statusNoemie = noemieStatus,
            ribs = rib
        )
    }
}
