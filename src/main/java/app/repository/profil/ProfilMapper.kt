/*
 * Turns the backend's JsonProfil into a Profil. Names, flags, address and tracking codes are
 * copied across field by field. Each capability is true only when its code is in the
 * habilitations. Beneficiaries and the mobile go through their own mappers.
 */
package app.repository.profil

import app.documents.Profil
import com.fendedex.espaceclient.data.dto.JsonProfil
import mappers.toBeneficiaire

/**
 * Builds the profile from the backend's answer; the capabilities come from its habilitations.
 */
class ProfilMapper {
    /**
     * A null mobile stays null, and each backend beneficiary gives one Beneficiaire, in the same
     * order.
     */
    internal fun toProfil(json: JsonProfil): Profil = Profil(
        nom = json.nom,
        prenom = json.prenom,
        idAssure = json.idAssure,
        isRadieDepuisMoins2ans = json.santeRadieMoins2Ans,
        hasSimulateur = json.hasSimulateur,
        hasAutoDocProcessCapability = HABILITATION_DOC_PROCESS in json.habilitations,
        isEligiblePsv = HABILITATION_PSV in json.habilitations,
        hasDevis = HABILITATION_RESTIT_DEVIS in json.habilitations,
        hasWallet = HABILITATION_WALLET in json.habilitations,
        address = json.address,
        codesOg = json.tracking.codesOg,
        beneficiaries = json.beneficiaires.map { it.toBeneficiaire() },
        mobile = json.mobile?.toMobile(),
    )

    /**
     * These codes are looked up with `in`, so a habilitation only counts when its string matches
     * exactly, including case.
     */
    companion object {
        const val HABILITATION_DOC_PROCESS = "DOC_PROCESS"
        const val HABILITATION_PSV = "PSV"
        const val HABILITATION_RESTIT_DEVIS = "RESTIT_DEVIS"
        const val HABILITATION_WALLET = "WALLET"
    }
}
