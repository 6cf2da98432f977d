/*
 * Copies each field of a JSON beneficiary into the app model, renaming assurePrincipal,
 * initialesNomPrenom and codeCouleurPastille along the way.
 */
package mappers

import app.documents.Beneficiaire
import com.fendedex.espaceclient.data.dto.JsonBeneficiaire

fun JsonBeneficiaire.toBeneficiaire() = Beneficiaire(
    noPersonneGarantie = noPersonneGarantie,
    idRcu = idRcu,
    isAssurePrincipal = assurePrincipal,
    nom = nom,
    prenom = prenom,
    hasCarteTp = hasCarteTp,
    eligiblePdd = eligiblePdd,
    initial = initialesNomPrenom,
    codeColor = codeCouleurPastille,
    rang = rang,
    typeBeneficiaire = typeBeneficiaire,
)
