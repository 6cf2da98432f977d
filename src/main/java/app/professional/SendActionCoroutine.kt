/*
 * Sends two ParcoursItem entries through the view model's parcoursRepository: one under
 * DEBRANCHEMENT_PSV_MULTICRITERE for the booking service, one under
 * DEBRANCHEMENT_PSV_MULTICRITERE_SPECIALITE for the chosen specialty. The service name becomes a
 * code by substring test and the specialty slug by exact lowercase match. Both items go out in a
 * single call with the universe request. Being an extension, it relies on
 * ProfessionalDetailViewModel exposing parcoursRepository and universeRepository.
 */
package app.professional

import parcours.ParcoursItem
import parcours.ParcoursType
import com.fendedex.espaceclient.app.psv.appointment.detail.ProfessionalDetailViewModel

/**
 * Suspends until the send returns, so it must run in a coroutine; the service item always comes
 * first in the list and the specialty item second.
 */
suspend fun ProfessionalDetailViewModel.sendAction(serviceNameSource: String, slugSpeciality: String) {
    val itemList = mutableListOf<ParcoursItem>()

    // Préparation pour le debranchement psv multicriteres
    val psvService = ParcoursType.DEBRANCHEMENT_PSV_MULTICRITERE

    // Branches are tested top-down and the first hit wins, so "phone-doctolib" yields 0 rather
    // than 1; the test is case-sensitive, so "Doctolib" matches nothing and yields 4.
    val serviceNameCode = when {
        serviceNameSource.contains("phone") -> 0
        serviceNameSource.contains("doctolib") -> 1
        serviceNameSource.contains("maiia") -> 2
        serviceNameSource.contains("qare") -> 3
        else -> 4
    }
    val psvServiceParcours =
        ParcoursItem(code = psvService, valeur = serviceNameCode)
    itemList.add(psvServiceParcours)


    // Ajout de l'information sur la spéciallité choisie par l'utilisateur
    val psvSpeciality = ParcoursType.DEBRANCHEMENT_PSV_MULTICRITERE_SPECIALITE
    // Lowercasing lets "Cardiologue" and "cardiologue" both give 6; nothing is trimmed, so a slug
    // with surrounding spaces falls to the else branch.
    val slugLowerCase = slugSpeciality.lowercase()
    // Matching is exact, and close slugs get different codes: "chirurgien-orthopedique" gives 13
    // while "chirurgien-orthopedique-et-traumatologue" gives 12. An unlisted slug still sends an
    // item, with value -1.
    val psvSpecialityValue = when (slugLowerCase) {
        "chirurgien-orthopedique-et-traumatologue" -> 12
        "gynecologue-obstetricien" -> 1
        "laboratoire-polyvalent" -> 55
        "gastro-enterologue-et-hepatologue" -> 21
        "hematologue" -> 51
        "pharmacien" -> 71
        "medecin-esthetique" -> 53
        "geriatre" -> 46
        "chirurgien-urologue" -> 23
        "orthodontiste" -> 52
        "ophtalmologue" -> 5
        "dermatologue-et-venerologue" -> 18
        "medecin-du-sport" -> 22
        "laboratoire" -> 26
        "allergologue" -> 16
        "chirurgien-dentiste" -> 4
        "laboratoire-specialise-en-anatomo-pathologie" -> 56
        "radiologue" -> 9
        "laboratoire-analyse-covid" -> 66
        "cardiologue" -> 6
        "pneumologue" -> 31
        "psychiatre" -> 11
        "angiologue" -> 19
        "gynecologue-medical" -> 64
        "chirurgien-infantile" -> 28
        "medecin-specialise-en-medecine-nucleaire" -> 41
        "echographiste" -> 43
        "cancerologue" -> 42
        "orl" -> 3
        "rhumatologue" -> 8
        "medecin-de-la-reproduction" -> 62
        "chirurgien-plasticien" -> 35
        "medecin-generaliste" -> 2
        "gynecologue-medical-et-obstetricien" -> 65
        "chirurgien-vasculaire" -> 38
        "medecin-du-travail" -> 69
        "cancerologue-medical" -> 48
        "neurochirurgien" -> 36
        "chirurgien-orthopedique" -> 13
        "medecin-physique-et-readaptateur" -> 27
        "immunologiste" -> 68
        "laboratoire-de-biologie" -> 58
        "anatomo-cyto-pathologiste" -> 33
        "chirurgien-visceral" -> 32
        "medecin-biologiste" -> 37
        "gynecologue-endocrinien" -> 63
        "reanimateur-medical" -> 34
        "medecin-specialise-en-sante-publique-et-medecine-sociale" -> 54
        "geneticien" -> 45
        "chirurgien-orthopediste-de-la-main" -> 75
        "chirurgien-thoracique-et-cardio-vasculaire" -> 44
        "pedopsychiatre" -> 50
        "stomatologue" -> 57
        "laboratoire-specialise-en-analyses-medicales" -> 25
        "medecin-d-urgence" -> 70
        "chirurgien-cancerologue" -> 74
        "chirurgien-general" -> 20
        "neuropsychiatre" -> 39
        "radiotherapeute" -> 24
        "endocrinologue-diabetologue" -> 17
        "neurologue" -> 30
        "orthopediste-orthesiste" -> 73
        "chirurgien-maxillo-facial-et-stomatologue" -> 40
        "oncologue-hematologue" -> 67
        "phoniatre" -> 59
        "thermaliste" -> 47
        "medecin-de-la-douleur" -> 61
        "homeopathe" -> 14
        "chirurgien-maxillo-facial" -> 49
        "medecin-vasculaire" -> 72
        "nephrologue" -> 7
        "pediatre" -> 15
        "infectiologue" -> 60
        "medecin-specialise-en-medecine-interne" -> 10
        "anesthesiste" -> 29
        else -> -1
    }

    val psvSpecialityParcours =
        ParcoursItem(code = psvSpeciality, valeur = psvSpecialityValue)
    itemList.add(psvSpecialityParcours)

    // The universe request is read at send time. No exception is caught here, so a failure from
    // either call propagates to the caller.
    parcoursRepository.sendItems(itemList, universeRepository.getUniverseRequest())
}
