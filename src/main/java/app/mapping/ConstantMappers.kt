/*
 * Maps 1-based ordinals to fixed strings and back, and provides small helpers that append to a
 * caller's StringBuilder or forward to binding, Compose and Mapbox calls. Every when table starts
 * at ordinal 1, so 0 and anything past the last branch fall into else. Some tables answer else
 * with the four-letter text "null" and others throw NullPointerException, so callers must know
 * which kind they are calling. Several tables line up by ordinal, such as screenPath with
 * screenCategory, expenseCategoryCode with benefitCategoryName, and shortCode with
 * crossPlatformName. The object keeps no fields of its own and is also a ComponentFactory whose
 * create reads an executor from the container.
 */
package app.mapping

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ViewConfiguration
import app.actions.BindingAction
import app.bindings.ViewBindings
import app.composition.Node
import app.composition.Wrapper
import app.dispatch.EnumMatchers
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.mapbox.bindgen.RecordUtils
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import java.util.concurrent.ScheduledExecutorService
import zindex.ZIndexKey

/**
 * Conversions d'ordinaux en noms d'enum et petites aides de construction de chaînes.
 */
object ConstantMappers : ComponentFactory<Any> {

    /**
     * The binding is passed to ViewBindings.update before commit, so the commit sees the applied
     * change. The returned Wrapper holds result, which is a separate argument from binding; it is
     * not the node that was updated.
     */
    fun wrapBinding(binding: Node, applier: ViewConfiguration, f: BindingAction, result: Node): Wrapper<Node> {
        ViewBindings.update(binding, applier, f)
        binding.commit()
        return Wrapper(result)
    }

    /**
     * Only operator is handed to the builder here, so the returned builder starts with that
     * operator and no arguments added.
     */
    fun newExpressionBuilder(type: String?, expressions: Array<out Expression>, operator: String): Expression.ExpressionBuilder {
        return Expression.ExpressionBuilder(operator)
    }


    /**
     * Writes id, prefix, message and suffix into sb in that order. A null exception message is
     * appended as the text "null". The return value is the layer id alone, not the built text, so
     * the caller must read sb for the full message.
     */
    fun appendLayerError(layer: FillExtrusionLayer, sb: StringBuilder, prefix: String, ex: RuntimeException, suffix: String): String {
        sb.append(layer.layerId)
        sb.append(prefix)
        sb.append(ex.message)
        sb.append(suffix)
        return layer.layerId
    }


    /**
     * The returned string is the builder's whole content, including anything it held before. For
     * example, a builder holding "a" with "b" and "c" returns "abc".
     */
    fun appendPairToString(mSerializedNamespaceOptions: StringBuilder, mGuid: String, mFilterBitSet: String): String {
        mSerializedNamespaceOptions.append(mGuid)
        mSerializedNamespaceOptions.append(mFilterBitSet)
        return mSerializedNamespaceOptions.toString()
    }


    /**
     * The Boolean is appended as "true" or "false". For example, sb "x", true and 'y' give
     * "xtruey".
     */
    fun appendBoolAndChar(sb: StringBuilder, flag: Boolean, meProjects: Char): String {
        sb.append(flag)
        sb.append(meProjects)
        return sb.toString()
    }


    /**
     * Returns the builder rather than a String so the caller can keep appending to it.
     */
    fun newBuilderFrom(mProjectNamespaces: String): StringBuilder {
        return StringBuilder().append(mProjectNamespaces)
    }


    /**
     * Example: "ab" and "cd" give a builder holding "abcd".
     */
    fun newBuilderConcat(left: String, right: String): StringBuilder = StringBuilder().append(left).append(right)

    /**
     * The text from RecordUtils.fieldToString goes in first and prefix follows it, despite the
     * parameter's name. Nothing is returned; the result lives only in builder.
     */
    fun appendRecordField(parameter: Long, builder: StringBuilder, prefix: String) {
        builder.append(RecordUtils.fieldToString(parameter))
        builder.append(prefix)
    }


