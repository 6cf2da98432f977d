/*
 * Loads the user's profile from a remote service through a named cache, saves its fields in
 * SharedPreferences, and rebuilds a partial profile from those preferences for offline reads.
 * fetchProfil and getBeneficiaries both read the same cache entry and use getOrReloadCache as its
 * loader, which is the only method here that writes the preference keys. The local readers return
 * null until a profile has been fetched and stored.
 */
package app.repository.profil

import android.content.SharedPreferences
import androidx.core.content.edit
import cache.CacheManager
import app.documents.Beneficiaire
import app.documents.Profil
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import service.error.GenericServiceError
import service.error.ServiceError

class ProfilRepositoryImpl(
    private val profilBffApiServiceFactory: ServiceFactory<ClientApi>,
    profilMapper: ProfilMapper,
    private val sharedPreferences: SharedPreferences,
    private val cacheManager: CacheManager,
) : ProfileRepository {

    private val profilMapper: ProfilMapper = profilMapper

    /**
     * getOrReloadCache writes these keys and getLocalStoredProfil, fetchIdAssure and getCodesOg
     * read them, so renaming one leaves its stored value unread.
     */
    companion object {
        private const val PROFIL_NOM_KEY: String = "PROFIL_NOM_KEY"
        private const val PROFIL_PRENOM_KEY: String = "PROFIL_PRENOM_KEY"
        private const val PROFIL_ID_ASSURE: String = "PROFIL_ID_ASSURE"
        private const val PROFIL_IS_RADIE_DEPUIS_MOINS_2_ANS: String =
            "PROFIL_IS_RADIE_DEPUIS_MOINS_2_ANS"
        private const val PROFIL_HAS_SIMULATEUR: String = "PROFIL_HAS_SIMULATEUR"
        private const val PROFIL_CODES_OG_KEY: String = "PROFIL_CODES_OG_KEY"
        private const val PROFIL_ADDRESS_KEY: String = "PROFIL_ADDRESS_KEY"
        private const val PROFIL_DOC_PROCESS_CAPABILITY_KEY: String =
            "PROFIL_DOC_PROCESS_CAPABILITY_KEY"
        private const val PROFIL_PSV_CAPABILITY_KEY: String = "PROFIL_PSV_CAPABILITY_KEY"
        private const val PROFIL_RESTIT_DEVIS: String = "PROFIL_RESTIT_DEVIS"
        private const val PROFIL_HAS_WALLET_KEY: String = "PROFIL_HAS_WALLET_KEY"
        private const val PROFIL_MOBILE_KEY: String = "PROFIL_MOBILE_KEY"

        /**
         * Used as both the cache name and the entry key, so the cache holds a single profile
         * whatever Site is requested.
         */
        private const val PROFILE_CACHE_NAME = "PROFILE_CACHE_NAME"
    }

    /**
     * Reads on the IO dispatcher and gives null until getOrReloadCache has stored a profile.
     */
    override suspend fun fetchIdAssure(): String? {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getString(PROFIL_ID_ASSURE, null)
        }
    }

    override suspend fun getLocalStoredProfil(): Profil? {
        return withContext(Dispatchers.IO) {
            val nom = sharedPreferences.getString(PROFIL_NOM_KEY, null)
            val prenom = sharedPreferences.getString(PROFIL_PRENOM_KEY, null)
            val isRadieDepuisMoins2ans =
                sharedPreferences.getBoolean(PROFIL_IS_RADIE_DEPUIS_MOINS_2_ANS, false)
            val hasSimulateur =
                sharedPreferences.getBoolean(PROFIL_HAS_SIMULATEUR, false)
            val idAssure = sharedPreferences.getString(PROFIL_ID_ASSURE, null)
            val codesOg = sharedPreferences.getString(PROFIL_CODES_OG_KEY, null)
            val hasAutoDocProcessCapability =
                sharedPreferences.getBoolean(PROFIL_DOC_PROCESS_CAPABILITY_KEY, false)
            val isEligiblePsv = sharedPreferences.getBoolean(PROFIL_PSV_CAPABILITY_KEY, false)
            val hasDevis = sharedPreferences.getBoolean(PROFIL_RESTIT_DEVIS, false)
            val hasWallet = sharedPreferences.getBoolean(PROFIL_HAS_WALLET_KEY, false)
            val address = sharedPreferences.getString(PROFIL_ADDRESS_KEY, null)
            // The value is the JSON written by getOrReloadCache; when the key is absent, Gson
            // returns null for a null string, so mobile is null.
            val mobile = Gson().fromJson(
                sharedPreferences.getString(PROFIL_MOBILE_KEY, null),
                Profil.Mobile::class.java
            )

            // Only these four strings are required; booleans fall back to false and address and
            // mobile may be null, so a profile is still rebuilt from partial data.
            if (nom != null &&
                prenom != null &&
                idAssure != null &&
                codesOg != null
            ) {
                Profil(
                    nom = nom,
                    prenom = prenom,
                    idAssure = idAssure,
                    isRadieDepuisMoins2ans = isRadieDepuisMoins2ans,
                    hasSimulateur = hasSimulateur,
                    hasAutoDocProcessCapability = hasAutoDocProcessCapability,
                    isEligiblePsv = isEligiblePsv,
                    hasDevis = hasDevis,
                    hasWallet = hasWallet,
                    address = address,
                    codesOg = codesOg.split(";"),
                    beneficiaries = emptyList(),
                    mobile = mobile,
                )
            } else {
                null
            }
        }
    }

    @Throws(ServiceError::class)
    override suspend fun fetchProfil(request: Site): Profil? {
        // Any failure, as well as a missing profile, is reported as a generic service error
        return try {
            cacheManager.getCache(PROFILE_CACHE_NAME)
                .getOrLoad(PROFILE_CACHE_NAME) {
                    return@getOrLoad getOrReloadCache(request)
                } ?: throw GenericServiceError
        } catch (e: Exception) {
            // This also catches the GenericServiceError thrown above and rethrows it, and turns
            // network or mapping exceptions into the same error.
            throw GenericServiceError
        }
    }

    /**
     * Creates a new client on each call; a null response returns null and leaves the stored keys
     * unchanged. Otherwise it maps the response, writes every field in one edit block, and returns
     * the mapped profile.
     */
    private suspend fun getOrReloadCache(request: Site): Profil? {
        return profilBffApiServiceFactory.create().submitPhoneRequest(request.id)
            ?.let { jsonProfill ->
                val result = profilMapper.toProfil(jsonProfill)
                // With its default arguments, edit applies the changes asynchronously, so a read
                // straight after may briefly see the old values.
                sharedPreferences.edit {
                    putString(PROFIL_NOM_KEY, result.nom)
                    putString(PROFIL_PRENOM_KEY, result.prenom)
                    putString(PROFIL_ID_ASSURE, result.idAssure)
                    putBoolean(PROFIL_IS_RADIE_DEPUIS_MOINS_2_ANS, result.isRadieDepuisMoins2ans)
                    putBoolean(PROFIL_HAS_SIMULATEUR, result.hasSimulateur)
                    putString(PROFIL_CODES_OG_KEY, result.codesOg.joinToString(";"))
                    putString(PROFIL_ADDRESS_KEY, result.address)
                    putBoolean(
                        PROFIL_DOC_PROCESS_CAPABILITY_KEY,
                        result.hasAutoDocProcessCapability
                    )
                    putBoolean(PROFIL_PSV_CAPABILITY_KEY, result.isEligiblePsv)
                    putBoolean(PROFIL_RESTIT_DEVIS, result.hasDevis)
                    putBoolean(PROFIL_HAS_WALLET_KEY, result.hasWallet)
                    // Stored as JSON so that getLocalStoredProfil can read it back as
                    // Profil.Mobile.
                    putString(PROFIL_MOBILE_KEY, Gson().toJson(result.mobile))
                }
                result
            }
    }

    /**
     * Uses the same cache entry as fetchProfil. Unlike fetchProfil, exceptions propagate unchanged
     * and a null profile yields null instead of an error.
     */
    override suspend fun getBeneficiaries(request: Site): List<Beneficiaire>? {
        return cacheManager.getCache(PROFILE_CACHE_NAME)
            .getOrLoad(PROFILE_CACHE_NAME) {
                return@getOrLoad getOrReloadCache(request)
            }?.beneficiaries
    }

    /**
     * Returns the raw ";"-joined string without splitting it and, unlike fetchIdAssure, reads on
     * the caller's thread.
     */
    override fun getCodesOg(): String? {
        return sharedPreferences.getString(PROFIL_CODES_OG_KEY, null)
    }


}
