/*
 * Retrofit description of the client account backend. Each method is a suspend call whose
 * Continuation is the coroutine slot Retrofit recognises, and the verb, path, query and body
 * annotations alone decide the request. Paths are relative and are resolved against the base URL
 * of the Retrofit instance that builds the interface. Most calls take a site query. Retrofit
 * leaves any null query value out of the URL, while int parameters are always sent. Several pairs
 * hit one path and differ only by an added idRcuBeneficiaire or body.
 */
package app.mock;

import com.google.gson.JsonObject;
import com.fendedex.espaceclient.data.dto.SelteVoDTO;
import com.fendedex.espaceclient.data.dto.GlobalNotificationDTO;
import com.fendedex.espaceclient.data.dto.JsonAddWalletResponse;
import com.fendedex.espaceclient.data.dto.JsonAuthenticationSsoRequest;
import com.fendedex.espaceclient.data.dto.JsonAuthenticationSsoToken;
import com.fendedex.espaceclient.data.dto.JsonBeneficiaire;
import com.fendedex.espaceclient.data.dto.JsonCguRequest;
import com.fendedex.espaceclient.data.dto.JsonDeleteJetonNotification;
import com.fendedex.espaceclient.data.dto.JsonPostJetonNotification;
import com.fendedex.espaceclient.data.dto.JsonProfil;
import com.fendedex.espaceclient.data.dto.JsonRemboursementDetails;
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications;
import com.fendedex.espaceclient.data.dto.JsonTypeDevis;
import com.fendedex.espaceclient.data.dto.JsonTypeSoin;
import com.fendedex.espaceclient.data.dto.JsonUniverse;
import com.fendedex.espaceclient.data.dto.actions.ActionDTO;
import com.fendedex.espaceclient.data.dto.cartetp.CarteTpStatus;
import com.fendedex.espaceclient.data.dto.compte.InformationsAssuresResponse;
import com.fendedex.espaceclient.data.dto.compte.JsonContractResponse;
import com.fendedex.espaceclient.data.dto.compte.MailBody;
import com.fendedex.espaceclient.data.dto.compte.MailValidationBody;
import com.fendedex.espaceclient.data.dto.compte.RibEditBody;
import com.fendedex.espaceclient.data.dto.geocoding.AddressDetailsDto;
import com.fendedex.espaceclient.data.dto.pdd.ArborescenceItemPddDTO;
import com.fendedex.espaceclient.data.dto.pdd.RadiationPddDTO;
import com.fendedex.espaceclient.data.dto.psv.ProfessionalDTO;
import com.fendedex.espaceclient.data.dto.psv.QueryDTO;
import com.fendedex.espaceclient.data.dto.psv.ResultDTO;
import com.fendedex.espaceclient.data.dto.psv.SpecialityDTO;
import com.fendedex.espaceclient.data.dto.zalreren.BeneficiaireDTO;
import com.fendedex.espaceclient.data.dto.zalreren.ContentDTO;
import com.fendedex.espaceclient.data.dto.zalreren.PonderationDTO;
import com.fendedex.espaceclient.data.dto.zalreren.PosteDTO;
import com.fendedex.espaceclient.data.dto.zalreren.SimulationDTO;
import com.fendedex.espaceclient.data.dto.suivi.JsonDevisDetails;
import com.fendedex.espaceclient.data.dto.synthesis.JsonSemesterResponse;
import com.fendedex.espaceclient.data.dto.synthesis.JsonSynthesisResponse;
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ClientApi {
    /**
     * Fetches the wallet-add response for the site.
     */
    @GET("v1/carteTp/googlePay")
    Object getGooglePayWallet(@Query("site") String site, Continuation<? super JsonAddWalletResponse> continuation);

    /**
     * Takes no site, unlike most calls here.
     */
    @GET("v1/assure/univers")
    Object getUniverses(Continuation<? super List<JsonUniverse>> continuation);

    @GET("v1/arborescence/pdd")
    Object getArborescencePdd(Continuation<? super List<ArborescenceItemPddDTO>> continuation);

    /**
     * Returns the status for the whole site; postCredentials hits the same path narrowed to one
     * beneficiary.
     */
    @GET("v1/cartesTP/status")
    Object getCarteTpStatus(@Query("site") String site, Continuation<? super List<CarteTpStatus>> continuation);

    /**
     * Token removal is a POST to a suppression sub-path rather than a DELETE; onValidate is the
     * registering call.
     */
    @POST("v1/assure/jetonNotification/suppression")
    Object deleteNotificationToken(@Body JsonDeleteJetonNotification body, Continuation<? super ResponseBody> continuation);

    @GET("v1/simulation-remboursemets/beneficiaires")
    Object getSimulationBeneficiaires(@Query("site") String site, Continuation<? super List<BeneficiaireDTO>> continuation);

    /**
     * Same POST and body as updateBeneficiaryPhoneNumber, minus its idRcuBeneficiaire query.
     */
    @POST("v1/ribs")
    Object postRib(@Query("site") String site, @Body RibEditBody ribEditBody, Continuation<? super ResponseBody> continuation);

    /**
     * A Unit result means the body is discarded and only the status matters; a non-2xx response
     * surfaces as an HttpException.
     */
    @POST("v1/demandes/radiation")
    Object postRadiation(@Query("site") String site, @Body RadiationPddDTO radiationPddDTO, Continuation<? super Unit> continuation);

    /**
     * Returns the tree of postes for one beneficiary in the simulation.
     */
    @GET("v1/simulation-remboursemets/beneficiaires/arbre-simulation")
    Object getAllSimulationTree(@Query("site") String site, @Query("idRcuBeneficiaire") String idRcuBeneficiaire, Continuation<? super List<PosteDTO>> continuation);

    @GET("v1/beneficiaires")
    Object getBeneficiary(@Query("site") String site, Continuation<? super List<JsonBeneficiaire>> continuation);

    /**
     * Downloads a PDF for one beneficiary; Streaming leaves the body unbuffered, so the caller
     * must read and close it.
     */
    @GET("v1/cartesTP")
    @Headers("Accept: application/pdf")
    @Streaming
    Object getByDownloading(@Query("site") String site, @Query("idRcuBeneficiaire") String idRcuBeneficiaire, Continuation<? super ResponseBody> continuation);

    @GET("v1/arborescence/devis")
    Object getChipsListSms(Continuation<? super List<JsonTypeDevis>> continuation);

    /**
     * This call and the two other configurations calls below return raw Gson JsonObject trees for
     * the configuration named in the path, leaving parsing to the caller.
     */
    @GET("v1/configurations/PAYS")
    Object getCountry(@Query("site") String site, Continuation<? super JsonObject> continuation);

    /**
     * idDemande is put in the path, where Retrofit URL-encodes it; typeDemande and site go in the
     * query.
     */
    @GET("v1/demandes/{idDemande}/details")
    Object getDemandeDetails(@Path("idDemande") String idDemande, @Query("typeDemande") String typeDemande, @Query("site") String site, Continuation<? super SelteVoDTO> continuation);

    /**
     * Returns a Boolean answer from the tableau-garanties check; getPdf downloads that table.
     */
    @GET("v1/simulation-remboursemets/tableau-garanties/check")
    Object getDetails(@Query("site") String site, Continuation<? super Boolean> continuation);

    /**
     * POSTs a CGU request to the consentements documents path; the raw body comes back unparsed.
     */
    @POST("v1/consentements/documents")
    Object getHasEmailAttachedToRizziwi(@Body JsonCguRequest body, Continuation<? super ResponseBody> continuation);

    @GET("v1/configurations/TYPE_VOIE")
    Object getIsLoggedToRizziwi(@Query("site") String site, Continuation<? super JsonObject> continuation);

    /**
     * Downloads the tableau-garanties as an unbuffered octet-stream.
     */
    @GET("v1/simulation-remboursemets/tableau-garanties")
    @Headers("Accept: application/octet-stream")
    @Streaming
    Object getPdf(@Query("site") String site, Continuation<? super ResponseBody> continuation);

    /**
     * numeroDossier and dateRemboursement are passed as plain strings; their format is set by the
     * caller.
     */
    @GET("v1/remboursements")
    Object getRemboursementDetails(@Query("site") String site, @Query("numeroDossier") String numeroDossier, @Query("dateRemboursement") String dateRemboursement, Continuation<? super JsonRemboursementDetails> continuation);

    /**
     * Paged remboursement notifications. index and limite are primitive ints, so both are always
     * sent; for example, index 0 and limite 20 yield index=0&limite=20.
     */
    @GET("v1/notifications/remboursements")
    Object getResult(@Query("site") String site, @Query("index") int index, @Query("limite") int limite, Continuation<? super JsonSuiviNotifications> continuation);

    /**
     * Exchanges an SSO request body for a token at the jetonAuthentificationCiam path.
     */
    @POST("v1/jetonAuthentificationCiam")
    Object getResultWithLog(@Body JsonAuthenticationSsoRequest body, Continuation<? super JsonAuthenticationSsoToken> continuation);

    @GET("v1/configurations/COMPLEMENT_NUMERO_VOIE")
    Object getToke(@Query("site") String site, Continuation<? super JsonObject> continuation);

    /**
     * Downloads the devis PDF keyed by numeroDossier in the path, unbuffered like the other
     * streaming calls.
     */
    @GET("v1/devis/{numeroDossier}/pdf")
    @Headers("Accept: application/octet-stream")
    @Streaming
    Object getWithPdf(@Path("numeroDossier") String numeroDossier, @Query("site") String site, Continuation<? super ResponseBody> continuation);

    /**
     * Synthese for one beneficiary between dateDebut and dateFin; any of these strings left null
     * is dropped from the query.
     */
    @GET("v1/prestation-sante/synthese")
    Object getYearWithIBAN(@Query("site") String site, @Query("dateDebut") String dateDebut, @Query("dateFin") String dateFin, @Query("idRcuBeneficiaire") String idRcuBeneficiaire, Continuation<? super JsonSynthesisResponse> continuation);

    /**
     * Runs a simulation. The boxed ponderation, depense, depenseVerres and depenseMonture may be
     * null and are then omitted, so a call can send, for example, only depense while leaving both
     * other amounts null.
     */
    @GET("v1/simulation-remboursements/run")
    Object isEmailValid(@Query("site") String site, @Query("idRcuBeneficiaire") String idRcuBeneficiaire, @Query("idPoste") String idPoste, @Query("idCategorie") String idCategorie, @Query("idSousCategorie") String idSousCategorie, @Query("idGroupeActe") String idGroupeActe, @Query("ponderation") Integer ponderation, @Query("depense") Float depense, @Query("depenseVerres") Float depenseVerres, @Query("depenseMonture") Float depenseMonture, Continuation<? super SimulationDTO> continuation);

    /**
     * Lists ponderations for the same beneficiary and category ids the run call takes, without
     * weighting or amounts.
     */
    @GET("v1/simulation-remboursemets/beneficiaires/ponderations")
    Object isFromTpPartnership(@Query("site") String site, @Query("idRcuBeneficiaire") String idRcuBeneficiaire, @Query("idPoste") String idPoste, @Query("idCategorie") String idCategorie, @Query("idSousCategorie") String idSousCategorie, @Query("idGroupeActe") String idGroupeActe, Continuation<? super List<PonderationDTO>> continuation);

    /**
     * Returns the global notification list for the site, without paging.
     */
    @GET("v1/notifications")
    Object loadWithProgressChannel(@Query("site") String site, Continuation<? super List<GlobalNotificationDTO>> continuation);

    /**
     * Registers a notification token and answers with a Boolean.
     */
    @POST("v1/assure/jetonNotification")
    Object onValidate(@Body JsonPostJetonNotification body, Continuation<? super Boolean> continuation);

    /**
     * Sends a batch of actions as one JSON array body.
     */
    @POST("v1/actions")
    Object postActions(@Query("site") String site, @Body List<ActionDTO> actions, Continuation<? super Unit> continuation);

    @POST("v1/adresses")
    Object postAddressNumber(@Query("site") String site, @Body AddressDetailsDto address, Continuation<? super ResponseBody> continuation);

    /**
     * POSTs a mail address; postEmail sends the matching validation body to the validation
     * sub-path.
     */
    @POST("v1/adressesMails")
    Object postBankCard(@Query("site") String site, @Body MailBody mailBody, Continuation<? super Unit> continuation);

    @GET("v1/cartesTP/status")
    Object postCredentials(@Query("site") String site, @Query("idRcuBeneficiaire") String idRcuBeneficiaire, Continuation<? super List<CarteTpStatus>> continuation);

    @POST("v1/adressesMails/validation")
    Object postEmail(@Query("site") String site, @Body MailValidationBody mailValidationBody, Continuation<? super Unit> continuation);

    /**
     * Same paging scheme as getResult, for devis notifications.
     */
    @GET("v1/notifications/devis")
    Object postPassword(@Query("site") String site, @Query("index") int index, @Query("limite") int limite, Continuation<? super JsonSuiviNotifications> continuation);

    /**
     * Validation counterpart of postPhoneRequest, sharing the PhoneNumberDTO body type.
     */
    @POST("v1/telephones/validation")
    Object postPhoneNumber(@Query("site") String site, @Body PhoneNumberDTO phoneNumberDTO, Continuation<? super Unit> continuation);

    @POST("v1/telephones")
    Object postPhoneRequest(@Query("site") String site, @Body PhoneNumberDTO phoneNumberDTO, Continuation<? super Unit> continuation);

    /**
     * Site-level PDF download from the same path that getByDownloading narrows to one beneficiary.
     */
    @Headers("Accept: application/pdf")
    @GET("v1/cartesTP")
    @Streaming
    Object postWalletToken(@Query("site") String site, Continuation<? super ResponseBody> continuation);

    /**
     * CONTENU configuration, typed and without a site query.
     */
    @GET("v1/configurations/CONTENU")
    Object readWithResult(Continuation<? super ContentDTO> continuation);

    /**
     * Name search on the same path as wait; a null specialite or codePostal is left out of the
     * query.
     */
    @GET("v1/professionnelsSante")
    Object searchProfessionnelsByName(@Query("nom") String nom, @Query("sourceDonnees") String sourceDonnees, @Query("specialite") String specialite, @Query("codePostal") String codePostal, Continuation<? super ResultDTO> continuation);

    /**
     * informationsAssure narrowed by beneficiary; stopPollingForProgress fetches the same path for
     * the site only.
     */
    @GET("v1/informationsAssure")
    Object showCreatedDateInDemandList(@Query("site") String site, @Query("idRcuBeneficiaire") String idRcuBeneficiaire, Continuation<? super InformationsAssuresResponse> continuation);

    /**
     * Both ids go in the path; latitude and longitude travel as strings, so their formatting is up
     * to the caller.
     */
    @GET("v1/professionnelsSante/{idPs}/adresses/{idAdresse}/detail")
    Object showCurrentPage(@Path("idPs") String idPs, @Path("idAdresse") String idAdresse, @Query("site") String site, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("sourceDonnees") String sourceDonnees, Continuation<? super ProfessionalDTO> continuation);

    @GET("v1/informationsAssure")
    Object stopPollingForProgress(@Query("site") String site, Continuation<? super InformationsAssuresResponse> continuation);

    @GET("v1/arborescence/remboursement")
    Object submitFormWithProgressData(@Query("site") String site, Continuation<? super List<JsonTypeSoin>> continuation);

    @GET("v1/profil")
    Object submitPhoneRequest(@Query("site") String site, Continuation<? super JsonProfil> continuation);

    @POST("v1/ribs")
    Object updateBeneficiaryPhoneNumber(@Query("site") String site, @Query("idRcuBeneficiaire") String idRcuBeneficiaire, @Body RibEditBody ribEditBody, Continuation<? super ResponseBody> continuation);

    @GET("v1/demandes/encours")
    Object validateSaleCode(@Query("site") String site, Continuation<? super List<JsonBeneficiaire>> continuation);

    /**
     * Position-based search whose Boolean filters drop out when null; index and limite are always
     * sent for paging.
     */
    @GET("v1/professionnelsSante")
    Object wait(@Query("specialite") String specialite, @Query("sourceDonnees") String sourceDonnees, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("tri") String tri, @Query("distanceMax") String distanceMax, @Query("disponibilites") String disponibilites, @Query("sansDepassement") Boolean sansDepassement, @Query("accepteNouveauxClients") Boolean accepteNouveauxClients, @Query("teleconsulation") Boolean teleconsulation, @Query("rdvEnLigne") Boolean rdvEnLigne, @Query("index") int index, @Query("limite") int limite, Continuation<? super ResultDTO> continuation);

    /**
     * Returns specialites filtered by type.
     */
    @GET("v1/specialites")
    Object waitWithRelaunch(@Query("type") String type, Continuation<? super List<SpecialityDTO>> continuation);

    /**
     * Returns devis details keyed by numeroDossier in the path.
     */
    @GET("v1/devis/{numeroDossier}/details")
    Object withIBAN(@Path("numeroDossier") String numeroDossier, @Query("site") String site, Continuation<? super JsonDevisDetails> continuation);

    @GET("v1/prestation-sante/semestres")
    Object withOverlayProgress(@Query("site") String site, Continuation<? super List<JsonSemesterResponse>> continuation);

    /**
     * Returns demandes notifications, paged like getResult.
     */
    @GET("v1/notifications/demandes")
    Object withPdf(@Query("site") String site, @Query("index") int index, @Query("limite") int limite, Continuation<? super JsonSuiviNotifications> continuation);

    /**
     * Free-text search through the texte query.
     */
    @GET("v1/professionnelsDeSanteSpecialites/recherche")
    Object writeResultToClipboard(@Query("texte") String texte, Continuation<? super QueryDTO> continuation);

    /**
     * Returns the contrats of the site.
     */
    @GET("v1/contrats")
    Object writeScanResultWithCounter(@Query("site") String site, Continuation<? super List<JsonContractResponse>> continuation);
}
