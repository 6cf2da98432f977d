package app.compte

import androidx.activity.result.e
import app.infos.AddressInfo
import app.infos.PhoneInfo
import app.infos.JalvoVex
import com.google.android.gms.internal.measurement.f6_2
import com.fendedex.espaceclient.data.dto.compte.InformationsAssuresResponse
import com.fendedex.espaceclient.model.compte.InformationsAssures
import enums.EnumOrdinals
import labels.DevisLabels

class InformationsAssuresMapper : InformationsAssuresConverter {
    override fun toInformationsAssures(response: InformationsAssuresResponse): InformationsAssures {
        // A missing telephone yields an empty number and an empty prefix, never null.
        val phone = PhoneInfo(
            numero = response.telephone?.numero.orEmpty(),
            indicatif = response.telephone?.indicatif.orEmpty()
        )
        
        // Falls back to status 2 when no label matches
        val address = AddressInfo(
            value = response.detailsAdresse.valeur.orEmpty(),
            status = EnumOrdinals.values(2).find { e.b(it) == response.detailsAdresse.status } ?: 2
        )

        // IBAN and BIC are trimmed and upper-cased so server spacing or case doesn't matter. An
        // unmatched type falls back to 1 and an unmatched status to 3.
        val rib = response.ribs.map { source ->
            JalvoVex(
                titulaire = source.titulaire?.trim().orEmpty(),
                iban = source.iban?.trim()?.uppercase().orEmpty(),
                bic = source.bic?.trim()?.uppercase().orEmpty(),
                type = EnumOrdinals.values(3).find { DevisLabels.ribTypeLabel(it) == source.type } ?: 1,
                status = EnumOrdinals.values(4).find { f6_2.a(it) == source.status } ?: 3,
                names = source.names.orEmpty()
            )
        }

        // A null or unknown statutNoemie maps to DESACTIVE instead of failing.
        val noemieStatus = InformationsAssures.NoemieStatus.values().find {
            it.label == response.statutNoemie
        } ?: InformationsAssures.NoemieStatus.DESACTIVE

        return InformationsAssures(
            phone = phone,
            email = response.email.orEmpty(),
            address = address,
            noemieStatus = noemieStatus,
            rib = rib
        )
    }
}
