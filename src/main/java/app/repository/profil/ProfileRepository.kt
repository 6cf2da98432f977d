package app.repository.profil

import app.documents.Beneficiaire
import app.documents.Profil
import app.documents.Site

/**
 * The user's profile, from the backend and kept in the preferences.
 */
interface ProfileRepository {
    suspend fun fetchIdAssure(): String?

    suspend fun getLocalStoredProfil(): Profil?

    suspend fun fetchProfil(request: Site): Profil?

    suspend fun getBeneficiaries(request: Site): List<Beneficiaire>?

    fun getCodesOg(): String?
}
