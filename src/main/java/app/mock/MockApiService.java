/*
 * Answers the ClientApi calls with fixed demo data held in memory. Each override returns its
 * result object instead of the coroutine suspension marker, so the call completes at once and the
 * continuation is never used. Shared constants keep the answers consistent across calls: the site
 * and contract codes and the two beneficiaries. So do small builders for empty bodies,
 * notification pages and code-to-label maps; for example, the same contract appears in the
 * universes, the contract list, the profile and both reimbursement splits. The three paged
 * notification lists return an empty page for any index above 0, and isEmailValid echoes two of
 * its arguments.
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
import com.fendedex.espaceclient.data.dto.compte.JsonDetailsAdresseResponse;
import com.fendedex.espaceclient.data.dto.compte.JsonDetailsTelephoneResponse;
import com.fendedex.espaceclient.data.dto.compte.JsonRibResponse;
import com.fendedex.espaceclient.data.dto.compte.JsonContractResponse;
import com.fendedex.espaceclient.data.dto.compte.MailBody;
import com.fendedex.espaceclient.data.dto.compte.MailValidationBody;
import com.fendedex.espaceclient.data.dto.compte.RibEditBody;
import com.fendedex.espaceclient.data.dto.geocoding.AddressDetailsDto;
import com.fendedex.espaceclient.data.dto.pdd.ArborescenceItemPddDTO;
import com.fendedex.espaceclient.data.dto.pdd.RadiationPddDTO;
import com.fendedex.espaceclient.data.dto.psv.PaginationDTO;
import com.fendedex.espaceclient.data.dto.psv.ProfessionalDTO;
import com.fendedex.espaceclient.data.dto.psv.QueryDTO;
import com.fendedex.espaceclient.data.dto.psv.ResultDTO;
import com.fendedex.espaceclient.data.dto.psv.SpecialityDTO;
import com.fendedex.espaceclient.data.dto.zalreren.BeneficiaireDTO;
import com.fendedex.espaceclient.data.dto.zalreren.CategorieDTO;
import com.fendedex.espaceclient.data.dto.zalreren.GroupeActesDTO;
import com.fendedex.espaceclient.data.dto.zalreren.SousCategorieDTO;
import com.fendedex.espaceclient.data.dto.zalreren.ContentDTO;
import com.fendedex.espaceclient.data.dto.zalreren.PonderationDTO;
import com.fendedex.espaceclient.data.dto.zalreren.PosteDTO;
import com.fendedex.espaceclient.data.dto.zalreren.SimulationDTO;
import com.fendedex.espaceclient.data.dto.zalreren.SimulationDetailDTO;
import com.fendedex.espaceclient.data.dto.zalreren.DetailMHDTO;
import com.fendedex.espaceclient.data.dto.suivi.JsonDevisDetails;
import com.fendedex.espaceclient.data.dto.CareTypeDTO;
import com.fendedex.espaceclient.data.dto.DataDTO;
import com.fendedex.espaceclient.data.dto.MessageDTO;
import com.fendedex.espaceclient.data.dto.PieceJointesDTO;
import com.fendedex.espaceclient.data.dto.synthesis.JsonSemesterResponse;
import com.fendedex.espaceclient.data.dto.synthesis.JsonSynthesisResponse;
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

/**
 * The backend seen by the demo member (identifier 999999999, see MockStatusStore): every method
 * returns its fixed demo answer directly and never suspends. Arguments are ignored, except the page
 * index of the notification lists, whose later pages are empty.
 */
public final class MockApiService implements ClientApi {

    /**
     * The site code of the one universe. No method here reads its own site argument.
     */
    private static final String SITE = "MH";
    /**
     * The contract number reused by the universe, the contract list, the profile tracking and the
     * reimbursement and quote splits, so screens that match on it find the same contract.
     */
    private static final String CONTRAT = "MH0012345";

    /**
     * The main insured, shared by the beneficiary list, the profile and the tracking entries. Its
     * "01" and "RCU001" identifiers reappear in the simulation and synthesis beneficiaries.
     */
    private static final JsonBeneficiaire ASSURE = new JsonBeneficiaire("01", true, "RCU001", "MARTIN", "Marie",
            "2850575123456", true, 1, "MM", "#1E88E5", "Assuré principal", true);
    /**
     * The second beneficiary. Its "02" and "RCU002" identifiers match the simulation and synthesis
     * lists.
     */
    private static final JsonBeneficiaire ENFANT = new JsonBeneficiaire("02", false, "RCU002", "MARTIN", "Lucas",
            null, true, 2, "LM", "#43A047", "Enfant", true);