    /**
     * startReplaceGroup opens a group in the Composer at key b. Compose requires a matching
     * endReplaceGroup, which this function does not issue, so the caller must close the group.
     */
    fun applyIndex(ts: Number, op: String, m: ZIndexKey, aLabel: Composer, b: Int) {
        ts.toInt()
        aLabel.startReplaceGroup(b)
    }

    /**
     * Ordinals 1 to 5 map to names; any other value, including 0, yields the text "null" rather
     * than a thrown exception.
     */
    fun cameraStateName(ordinal: Int): String = when (ordinal) {
        1 -> "UNKNOWN"
        2 -> "INACTIVE"
        3 -> "METERING"
        4 -> "CONVERGED"
        5 -> "LOCKED"
        else -> "null"
    }

    /**
     * This is the inverse of reseauName. For example, "OPTAM" gives 3 and reseauName(3) gives
     * "OPTAM" back. Matching is exact and case-sensitive, so "optam" falls to the
     * IllegalArgumentException branch.
     */
    fun parseReseau(name: String?): Int = when (name) {
        // A null name is rejected before any comparison, with its own exception type and message.
        null -> throw NullPointerException("Name is null")
        "KALIXIA" -> 1
        "HORS_KALIXIA" -> 2
        "OPTAM" -> 3
        "HORS_OPTAM" -> 4
        else -> throw IllegalArgumentException("No enum constant com.fendedex.espaceclient.model.zalreren.Reseau.$name")
    }

    /**
     * The count 8 matches the number of branches in expenseCategoryCode and benefitCategoryName.
     */
    fun allValues(): IntArray = EnumMatchers.ordinals(8)

