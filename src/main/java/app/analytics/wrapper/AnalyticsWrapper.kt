/*
 * Sends analytics events and user properties to Firebase Analytics and echoes each one to the
 * Timber debug log. Every AnalyticsWrapper uses one FirebaseAnalytics instance held in the
 * companion, which the first construction creates and later constructions reuse. The screen-based
 * methods take an integer screen tag and turn it into the screen_class and screen_name parameters
 * through ConstantMappers. For interactions they then add label, action and category before
 * logging. trackEvent draws those values from an InteractionEvent constant and lets the caller
 * override the label and screen tag, while logUserUniverses and setUserProperties write user
 * properties rather than events.
 */
package app.analytics.wrapper

import android.os.Bundle
import app.documents.Site
import app.mapping.ConstantMappers
import app.repository.profil.ProfileRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import timber.log.Timber

/**
 * Can be built any number of times; all instances log through the same FirebaseAnalytics object,
 * so only the first construction pays for initialization.
 */
class AnalyticsWrapper constructor(
    val userSource: ProfileRepository,
) {

    /**
     * Copied from the companion's sharedAnalytics in init, so it refers to the one process-wide
     * instance and never changes afterwards.
     */
    val firebaseAnalytics: FirebaseAnalytics

    init {
        // Creates the shared FirebaseAnalytics instance once, under its lock.
        if (sharedAnalytics == null) {
            // The outer null check lets every construction after the first skip locking; only
            // constructors racing on the first creation enter this block.
            synchronized(lock) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited; without it, two instances could be made and one
                // would overwrite the other.
                if (sharedAnalytics == null) {
                    // FirebaseApp.getInstance() returns the default app, so the default
                    // FirebaseApp must be initialized before the first wrapper is built, otherwise
                    // this call throws.
                    val app = FirebaseApp.getInstance()
                    // Uses the Firebase app's application context rather than any caller-supplied
                    // context.
                    sharedAnalytics = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        // The non-null assertion holds because the block above ensures sharedAnalytics was set,
        // either by this thread or by another thread whose write the volatile field makes visible.
        firebaseAnalytics = sharedAnalytics!!
    }

    /**
     * Logs an event named eventName with the screen given directly as strings, unlike
     * logInteractionWithScreen, which derives the screen from a tag; screenSection becomes
     * screen_class and screenName becomes screen_name.
     */
    fun logInteraction(
        eventName: String?,
        screenSection: String,
        screenName: String,
        category: String,
        label: String,
        action: String
    ) {
        // ParametersBuilder collects the key/value pairs, and its bundle is what logEvent
        // receives; the order of the param calls does not matter because every key is distinct.
        val params = ParametersBuilder()
        params.param("screen_class", screenSection)
        params.param("screen_name", screenName)
        params.param(INTERACTION_PARAM_LABEL, label)
        params.param(INTERACTION_PARAM_ACTION, action)
        params.param(INTERACTION_PARAM_CATEGORY, category)
        val bundle = params.bundle
        firebaseAnalytics.logEvent(eventName, bundle)
        // The debug line repeats the sent values in the form name: section/screen - category |
        // action | label, e.g. "x: a/b - interaction | clic bouton | Compte".
        Timber.d(
            "INTERACTION $eventName: $screenSection/$screenName - $category | $action | $label"
        )
    }

    /**
     * Logs a "screen_view" event whose screen_class and screen_name both come from the one
     * screenTag through ConstantMappers; it adds no label, action or category.
     */
    fun logScreenView(screenTag: Int) {
        val params = ParametersBuilder()
        val screenClass = ConstantMappers.screenCategory(screenTag)
        params.param("screen_class", screenClass)
        val screenName = ConstantMappers.screenPath(screenTag)
        params.param("screen_name", screenName)
        val bundle = params.bundle
        firebaseAnalytics.logEvent("screen_view", bundle)
        // Timber fills the two %s placeholders with the resolved class and name, so the log shows
        // exactly what was sent.
        Timber.d("SCREEN: %s / %s", screenClass, screenName)
    }

    /**
     * Works like logScreenView except that suffix is appended to the mapped path with no
     * separator: if screenPath gave "compte" and suffix were "::rib", screen_name would be
     * "compte::rib" while screen_class stays unchanged.
     */
    fun logScreenViewWithSuffix(screenTag: Int, suffix: String) {
        val params = ParametersBuilder()
        val screenClass = ConstantMappers.screenCategory(screenTag)
        params.param("screen_class", screenClass)
        val screenName = ConstantMappers.screenPath(screenTag) + suffix
        params.param("screen_name", screenName)
        val bundle = params.bundle
        firebaseAnalytics.logEvent("screen_view", bundle)
        Timber.d("SCREEN: %s / %s", screenClass, screenName)
    }

    /**
     * Combines the two approaches: the screen comes from screenTag as in logScreenView, while the
     * event name, label, action and category come from the caller as in logInteraction.
     */
    fun logInteractionWithScreen(
        eventName: String?,
        screenTag: Int,
        category: String,
        label: String,
        action: String
    ) {
        val params = ParametersBuilder()
        // Typed as the lookup returns them, and the results are put into the params as is.
        val screenClass = ConstantMappers.screenCategory(screenTag)
        params.param("screen_class", screenClass)
        val screenName = ConstantMappers.screenPath(screenTag)
        params.param("screen_name", screenName)
        params.param(INTERACTION_PARAM_LABEL, label)
        params.param(INTERACTION_PARAM_ACTION, action)
        params.param(INTERACTION_PARAM_CATEGORY, category)
        val bundle = params.bundle
        firebaseAnalytics.logEvent(eventName, bundle)
        // Unlike logInteraction's log line, the slash-separated part here shows the mapped class
        // and name instead of caller strings.
        Timber.d(
            "INTERACTION $eventName: $screenClass/$screenName - $category | $action | $label"
        )
    }

    /**
     * Sets the user_univ_list user property (not an event) to the site codes joined by "|",
     * keeping list order and duplicates; for [MUTUELLE_MOBILITE, IPSEC] the value is
     * "mobilite_mutuelle|ipsec".
     */
    fun logUserUniverses(sites: List<Site>) {
        val identifiers: String = sites.map { getSiteCode(it) }.joinToString(separator = "|")
        firebaseAnalytics.setUserProperty("user_univ_list", identifiers)
        Timber.d("USER_UNIV_LIST: %s", identifiers)
    }

    /**
     * Always logs under the fixed event name "interaction"; the constant supplies category and
     * action, and also supplies the label and screen tag unless targetLabel or targetScreenTag is
     * given.
     */
    fun trackEvent(
        event: InteractionEvent,
        targetLabel: String? = null,
        targetScreenTag: Int? = null
    ) {
        // The constant's screenName field is sent as the label parameter, not as screen_name; e.g.
        // trackEvent(CLIC_MOT_DE_PASSE_OUBLIE) sends label "app", and a constant with an empty
        // screenName sends an empty label unless targetLabel is passed.
        val label = targetLabel ?: event.screenName
        // An override tag changes both screen parameters together, e.g.
        // CLIC_MODIFIER_COOKIE_COMPTE with targetScreenTag 75 is reported against tag 75 instead
        // of 17, while its category, action and label stay the same.
        val screenTag = targetScreenTag ?: event.screenTag
        val params = ParametersBuilder()
        // screen_name here is the mapped path for the tag and does not depend on the constant's
        // own screenName.
        val screenClass = ConstantMappers.screenCategory(screenTag)
        params.param("screen_class", screenClass)
        val screenName = ConstantMappers.screenPath(screenTag)
        params.param("screen_name", screenName)
        params.param(INTERACTION_PARAM_LABEL, label)
        params.param(INTERACTION_PARAM_ACTION, event.action)
        params.param(INTERACTION_PARAM_CATEGORY, event.category)
        val bundle = params.bundle
        firebaseAnalytics.logEvent("interaction", bundle)
        // The screen class in this log line comes from a second screenCategory lookup for the same
        // tag.
        Timber.d(
            "INTERACTION: " + ConstantMappers.screenCategory(screenTag)
                + "/" + screenName
                + " - " + event.category
                + " | " + event.action
                + " | " + label
        )
    }

    /**
     * Fixed catalogue of interactions for trackEvent; each constant carries the screen tag to
     * report, the category and action parameters, and a screenName that trackEvent sends as the
     * label. Several constants share a tag, such as the many with 81, and differ only in label or
     * action. Adding an interaction means adding a constant here with all four values.
     */
    enum class InteractionEvent(
        val screenTag: Int,
        val category: String,
        val screenName: String,
        val action: String
    ) {
        /**
         * This constant and CLIC_SE_CONNECTER_ERREUR share tag 15, category and label, so only the
         * action separates a confirmed login from an error.
         */
        CLIC_SE_CONNECTER_CONFIRMATION(
            screenTag = 15,
            category = "formulaire",
            screenName = "Connexion",
            action = "confirmation"
        ),
        CLIC_SE_CONNECTER_ERREUR(
            screenTag = 15,
            category = "formulaire",
            screenName = "Connexion",
            action = "erreur"
        ),
        CLIC_MOT_DE_PASSE_OUBLIE(
            screenTag = 15,
            category = "interaction",
            screenName = "app",
            action = "mdp oublie"
        ),
        ON_REAUTHENT_WITH_ANOTHER_USER(
            screenTag = 17,
            category = "interaction",
            screenName = "inconnu",
            action = "changement_utilisateur"
        ),
        CLIC_VOIR_MES_REMBOURSEMENTS(
            screenTag = 17,
            category = "interaction",
            screenName = "Voir mes remboursements",
            action = "clic bouton"
        ),
        CLIC_MODIFIER_MON_MOT_DE_PASS(
            screenTag = 18,
            category = "interaction",
            screenName = "app",
            action = "mdp oublie"
        ),
        CLIC_MODIFIER_NOTIFICATION(
            screenTag = 17,
            category = "interaction",
            screenName = "mon compte::notifications",
            action = "clic bouton"
        ),
        CLIC_MODIFIER_COOKIE_COMPTE(
            screenTag = 17,
            category = "interaction",
            screenName = "parametres cookies",
            action = "clic bouton"
        ),
        CLIC_MODIFIER_COOKIE_CONSENTS(
            screenTag = 75,
            category = "interaction",
            screenName = "parametres cookies",
            action = "clic bouton"
        ),
        CLIC_MODIFIER_RIB(
            screenTag = 26,
            category = "Profil bancaire",
            screenName = "Clic sur l'icone de stylo",
            action = "Modification rib"
        ),
        CLIC_MODIFIER_NOM_RIB(
            screenTag = 31,
            category = "Profil bancaire",
            screenName = "modifier le nom du titulaire",
            action = "Modification rib"
        ),
        CLIC_MODIFIER_RIB_COORDONNEES(
            screenTag = 32,
            category = "Profil bancaire",
            screenName = "modifier les coordonnees bancaires",
            action = "Modification rib"
        ),
        CLIC_VALIDATE_RIB(
            screenTag = 33,
            category = "Profil bancaire",
            screenName = "valider un rib",
            action = "Modification rib"
        ),
        CLIC_INFO_RIB(
            screenTag = 26,
            category = "Profil bancaire",
            screenName = "en savoir plus",
            action = "infos sur le compte des prelevements"
        ),
        /**
         * The screenName is empty, so with no targetLabel trackEvent sends an empty label for this
         * constant; a caller that wants a label must pass one.
         */
        CLIC_MA_COUVERTURE(
            screenTag = 34,
            category = "menu couverture",
            screenName = "",
            action = "sélection du menu"
        ),
        CLIC_VISUALISER_MA_CARTE_TP(
            screenTag = 35,
            category = "ma carte tiers payant",
            screenName = "",
            action = "visualiser ma carte tp"
        ),
        CLIC_VISUALISER_MA_CARTE_TP_HOME(
            screenTag = 84,
            category = "ma carte tiers payant",
            screenName = "utilisateur principal",
            action = "voir ma carte"
        ),
        CLIC_AJOUT_WALLET(
            screenTag = 35,
            category = "ma carte tiers payant",
            screenName = "",
            action = "ajouter au wallet"
        ),
        ON_CLIC_CREER_COMPTE(
            screenTag = 6,
            category = "interaction",
            screenName = "Créer mon compte",
            action = "clic bouton"
        ),
        ON_CLIC_ACTIVER_COMPTE(
            screenTag = 6,
            category = "interaction",
            screenName = "Activer mon compte",
            action = "clic bouton"
        ),
        /**
         * The action is empty, so this form submission sends an empty action parameter.
         */
        ON_SUBMIT_ORIENTATION(
            screenTag = 5,
            category = "formulaire",
            screenName = "Orientation",
            action = ""
        ),
        ON_CLIC_CAPTURE(
            screenTag = 37,
            category = "interaction",
            screenName = "Capture manuelle",
            action = "capture"
        ),
        ON_CLIC_UPLOAD(
            screenTag = 37,
            category = "interaction",
            screenName = "Charger un fichier",
            action = "capture"
        ),
        ON_CLIC_RECADRER(
            screenTag = 36,
            category = "interaction",
            screenName = "Recadrer",
            action = "recadrage"
        ),
        ON_CLIC_RECADRAGE_REALISE(
            screenTag = 36,
            category = "interaction",
            screenName = "Recadrage validé",
            action = "recadrage"
        ),
        ON_CLIC_TOURNER(
            screenTag = 38,
            category = "interaction",
            screenName = "Tourner",
            action = "recadrage"
        ),
        ON_CLIC_CAMERA_RECAP_VALIDER(
            screenTag = 38,
            category = "interaction",
            screenName = "Valider",
            action = "recadrage"
        ),
        ON_CLIC_CAMERA_RECAP_REPRENDRE(
            screenTag = 38,
            category = "interaction",
            screenName = "Reprendre",
            action = "recadrage"
        ),
        ON_CLIC_AJOUT_DOCUMENT(
            screenTag = 39,
            category = "interaction",
            screenName = "",
            action = "ajout document"
        ),
        ON_CLIC_TYPAGE_DOCUMENT(
            screenTag = 41,
            category = "interaction",
            screenName = "",
            action = "typage document"
        ),
        ON_CLIC_CANCEL(
            screenTag = 43,
            category = "interaction",
            screenName = "Annuler",
            action = "annulation demande"
        ),
        ON_CLIC_TYPE_SOIN(
            screenTag = 58,
            category = "interaction",
            screenName = "",
            action = "clic bouton"
        ),
        ON_CLIC_CHOIX_SEANCE(
            screenTag = 61,
            category = "interaction",
            screenName = "",
            action = "Votre facture concerne-t-elle plusieurs séances ?"
        ),
        ON_CLIC_NOMBRE_SEANCES(
            screenTag = 63,
            category = "interaction",
            screenName = "",
            action = "Combien de séances sont mentionnées ?"
        ),
        ON_CLIC_PRATICIEN(
            screenTag = 67,
            category = "pré-saisie",
            screenName = "",
            action = "clic bouton"
        ),
        ON_CLIC_DATE_SEANCE(
            screenTag = 64,
            category = "ia verifie mes informations",
            screenName = "",
            action = "date de la seance"
        ),
        ON_CLIC_CODE_POSTAL(
            screenTag = 68,
            category = "ia verifie mes informations",
            screenName = "",
            action = "localisation"
        ),
        ON_CLIC_MONTANT(
            screenTag = 65,
            category = "ia verifie mes informations",
            screenName = "",
            action = "montant"
        ),
        ON_CLIC_ADELI(
            screenTag = 66,
            category = "ia verifie mes informations",
            screenName = "",
            action = "numero ADELI"
        ),
        VISIONNER_TUTO_PRATICIEN(
            screenTag = 66,
            category = "interaction",
            screenName = "",
            action = "visionner tuto praticien"
        ),
        ON_CLIC_PRATICIEN_ADELI_NOT_FOUND(
            screenTag = 69,
            category = "interaction",
            screenName = "",
            action = "clic bouton"
        ),
        ON_CLIC_HOME_DEMANDE_NATURE(
            screenTag = 81,
            category = "interaction",
            screenName = "",
            action = "clic bouton"
        ),
        ON_CLIC_HOME_SIMULATE(
            screenTag = 81,
            category = "interaction",
            screenName = "Simuler",
            action = "clic bouton"
        ),
        ON_CLIC_HOME_ENVOYER(
            screenTag = 81,
            category = "interaction",
            screenName = "Envoyer",
            action = "clic bouton"
        ),
        ON_CLIC_HOME_SUIVRE(
            screenTag = 81,
            category = "interaction",
            screenName = "Suivre",
            action = "clic bouton"
        ),
        ON_CLIC_HOME_AUTRE(
            screenTag = 81,
            category = "interaction",
            screenName = "Autre demande",
            action = "clic bouton"
        ),
        /**
         * The ON_CLIC_NAV_HOME_ constants carry the same labels as NavigationTarget (Compte,
         * Simuler, Suivre, Envoyer and the HOME label) but keep tag 81 instead of each target's
         * own tag.
         */
        ON_CLIC_NAV_HOME_COMPTE(
            screenTag = 81,
            category = "interaction",
            screenName = "Compte",
            action = "clic bouton"
        ),
        ON_CLIC_NAV_HOME_SIMULER(
            screenTag = 81,
            category = "interaction",
            screenName = "Simuler",
            action = "clic bouton"
        ),
        ON_CLIC_NAV_HOME_SUIVRE(
            screenTag = 81,
            category = "interaction",
            screenName = "Suivre",
            action = "clic bouton"
        ),
        ON_CLIC_NAV_HOME_HOME(
            screenTag = 81,
            category = "interaction",
            screenName = "Bulle Centrale Exemplia",
            action = "clic bouton"
        ),
        ON_CLIC_NAV_HOME_ENVOYER(
            screenTag = 81,
            category = "interaction",
            screenName = "Envoyer",
            action = "clic bouton"
        ),
        /**
         * These three share tag 106 and category "outil", and each uses the same string for both
         * label and action.
         */
        CLICK_PSV(
            screenTag = 106,
            category = "outil",
            screenName = "prise_de_rendez-vous",
            action = "prise_de_rendez-vous"
        ),
        CLICK_TELECONSULTATION(
            screenTag = 106,
            category = "outil",
            screenName = "mode_consultation_teleconsultation",
            action = "mode_consultation_teleconsultation"
        ),
        CLICK_PARTNER(
            screenTag = 106,
            category = "outil",
            screenName = "mode_consultation_psv",
            action = "mode_consultation_psv"
        ),
        CLICK_SEND_CODE_AGAIN(
            screenTag = 123,
            category = "outil",
            screenName = "renvoyer_code_otp",
            action = "renvoyer_code_otp"
        ),
        CLICK_CONFIRMATION_STORED(
            screenTag = 121,
            category = "outil",
            screenName = "parcours_teleconsultation_confirmation",
            action = "confirmation"
        ),
        CLICK_CONFIRMATION_REDIRECTED(
            screenTag = 122,
            category = "outil",
            screenName = "parcours_teleconsultation_confirmation",
            action = "confirmation"
        ),
        CLICK_OUVRIR_SYNTHESE(
            screenTag = 100,
            category = "interaction",
            screenName = "synthese_depenses",
            action = "clic bouton"
        ),
        CLICK_SYNTHESE_DATE(
            screenTag = 101,
            category = "interaction",
            screenName = "visu_par_semestre",
            action = "clic bouton"
        ),
        CLICK_SYNTHESE_TUTORIAL(
            screenTag = 101,
            category = "repartition_des_charges",
            screenName = "affichage_par_soin",
            action = "clic bouton"
        ),
        CLICK_DELAI_REPONDRE(
            screenTag = 79,
            category = "suivi_demande",
            screenName = "",
            action = "clic bouton"
        ),
        CLICK_DELAI_ENVOYER(
            screenTag = 80,
            category = "suivi_demande",
            screenName = "pj_uploadee",
            action = "clic bouton"
        ),
        CLICK_DELAI_RETOUR(
            screenTag = 80,
            category = "suivi_demande",
            screenName = "confirmation",
            action = "clic bouton"
        ),
        CLICK_TELECONSULTATION_BOUNCE(
            screenTag = 124,
            category = "outil_parcours_soin_de_ville",
            screenName = "Teleconsulter",
            action = "Proposition_teleconsultation_pop_up"
        ),
        CLICK_TELECONSULTATION_BOUNCE_CANCEL(
            screenTag = 124,
            category = "outil_parcours_soin_de_ville",
            screenName = "Teleconsulter_non_merci",
            action = "Proposition_teleconsultation_pop_up"
        ),
        CLICK_DETAIL_REMBOURSEMENT(
            screenTag = 98,
            category = "remboursement",
            screenName = "voir le detail",
            action = "clic sur le bouton du détail"
        ),
        SWIPE_DETAIL_REMBOURSEMENT(
            screenTag = 99,
            category = "remboursement",
            screenName = "cartes de remboursement",
            action = "swipe_cartes"
        ),
        CLICK_DETAIL_DEVIS(
            screenTag = 96,
            category = "visualiser",
            screenName = "",
            action = "voir le detail"
        ),
        CLICK_DETAIL_TELECHARGER(
            screenTag = 96,
            category = "téléchargement_devis",
            screenName = "",
            action = "Télécharger"
        ),
        CLICK_ENVOYER_DEVIS(
            screenTag = 96,
            category = "Envoyer un autre doc",
            screenName = "envoyer_devis",
            action = "Nouvelle demande"
        ),
        ON_CLIC_PDD_COMMENCER(
            screenTag = 125,
            category = "Campagne PDD",
            screenName = "Commencer",
            action = "clic bouton"
        ),
        ON_CLIC_PDD_ACTUALISER(
            screenTag = 126,
            category = "Campagne PDD",
            screenName = "Actualiser pour mon autre enfant",
            action = "clic bouton"
        ),
        ON_CLIC_PDD_CONTACTER(
            screenTag = 127,
            category = "contact",
            screenName = "Contacter un conseiller",
            action = "clic bouton"
        ),
        ON_CLIC_PDD_AUTRE_DEMANDE(
            screenTag = 127,
            category = "Campagne PDD",
            screenName = "Autre demande",
            action = "clic bouton"
        ),
        ;
    }

    /**
     * Pairs a label with a screen tag; the two fields have the types of trackEvent's targetLabel
     * and targetScreenTag, and the labels match the screenName values of the ON_CLIC_NAV_HOME_
     * constants.
     */
    enum class NavigationTarget(
        val label: String,
        val screenTag: Int
    ) {
        COMPTE(label = "Compte", screenTag = 17),
        SIMULER(label = "Simuler", screenTag = 78),
        SUIVRE(label = "Suivre", screenTag = 82),
        HOME(label = "Bulle Centrale Exemplia", screenTag = 84),
        ENVOYER(label = "Envoyer", screenTag = 37)
    }


    /** Sends the member's user id and properties (see SetUserPropertiesContinuation). */
    suspend fun setUserProperties() = SetUserPropertiesContinuation(this)()

    companion object {
        // @Volatile makes a write done inside the lock visible to the unlocked first check in
        // other threads, which the double-checked creation in init depends on.
        @Volatile
        private var sharedAnalytics: FirebaseAnalytics? = null
        // A private monitor used only by the init block, so no outside code can hold it.
        private val lock = Any()

        // These keys are shared by every method that sends interactions, so label, category and
        // action use the same parameter names in all events.
        protected const val INTERACTION_PARAM_LABEL: String = "label"

        protected const val INTERACTION_PARAM_CATEGORY: String = "category"

        protected const val INTERACTION_PARAM_ACTION: String = "action"

        // Maps each Site to the short code sent in user_univ_list; because the when has no else
        // branch, adding a Site constant stops this from compiling until a code is given here.
        fun getSiteCode(site: Site): String {
            return when (site) {
                Site.MUTUELLE_SIANTE -> "mh"
                Site.MUTUELLE_MOBILITE -> "mobilite_mutuelle"
                Site.TOUT_MALAKOFF -> "toutm"
                Site.IPSEC -> "ipsec"
                Site.TOUT_MALAKOFF_PLEIADES -> "toutm_pleiade"
            }
        }
    }
}