    /**
     * A new body is made on each call because an OkHttp ResponseBody can be consumed only once. It
     * has no content and a null media type.
     */
    private static ResponseBody emptyBody() {
        return ResponseBody.create("", null);
    }

    /**
     * The page returned for any index above 0, so the three paged lists show nothing past their
     * first page. Its last argument is 0 where the one-entry pages pass 1.
     */
    private static JsonSuiviNotifications noNotification() {
        return new JsonSuiviNotifications(CollectionsKt.emptyList(), "", 0);
    }

    /**
     * Wraps one group of details as a first page with a single notification under a fixed month
     * header.
     */
    private static JsonSuiviNotifications notification(JsonSuiviNotifications.JsonDetails details) {
        return new JsonSuiviNotifications(CollectionsKt.listOf(new JsonSuiviNotifications.JsonNotification("Novembre 2026", "2026-11-10", details)), "", 1);
    }

    /**
     * Turns alternating code and label arguments into a JSON object; for example, ("FR", "France",
     * "BE", "Belgique") gives {"FR":"France","BE":"Belgique"}. The count must be even, since an
     * odd count reads past the end and throws ArrayIndexOutOfBoundsException. A repeated code
     * keeps its last label.
     */
    private static JsonObject config(String... codesAndLabels) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < codesAndLabels.length; i += 2) {
            object.addProperty(codesAndLabels[i], codesAndLabels[i + 1]);
        }
        return object;
    }

    /**
     * The insured's details, returned by both showCreatedDateInDemandList and
     * stopPollingForProgress. They hold the phone split into number and prefix, the e-mail, the
     * address and one account with an empty beneficiary list, each with a status text.
     */
    private static InformationsAssuresResponse informations() {
        return new InformationsAssuresResponse(new JsonDetailsTelephoneResponse("612345678", "+33"), "marie.martin@exemple.fr",
                new JsonDetailsAdresseResponse("12 rue de la Paix, 75002 Paris", "VALIDE"), "ACTIVE",
                CollectionsKt.listOf(new JsonRibResponse("Marie Martin", "FR7630001007941234567890185", "BDFEFRPP", "PRESTATIONS", "VALIDE",
                        CollectionsKt.emptyList())));
    }

    /**
     * One professional, returned by both searchProfessionnelsByName and wait. showCurrentPage
     * builds an equal one itself.
     */
    private static ResultDTO professionals() {
        return new ResultDTO(new PaginationDTO(), CollectionsKt.listOf(new ProfessionalDTO(2.3522, 48.8566, new SpecialityDTO(true, false), 1.2)));
    }

    @Override
    public final Object getGooglePayWallet(String site, Continuation<? super JsonAddWalletResponse> continuation) {
        // A fixed answer, whatever site is passed.
        return new JsonAddWalletResponse("");
    }

    @Override
    public final Object getUniverses(Continuation<? super List<JsonUniverse>> continuation) {
        // One universe on SITE with a single contract on CONTRAT. Its "OG01" and "EL01" codes
        // reappear in the profile tracking of submitPhoneRequest.
        return CollectionsKt.listOf(new JsonUniverse("Santé", SITE, CollectionsKt.listOf(new JsonUniverse.JsonUniversContract(
                CONTRAT, true, "OG01", "EL01", false, false, "SANTE", "SANTE", null, "2024-01-01", "1"))));
    }

    @Override
    public final Object getArborescencePdd(Continuation<? super List<ArborescenceItemPddDTO>> continuation) {
        // Two rights-ending categories, each listing one required document. The second passes null
        // where the first has a description.
        return CollectionsKt.listOf(new ArborescenceItemPddDTO("Étudiant", "ETUDIANT", "Inscrit dans un établissement d'enseignement supérieur", 1,
                CollectionsKt.listOf("Certificat de scolarité")), new ArborescenceItemPddDTO("Apprenti", "APPRENTI", null, 1,
                CollectionsKt.listOf("Contrat d'apprentissage")));
    }

    @Override
    public final Object getCarteTpStatus(String site, Continuation<? super List<CarteTpStatus>> continuation) {
        // A single status built with its default constructor.
        return CollectionsKt.listOf(new CarteTpStatus());
    }

    @Override
    public final Object deleteNotificationToken(JsonDeleteJetonNotification body, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    @Override
    public final Object getSimulationBeneficiaires(String site, Continuation<? super List<BeneficiaireDTO>> continuation) {
        // These carry the same "01"/"02" and "RCU001"/"RCU002" identifiers as ASSURE and ENFANT,
        // so a beneficiary chosen in the simulation matches the other lists.
        return CollectionsKt.listOf(new BeneficiaireDTO("01", "RCU001", "MARTIN", "Marie", true, 41, "F", "75", "FR", ""),
                new BeneficiaireDTO("02", "RCU002", "MARTIN", "Lucas", false, 12, "M", "75", "FR", ""));
    }

    @Override
    public final Object postRib(String site, RibEditBody ribEditBody, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    @Override
    public final Object postRadiation(String site, RadiationPddDTO radiationPddDTO, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object getAllSimulationTree(String site, String idRcuBeneficiaire, Continuation<? super List<PosteDTO>> continuation) {
        // One optical poste "P003" with two categories, each holding one sub-category and one act
        // group ("G001" and "G002"). "P003" is also the only key of footerFaqOptions in
        // readWithResult, and "G001" is isEmailValid's default group. The tree is the same for any
        // beneficiary.
        return CollectionsKt.listOf(new PosteDTO(1, "P003", "Optique", CollectionsKt.listOf(new CategorieDTO(1, "C001", "Lunettes",
                CollectionsKt.listOf(new SousCategorieDTO(1, "S001", "Adulte", CollectionsKt.listOf(new GroupeActesDTO("G001", "Verres simples", 1))))),
                new CategorieDTO(2, "C002", "Lentilles", CollectionsKt.listOf(new SousCategorieDTO(1, "S002", "Adulte", CollectionsKt.listOf(new GroupeActesDTO("G002", "Lentilles", 1))))))));
    }

    @Override
    public final Object getBeneficiary(String site, Continuation<? super List<JsonBeneficiaire>> continuation) {
        // Returns the shared instances, so repeated calls hand out the same objects.
        return CollectionsKt.listOf(ASSURE, ENFANT);
    }

    @Override
    public final Object getByDownloading(String site, String idRcuBeneficiaire, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    @Override
    public final Object getChipsListSms(Continuation<? super List<JsonTypeDevis>> continuation) {
        // Two quote types, each with an empty third value.
        return CollectionsKt.listOf(new JsonTypeDevis("DENTAIRE", "Dentaire", ""), new JsonTypeDevis("OPTIQUE", "Optique", ""));
    }

    @Override
    public final Object getCountry(String site, Continuation<? super JsonObject> continuation) {
        // Three country codes with their labels, built by config.
        return config("FR", "France", "BE", "Belgique", "CH", "Suisse");
    }

    @Override
    public final Object getDemandeDetails(String idDemande, String typeDemande, String site, Continuation<? super SelteVoDTO> continuation) {
        PieceJointesDTO ordonnance = new PieceJointesDTO("PJ001", "ordonnance.pdf");
        // Details of request "36340308", which has the same number and OSTEO care type as the
        // request withPdf lists. They are returned whatever idDemande and typeDemande are, and
        // carry one message plus the attachment built above.
        return new SelteVoDTO("En attente de votre réponse", "EN_ATTENTE", "Demande de remboursement", null, "2026-11-02T09:30:00Z", 10, "36340308",
                new CareTypeDTO("OSTEO", "Ostéopathie"),
                CollectionsKt.listOf(new MessageDTO("Merci de nous transmettre la facture.", "2026-11-04T10:00:00", "GESTIONNAIRE", CollectionsKt.emptyList())),
                CollectionsKt.listOf(ordonnance), new DataDTO("OSTEO", new DataDTO.BeneficiaireDTO("MARTIN", "Marie"), null, null, null));
    }

    @Override
    public final Object getDetails(String site, Continuation<? super Boolean> continuation) {
        // Always false.
        return Boolean.FALSE;
    }

    @Override
    public final Object getHasEmailAttachedToRizziwi(JsonCguRequest body, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    /**
     * Three street-type labels built by config, like getCountry and getToke.
     */
    @Override
    public final Object getIsLoggedToRizziwi(String site, Continuation<? super JsonObject> continuation) {
        return config("R", "Rue", "AV", "Avenue", "BD", "Boulevard");
    }

    @Override
    public final Object getPdf(String site, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    @Override
    public final Object getRemboursementDetails(String site, String numeroDossier, String dateRemboursement, Continuation<? super JsonRemboursementDetails> continuation) {
        // One act whose amounts (30, 20.5, 8, 0, 1.5) are repeated in the Totaux below, so with a
        // single act the totals equal the line. Its contract split gives CONTRAT the same 8.
        JsonRemboursementDetails.Acte acte = new JsonRemboursementDetails.Acte("Marie Martin", "2026-11-11", "SOINS_DE_VIE", "Soins courants",
                "Consultation généraliste", "C", 30f, 20.5f, 8f, 0f, false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), 1.5f,
                CollectionsKt.emptyList(), CollectionsKt.listOf(new JsonRemboursementDetails.VentilationRemboursementParContrat(CONTRAT, 8f)));
        // The same answer whatever numeroDossier and dateRemboursement are.
        return new JsonRemboursementDetails(CollectionsKt.listOf(acte), new JsonRemboursementDetails.Totaux(30f, 20.5f, 8f, 0f, 1.5f),
                "ASSURE", CollectionsKt.listOf("Dr Bernard"));
    }

    @Override
    public final Object getResult(String site, int index, int limite, Continuation<? super JsonSuiviNotifications> continuation) {
        // Only index 0 carries entries, and limite is not read.
        if (index > 0) {
            return noNotification();
        }
        // The amounts are written as text with a comma. "8,00" matches the 8 of the reimbursement
        // act, and "12,40" below matches the 12.4 pharmacy spending of the synthesis.
        JsonSuiviNotifications.JsonRemboursement consultation = new JsonSuiviNotifications.JsonRemboursement(1, true, "D2026001",
                "VIREMENT", "8,00", CollectionsKt.listOf(ASSURE), "ASSURE", 1, null,
                new JsonSuiviNotifications.JsonFamilleSoin("SOINS_DE_VIE", "Soins courants"), "2026-11-14");
        // The second entry belongs to ENFANT, so the list shows both beneficiaries.
        JsonSuiviNotifications.JsonRemboursement pharmacie = new JsonSuiviNotifications.JsonRemboursement(2, false, "D2026002",
                "VIREMENT", "12,40", CollectionsKt.listOf(ENFANT), "ASSURE", 2, null,
                new JsonSuiviNotifications.JsonFamilleSoin("PHARMACIE", "Pharmacie"), "2026-10-02");
        // Reimbursements go in the second of the four lists. postPassword fills the third with a
        // quote and withPdf fills the first with a request.
        JsonSuiviNotifications.JsonDetails details = new JsonSuiviNotifications.JsonDetails(CollectionsKt.emptyList(),
                CollectionsKt.listOf(consultation, pharmacie), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        // The page is built directly rather than through notification, so its header can carry its
        // own day.
        return new JsonSuiviNotifications(CollectionsKt.listOf(new JsonSuiviNotifications.JsonNotification("Novembre 2026", "2026-11-14", details)),
                "", 1);
    }

    @Override
    public final Object getResultWithLog(JsonAuthenticationSsoRequest body, Continuation<? super JsonAuthenticationSsoToken> continuation) {
        // A fixed token, whatever credentials are sent.
        return new JsonAuthenticationSsoToken("demo");
    }

    @Override
    public final Object getToke(String site, Continuation<? super JsonObject> continuation) {
        // Two labels built by config.
        return config("B", "Bis", "T", "Ter");
    }

    @Override
    public final Object getWithPdf(String numeroDossier, String site, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    @Override
    public final Object getYearWithIBAN(String site, String dateDebut, String dateFin, String idRcuBeneficiaire, Continuation<? super JsonSynthesisResponse> continuation) {
        // The three reimbursements, 20.4 + 20.5 + 1.5, and the two spendings, 30 + 12.4, both come
        // to the 42.4 total. The beneficiaries repeat the identifiers and first names of ASSURE
        // and ENFANT.
        return new JsonSynthesisResponse(42.4f,
                CollectionsKt.listOf(new JsonSynthesisResponse.Remboursement("AMC", 20.4f), new JsonSynthesisResponse.Remboursement("MH", 20.5f),
                        new JsonSynthesisResponse.Remboursement("I", 1.5f)),
                CollectionsKt.listOf(new JsonSynthesisResponse.Depenses("SOINS_DE_VIE", "Soins courants", 30f),
                        new JsonSynthesisResponse.Depenses("PHARMACIE", "Pharmacie", 12.4f)),
                CollectionsKt.listOf(new JsonSynthesisResponse.Beneficiaire("RCU001", "Marie"), new JsonSynthesisResponse.Beneficiaire("RCU002", "Lucas")));
    }

    @Override
    public final Object isEmailValid(String site, String idRcuBeneficiaire, String idPoste, String idCategorie, String idSousCategorie, String idGroupeActe, Integer ponderation, Float depense, Float depenseVerres, Float depenseMonture, Continuation<? super SimulationDTO> continuation) {
        // Reads two of its arguments: a null ponderation becomes 1 and a null idGroupeActe becomes
        // "G001"; otherwise both are echoed, so (2, "G002") gives 2 and "G002". The detail amounts
        // stay fixed whatever depense, depenseVerres and depenseMonture hold.
        return new SimulationDTO(ponderation == null ? 1 : ponderation, idGroupeActe == null ? "G001" : idGroupeActe, CollectionsKt.listOf(new SimulationDetailDTO("HORS_KALIXIA",
                60f, 150f, 40f, 50f, 0f, CollectionsKt.listOf(new DetailMHDTO("BASE", 60f, 150f)), false, true, null)));
    }

    @Override
    public final Object isFromTpPartnership(String site, String idRcuBeneficiaire, String idPoste, String idCategorie, String idSousCategorie, String idGroupeActe, Continuation<? super List<PonderationDTO>> continuation) {
        // Offers ponderations 1 and 2, the values isEmailValid then echoes back.
        return CollectionsKt.listOf(new PonderationDTO(1, "Standard"), new PonderationDTO(2, "Haut de gamme"));
    }

    @Override
    public final Object loadWithProgressChannel(String site, Continuation<? super List<GlobalNotificationDTO>> continuation) {
        // Parses one notification from JSON text with a new Gson on each call. Gson fills fields
        // by their JSON names and skips names the class lacks.
        return CollectionsKt.listOf(new com.google.gson.Gson().fromJson("{\"type\":\"PDD\",\"titre\":\"Fin de droits\",\"contenu\":\"Les droits de Lucas prennent fin le 31/12/2026.\",\"statut\":\"1\",\"libelleStatut\":\"À traiter\"}", GlobalNotificationDTO.class));
    }

    @Override
    public final Object onValidate(JsonPostJetonNotification body, Continuation<? super Boolean> continuation) {
        // Always true.
        return Boolean.TRUE;
    }

    @Override
    public final Object postActions(String site, List<ActionDTO> actions, Continuation<? super Unit> continuation) {
        // Accepts any list and returns Unit.INSTANCE, the value a Unit-returning suspend function
        // completes with.
        return Unit.INSTANCE;
    }

    @Override
    public final Object postAddressNumber(String site, AddressDetailsDto address, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    @Override
    public final Object postBankCard(String site, MailBody mailBody, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object postCredentials(String site, String idRcuBeneficiaire, Continuation<? super List<CarteTpStatus>> continuation) {
        return CollectionsKt.listOf(new CarteTpStatus());
    }

    @Override
    public final Object postEmail(String site, MailValidationBody mailValidationBody, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object postPassword(String site, int index, int limite, Continuation<? super JsonSuiviNotifications> continuation) {
        // One quote whose text amounts "600.00" and "250.00" match the 600 and 250 in the Totaux
        // of withIBAN. withIBAN ignores numeroDossier, so opening this quote shows those details.
        JsonSuiviNotifications.JsonDevis devis = new JsonSuiviNotifications.JsonDevis(3, true, "DV2026001", "VIREMENT", "600.00", "250.00",
                "Devis dentaire", CollectionsKt.listOf(ASSURE), "ASSURE", 1, null, new JsonSuiviNotifications.JsonFamilleSoin("DENTAIRE", "Dentaire"));
        // Page 0 holds the quote in the third list; later pages are empty.
        return index > 0 ? noNotification() : notification(new JsonSuiviNotifications.JsonDetails(CollectionsKt.emptyList(),
                CollectionsKt.emptyList(), CollectionsKt.listOf(devis), CollectionsKt.emptyList()));
    }

    @Override
    public final Object postPhoneNumber(String site, PhoneNumberDTO phoneNumberDTO, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object postPhoneRequest(String site, PhoneNumberDTO phoneNumberDTO, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object postWalletToken(String site, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    @Override
    public final Object readWithResult(Continuation<? super ContentDTO> continuation) {
        // Parses the simulation content from JSON. Every map is empty except footerFaqOptions,
        // whose only key "P003" is the optical poste of getAllSimulationTree, with one question
        // and one button. Lookups for other keys find nothing.
        return new com.google.gson.Gson().fromJson("{\"icons\":{},\"loadingSubTextLabel\":{},\"totalCostLabel\":{},\"guide\":{},"
                + "\"footerFaqOptions\":{\"P003\":{\"lists\":[{\"label\":\"Comment lire mon devis optique ?\",\"url\":\"https://localhost/faq\"}],"
                + "\"button\":{\"text\":\"Toutes les questions\",\"url\":\"https://localhost/faq\"}}},\"actDescriptions\":{},\"notIncludedActsLabel\":{},\"includedActs\":{},"
                + "\"editableTotalCost\":{},\"natureOfCareTooltip\":{}}", ContentDTO.class);
    }

    @Override
    public final Object searchProfessionnelsByName(String nom, String sourceDonnees, String specialite, String codePostal, Continuation<? super ResultDTO> continuation) {
        // The same professional as wait, whatever name, specialty or postcode is given.
        return professionals();
    }

    @Override
    public final Object showCreatedDateInDemandList(String site, String idRcuBeneficiaire, Continuation<? super InformationsAssuresResponse> continuation) {
        // The same details as stopPollingForProgress.
        return informations();
    }

    @Override
    public final Object showCurrentPage(String idPs, String idAdresse, String site, String latitude, String longitude, String sourceDonnees, Continuation<? super ProfessionalDTO> continuation) {
        // Built anew with the same values as the single entry of professionals, whatever idPs,
        // idAdresse or coordinates are passed.
        return new ProfessionalDTO(2.3522, 48.8566, new SpecialityDTO(true, false), 1.2);
    }

    @Override
    public final Object stopPollingForProgress(String site, Continuation<? super InformationsAssuresResponse> continuation) {
        return informations();
    }

    @Override
    public final Object submitFormWithProgressData(String site, Continuation<? super List<JsonTypeSoin>> continuation) {
        // Two care types whose last values, "PHA" and "DEN", are among the three-letter prefixes
        // IconMapper.drawableForCode recognises.
        return CollectionsKt.listOf(new JsonTypeSoin("PHARMACIE", "Pharmacie", false, null, "PHA"),
                new JsonTypeSoin("DENTAIRE", "Dentaire", false, null, "DEN"));
    }

    @Override
    public final Object submitPhoneRequest(String site, Continuation<? super JsonProfil> continuation) {
        // The tracking lists reuse the "EL01" and "OG01" codes and CONTRAT from getUniverses.
        JsonProfil.JsonTracking tracking = new JsonProfil.JsonTracking(CollectionsKt.listOf("EL01"), CollectionsKt.emptyList(),
                CollectionsKt.listOf("OG01"), CollectionsKt.listOf(CONTRAT), "1985-05-12", 41, null, "DEMO",
                CollectionsKt.listOf("SANTE"), CollectionsKt.listOf("SANTE"));
        // The profile holds three feature codes, both shared beneficiaries, and the phone split
        // the same way as in informations.
        return new JsonProfil("Marie", "MARTIN", CollectionsKt.listOf("PSV", "RESTIT_DEVIS", "DOC_PROCESS"), CollectionsKt.listOf(ASSURE, ENFANT), "999999999",
                false, false, tracking, "12 rue de la Paix, 75002 Paris", new JsonProfil.Mobile("612345678", "+33", true));
    }

    @Override
    public final Object updateBeneficiaryPhoneNumber(String site, String idRcuBeneficiaire, RibEditBody ribEditBody, Continuation<? super ResponseBody> continuation) {
        return emptyBody();
    }

    @Override
    public final Object validateSaleCode(String site, Continuation<? super List<JsonBeneficiaire>> continuation) {
        // An empty list, unlike the two entries of getBeneficiary.
        return CollectionsKt.emptyList();
    }

    @Override
    public final Object wait(String specialite, String sourceDonnees, String latitude, String longitude, String tri, String distanceMax, String disponibilites, Boolean sansDepassement, Boolean accepteNouveauxClients, Boolean teleconsulation, Boolean rdvEnLigne, int index, int limite, Continuation<? super ResultDTO> continuation) {
        // The filter, sort and paging arguments are not read, and the same single professional
        // comes back.
        return professionals();
    }

    @Override
    public final Object waitWithRelaunch(String type, Continuation<? super List<SpecialityDTO>> continuation) {
        // A single specialty for any type.
        return CollectionsKt.listOf(new SpecialityDTO(true, false));
    }

    @Override
    public final Object withIBAN(String numeroDossier, String site, Continuation<? super JsonDevisDetails> continuation) {
        // Shared by the single act and the whole quote: 350 + 250 = 600, and the contract split
        // below gives CONTRAT the same 350.
        JsonDevisDetails.Totaux totaux = new JsonDevisDetails.Totaux(600f, 0f, 350f, 0f, 250f);
        // Returned whatever numeroDossier is, so every quote opens this dental one.
        return new JsonDevisDetails("Devis dentaire", "2026-12-31", CollectionsKt.listOf(new JsonDevisDetails.Beneficiaire("RCU001", "MARTIN", "Marie")),
                new JsonDevisDetails.Dossier("DENTAIRE", "Dentaire", "2026-11-10", "ASSURE", "Assuré"),
                CollectionsKt.listOf(new JsonDevisDetails.Acte("2026-11-10", "DENTAIRE", "Dentaire", "Couronne céramique", "SPR", 600f, 0f, 350f, 0f,
                        false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), 250f, CollectionsKt.emptyList(), totaux)),
                CollectionsKt.listOf(new JsonDevisDetails.VentilationRemboursementParContrat(CONTRAT, 350f)), totaux,
                CollectionsKt.listOf("Cabinet dentaire Durand"), true);
    }

    @Override
    public final Object withOverlayProgress(String site, Continuation<? super List<JsonSemesterResponse>> continuation) {
        // Two semesters, the later one first.
        return CollectionsKt.listOf(new JsonSemesterResponse("2026-07-01", "2026-12-31", true, true),
                new JsonSemesterResponse("2026-01-01", "2026-06-30", true, true));
    }

    @Override
    public final Object withPdf(String site, int index, int limite, Continuation<? super JsonSuiviNotifications> continuation) {
        // Request "36340308" with the OSTEO care type, matching what getDemandeDetails returns.
        JsonSuiviNotifications.JsonDemandeRemboursement demande = new JsonSuiviNotifications.JsonDemandeRemboursement(4, true, CollectionsKt.listOf(ASSURE),
                "En attente de votre réponse", "36340308", "Demande de remboursement", "EN_ATTENTE", 10, "DEMANDE/36340308", null, "2026-11-02",
                new JsonSuiviNotifications.JsonFamilleSoin("OSTEO", "Ostéopathie"));
        // Page 0 holds the request in the first list; later pages are empty.
        return index > 0 ? noNotification() : notification(new JsonSuiviNotifications.JsonDetails(CollectionsKt.listOf(demande),
                CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    }

    @Override
    public final Object writeResultToClipboard(String texte, Continuation<? super QueryDTO> continuation) {
        // One specialty and an empty second list, whatever texte is.
        return new QueryDTO(CollectionsKt.listOf(new SpecialityDTO(true, false)), CollectionsKt.emptyList());
    }

    @Override
    public final Object writeScanResultWithCounter(String site, Continuation<? super List<JsonContractResponse>> continuation) {
        // A single contract on CONTRAT, the same one getUniverses lists.
        return CollectionsKt.listOf(new JsonContractResponse(CONTRAT, "SANTE", "2024-01-01", null, "1", "Contrat santé individuel"));
    }
}