    /**
     * The result is the ordinal minus one, as a Long. For example, ordinal 3 gives 2L. Values
     * outside 1 to 5 throw instead of extending the pattern.
     */
    fun toLongIndex(ordinal: Int): Long = when (ordinal) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        4 -> 3L
        5 -> 4L
        else -> throw NullPointerException()
    }

    /**
     * Codes line up with crossPlatformName by ordinal. For example, 4 gives "fl" here and
     * "FLUTTER" there. Outside 1 to 5 this throws, whereas crossPlatformName returns "null".
     */
    fun shortCode(ordinal: Int): String = when (ordinal) {
        1 -> "pl"
        2 -> "xm"
        3 -> "cd"
        4 -> "fl"
        5 -> "rn"
        else -> throw NullPointerException()
    }

    /**
     * Covers ordinals 1 to 127, and screenCategory covers the same range, so a new screen needs an
     * entry in both tables at the same ordinal. The step numbers inside the text do not follow the
     * ordinal; ordinal 5 is "etape6", so the path cannot be derived from the index.
     */
    fun screenPath(ordinal: Int): String = when (ordinal) {
        1 -> "newonboarding::etape1::bienvenue"
        2 -> "newonboarding::etape2::vos nouveaux outils digitaux::app"
        3 -> "newonboarding::etape3::vos nouveaux outils digitaux::espace client"
        4 -> "newonboarding::etape4::mais nous y allons progressivement"
        // From this ordinal on, the etape numbers in the text run one ahead of the ordinal.
        5 -> "newonboarding::etape6::orientation"
        6 -> "newonboarding::etape7::votre espace client a fait peau neuve"
        7 -> "newonboarding::etape8::bonne nouvelle"
        8 -> "newonboarding::encore un peu de patience"
        9 -> "newonboarding::encore un peu de patience - mobilite mutuelle"
        10 -> "onboarding::etape1"
        11 -> "onboarding::etape2"
        12 -> "onboarding::etape3"
        13 -> "compte inactif"
        14 -> "compte inactif ou resilie"
        15 -> "connexion"
        16 -> "aide id client"
        17 -> "mon compte::accueil"
        18 -> "mon compte::securite"
        19 -> "mon compte::mentionslegales"
        20 -> "mon compte::cgu"
        21 -> "mon compte::ppd"
        22 -> "mon compte::mes beneficiaires"
        23 -> "mon compte::votre carte tp"
        24 -> "homescreen::monprofil"
        25 -> "homescreen::monprofil::mes informations"
        26 -> "mon profil::rib"
        27 -> "mon profil::rib::transmettre"
        28 -> "rib::transmettre::analyse en cours"
        29 -> "mon profil::rib::transmettre::recap ia"
        30 -> "rib::transmettre::confirmation"
        31 -> "mon profil::rib::ajout"
        32 -> "rib::ajout::coordonnees bancaire"
        33 -> "rib::ajout::confirmation"
        34 -> "mon profil::ma couverture"
        35 -> "mon profil::ma couverture::carte tp"
        36 -> "camera::recadrer"
        37 -> "camera::ajouter plus"
        38 -> "camera::recap"
        39 -> "document::pages ajout"
        40 -> "document::pages limite"
        41 -> "document::type"
        42 -> "document::recap"
        43 -> "demande::annuler"
        44 -> "ia::est-ce bien::Facture"
        45 -> "ia::est-ce bien::Devis"
        46 -> "ia::est-ce bien::Décompte Sécurité Sociale"
        47 -> "ia::est-ce bien::Décompte autre mutuelle"
        48 -> "ia::est-ce bien::ordonnance"
        49 -> "devis::beneficiaires"
        50 -> "devis::login"
        51 -> "devis::type"
        52 -> "devis::pas besoin de nous envoyer un devis optique"
        53 -> "notification::message"
        54 -> "notification::remb"
        55 -> "remb::déjà fait l'objet d'un remb"
        56 -> "remb::login"
        57 -> "remb::beneficiaires"
        58 -> "remb::type"
        59 -> "remb::sous-type"
        60 -> "remb::type::autres"
        61 -> "remb::snr"
        62 -> "snr_loader"
        63 -> "remb::snr::nombre séances"
        64 -> "remb::snr::date"
        65 -> "remb::snr::montant"
        66 -> "remb::snr::adeli"
        67 -> "remb::snr::praticien_presaisie"
        68 -> "remb::snr::localisation"
        69 -> "remb::snr::adeli ou rpps introuvable"
        70 -> "remb::recap"
        71 -> "remb::snr::recap"
        72 -> "remb::confirmation"
        73 -> "devis::recap"
        74 -> "devis::confirmation"
        75 -> "accepter cookies"
        76 -> "install wallet"
        77 -> "acceder a mon espace"
        78 -> "simuler un remboursement"
        // This path and the one after it end with the "::" separator and nothing following it.
        79 -> "delai_demande::"
        80 -> "detail_demande::"
        81 -> "homescreen"
        82 -> "suivi"
        83 -> "demande"
        84 -> "homescreen::newhome"
        85 -> "homescreen::newhome::slider::transmettre un document"
        86 -> "homescreen::newhome::slider::suivre mes remboursements"
        87 -> "homescreen::newhome::slider::voir carte tp"
        88 -> "homescreen::newhome::slider::autres"
        89 -> "outils::home::zalreren"
        90 -> "zalreren::membre famille"
        91 -> "zalreren::poste"
        92 -> "zalreren::categ"
        93 -> "zalreren::sous-cat"
        94 -> "zalreren::groupe"
        95 -> "zalreren::visu simulation"
        96 -> "resultats_devis"
        97 -> "Detail_PriseEnCharge"
        98 -> "suivi::resultats_remboursement"
        99 -> "resultats_remboursement::details"
        100 -> "outils::home::synthese_depenses"
        101 -> "outils::synthese_depenses::visu::details"
        102 -> "erreur::reseauKO"
        103 -> "erreur::technique"
        104 -> "erreur::maintenance"
        105 -> "erreur::carte_tp_indisponible"
        106 -> "homescreen::newhome::slider::demande_de_rendezvous"
        107 -> "parcours_soins_de_ville::quel_professionnel_de_sante"
        108 -> "parcours_soins_de_ville::consultation::quel_professionnel__de_sante"
        109 -> "parcours_soins_de_ville::consultation::ou_souhaitez_vous_consulter"
        110 -> "parcours_soins_de_ville::consultation::ou_souhaitez_vous_consulter_geoloc"
        111 -> "parcours_soins_de_ville::consultation::ou_souhaitez_vous_consulter_refus_geoloc"
        112 -> "parcours_soins_de_ville::consultation::ou_souhaitez_vous_consulter_adresse"
        113 -> "parcours_soins_de_ville::consultation::resultat_recherche"
        114 -> "parcours_soins_de_ville::consultation::filtre"
        // This path also ends with a bare "::" separator.
        115 -> "parcours_soins_de_ville::consultation::fiche_medecin::"
        116 -> "parcours_soins_de_ville::consultation::carte_medecins"
        117 -> "homescreen::newhome::slider::mode_consultation"
        118 -> "parcours_teleconsultation::numero_de_telephone"
        119 -> "parcours_teleconsultation::est_ce_le_bon_numero"
        120 -> "parcours_teleconsultation::code_verification"
        121 -> "parcours_teleconsultation::confirmation::numero_bien_enregistre"
        122 -> "parcours_teleconsultation::confirmation::redirection_partenaire"
        // This text is identical to ordinal 119, so two ordinals produce the same path and the
        // path alone cannot tell them apart.
        123 -> "parcours_teleconsultation::est_ce_le_bon_numero"
        124 -> "parcours_soins_de_ville::consultation::proposition_teleconsultation"
        125 -> "pdd::notification"
        126 -> "confirmation maintien::pdd"
        127 -> "confirmation radiation::pdd"
        else -> throw NullPointerException()
    }

    /**
     * Read by the same ordinal as screenPath. For example, 46 pairs "ia::est-ce bien::Décompte
     * Sécurité Sociale" with "transmettre". Categories do not always follow the first segment of
     * the path: 13 and 14 give "premiere ouverture", and 55 ("remb::...") gives "transmettre".
     */
    fun screenCategory(ordinal: Int): String = when (ordinal) {
        1 -> "premiere ouverture"
        2 -> "premiere ouverture"
        3 -> "premiere ouverture"
        4 -> "premiere ouverture"
        5 -> "premiere ouverture"
        6 -> "premiere ouverture"
        7 -> "premiere ouverture"
        8 -> "premiere ouverture"
        9 -> "premiere ouverture"
        10 -> "mon compte"
        11 -> "mon compte"
        12 -> "mon compte"
        13 -> "premiere ouverture"
        14 -> "premiere ouverture"
        15 -> "connexion"
        16 -> "connexion"
        17 -> "mon compte"
        18 -> "mon compte"
        19 -> "mon compte"
        20 -> "mon compte"
        21 -> "mon compte"
        22 -> "mon compte"
        23 -> "mon compte"
        24 -> "profil"
        25 -> "profil"
        26 -> "profil"
        27 -> "profil"
        28 -> "profil"
        29 -> "profil"
        30 -> "profil"
        31 -> "profil"
        32 -> "profil"
        33 -> "profil"
        34 -> "profil"
        35 -> "profil"
        36 -> "transmettre"
        37 -> "transmettre"
        38 -> "transmettre"
        39 -> "transmettre"
        40 -> "transmettre"
        41 -> "transmettre"
        42 -> "transmettre"
        43 -> "transmettre"
        44 -> "transmettre"
        45 -> "transmettre"
        46 -> "transmettre"
        47 -> "transmettre"
        48 -> "transmettre"
        49 -> "transmettre"
        50 -> "transmettre"
        51 -> "transmettre"
        52 -> "transmettre"
        53 -> "notification"
        54 -> "notification"
        55 -> "transmettre"
        56 -> "transmettre"
        57 -> "transmettre"
        58 -> "transmettre"
        59 -> "transmettre"
        60 -> "transmettre"
        61 -> "transmettre"
        62 -> "transmettre"
        63 -> "transmettre"
        64 -> "transmettre"
        65 -> "transmettre"
        66 -> "transmettre"
        67 -> "transmettre"
        68 -> "transmettre"
        69 -> "transmettre"
        70 -> "transmettre"
        71 -> "transmettre"
        72 -> "transmettre"
        73 -> "transmettre"
        74 -> "transmettre"
        75 -> "premiere ouverture"
        76 -> "transmettre"
        77 -> "transmettre"
        78 -> "simuler"
        79 -> "transmettre"
        80 -> "transmettre"
        81 -> "home"
        82 -> "suivi"
        83 -> "suivi"
        84 -> "home"
        85 -> "home"
        86 -> "home"
        87 -> "home"
        88 -> "home"
        89 -> "simuler"
        90 -> "simuler"
        91 -> "simuler"
        92 -> "simuler"
        93 -> "simuler"
        94 -> "simuler"
        95 -> "simuler"
        96 -> "suivi"
        97 -> "suivi"
        98 -> "suivi"
        99 -> "suivi"
        100 -> "outils"
        101 -> "outils"
        102 -> "erreurs"
        103 -> "erreurs"
        104 -> "erreurs"
        105 -> "erreurs"
        106 -> "home"
        // The category text here is spelled "soin" while the matching paths use "soins", so the
        // two strings cannot be compared to each other directly.
        107 -> "parcours_soin_de_ville"
        108 -> "parcours_soin_de_ville"
        // Ordinals 109 to 112 carry the "outil_" form of the category, while their neighbours 107,
        // 108 and 113 carry the form without it.
        109 -> "outil_parcours_soin_de_ville"
        110 -> "outil_parcours_soin_de_ville"
        111 -> "outil_parcours_soin_de_ville"
        112 -> "outil_parcours_soin_de_ville"
        113 -> "parcours_soin_de_ville"
        114 -> "parcours_soin_de_ville"
        115 -> "parcours_soin_de_ville"
        116 -> "parcours_soin_de_ville"
        117 -> "home"
        118 -> "parcours_teleconsultation"
        119 -> "parcours_teleconsultation"
        120 -> "parcours_teleconsultation"
        121 -> "parcours_teleconsultation"
        122 -> "parcours_teleconsultation"
        123 -> "parcours_teleconsultation"
        124 -> "parcours_soin_de_ville"
        125 -> "pdd"
        126 -> "pdd"
        127 -> "pdd"
        else -> throw NullPointerException()
    }


    /**
     * Same names as coverageTypeName for 1 to 3, but an unknown ordinal throws here instead of
     * returning "null".
     */
    fun coverageType(ordinal: Int): String = when (ordinal) {
        1 -> "PRINCIPAL"
        2 -> "SURCOMPLEMENTAIRE"
        3 -> "AUTRE"
        else -> throw NullPointerException()
    }


    /**
     * Codes line up with benefitCategoryName by ordinal. For example, 3 gives "SDV" here and
     * "SOINS_DE_VIE" there. Any value outside 1 to 8 throws.
     */
    fun expenseCategoryCode(ordinal: Int): String = when (ordinal) {
        1 -> "AUT"
        2 -> "PHA"
        3 -> "SDV"
        4 -> "DEN"
        5 -> "HOS"
        6 -> "OPT"
        7 -> "TRA"
        8 -> "PREV"
        else -> throw NullPointerException()
    }

    /**
     * Integer.hashCode(n) equals n, so the result is (n + n1) * n2 in Int arithmetic. For example,
     * 2, 3 and 31 give 155. Overflow wraps silently.
     */
    @JvmStatic
    fun combineHash(n: Int, n1: Int, n2: Int): Int = (Integer.hashCode(n) + n1) * n2
    /**
     * Throws on every call whatever the arguments are, so control never returns to the caller
     * normally.
     */
    fun throwMissing(index: Int, length: Int, clazz: Class<*>?) {
        throw NullPointerException()
    }

    /**
     * Outside 1 to 4 this throws, while reseauNameOrNull returns "null". parseReseau maps each of
     * these names back to its ordinal.
     */
    fun reseauName(ordinal: Int): String = when (ordinal) {
        1 -> "KALIXIA"
        2 -> "HORS_KALIXIA"
        3 -> "OPTAM"
        4 -> "HORS_OPTAM"
        else -> throw NullPointerException()
    }

    /**
     * Ordinals 1 to 7 map to names; anything else yields the text "null".
     */
    fun sourceTypeName(ordinal: Int): String = when (ordinal) {
        1 -> "CAMERA"
        2 -> "NATURE_REMBOURSEMENT"
        3 -> "NATURE_DEVIS"
        4 -> "BENEFICIAIRE"
        5 -> "TITULAIRE"
        6 -> "RIB"
        7 -> "SYNTHESE"
        else -> "null"
    }

    /**
     * Gives Firebase's background executor. If the stored value is not a ScheduledExecutorService,
     * the cast throws ClassCastException.
     */
    override fun create(scope: ComponentContainer): Any {
        // The lookup key pairs the executor type with the Background qualifier, so only an
        // executor registered under that qualifier satisfies it.
        return scope.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java)) as ScheduledExecutorService
    }

    /**
     * Unknown ordinals, including 0, give the text "null" instead of throwing.
     */
    fun configUpdateErrorName(ordinal: Int): String = when (ordinal) {
        1 -> "UNKNOWN"
        2 -> "CONFIG_UPDATE_STREAM_ERROR"
        3 -> "CONFIG_UPDATE_MESSAGE_INVALID"
        4 -> "CONFIG_UPDATE_NOT_FETCHED"
        5 -> "CONFIG_UPDATE_UNAVAILABLE"
        else -> "null"
    }

    /**
     * Unlike coverageType, an out-of-range ordinal returns the text "null" here.
     */
    fun coverageTypeName(ordinal: Int): String = when (ordinal) {
        1 -> "PRINCIPAL"
        2 -> "SURCOMPLEMENTAIRE"
        3 -> "AUTRE"
        else -> "null"
    }


    /**
     * Ordinals 1 to 10 map to the token names in order, from BEGIN_ARRAY to END_DOCUMENT. Note
     * that the text "null" from else is distinct from ordinal 9's "NULL".
     */
    fun jsonTokenName(ordinal: Int): String = when (ordinal) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    /**
     * Same table as reseauName, but it answers unknown ordinals with "null" rather than throwing.
     */
    fun reseauNameOrNull(ordinal: Int): String = when (ordinal) {
        1 -> "KALIXIA"
        2 -> "HORS_KALIXIA"
        3 -> "OPTAM"
        4 -> "HORS_OPTAM"
        else -> "null"
    }

    /**
     * Read by the same ordinal as expenseCategoryCode. For example, 8 gives "PREVENTION" here and
     * "PREV" there.
     */
    fun benefitCategoryName(ordinal: Int): String = when (ordinal) {
        1 -> "AUTRES"
        2 -> "PHARMACIE"
        3 -> "SOINS_DE_VIE"
        4 -> "DENTAIRE"
        5 -> "HOSPITALISATION"
        6 -> "OPTIQUE"
        7 -> "TRANSPORT"
        8 -> "PREVENTION"
        else -> "null"
    }

    /**
     * Names pair with shortCode by ordinal. For example, 5 gives "REACT_NATIVE" here and "rn"
     * there.
     */
    fun crossPlatformName(ordinal: Int): String = when (ordinal) {
        1 -> "PLAIN"
        2 -> "XAMARIN"
        3 -> "CORDOVA"
        4 -> "FLUTTER"
        5 -> "REACT_NATIVE"
        else -> "null"
    }
}
