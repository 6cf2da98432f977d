package app.documents

/**
 * Pages of the web customer area that the app opens through SSO; url is the page's path there.
 */
enum class DemandeTarget(val url: String) {
    DEMARCHE("documents-utiles-et-demarches-en-ligne"),
    DEVIS_OPTIQUE("devis-conseil-express"),
    NOEMIE("mes-remboursements/teletransmission-noemie"),
    MODIF_MOT_DE_PASSE("mon-compte/modifier-mon-mot-de-passe"),
    KALIXIA("kalixia"),
}
