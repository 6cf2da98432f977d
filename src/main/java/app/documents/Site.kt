package app.documents

/**
 * The insurer's site (universe) of the user. value is the code the backend sends in
 * JsonUniverse.site and takes back as the site query parameter.
 */
enum class Site(val value: String) {
    MUTUELLE_SIANTE("MH"),
    MUTUELLE_MOBILITE("MOBILITE_MUTUELLE"),
    TOUT_MALAKOFF("TOUTM"),
    IPSEC("IPSEC"),
    TOUT_MALAKOFF_PLEIADES("TOUTM_PLEIADE");

    // The callers read the same site code under these names.
    val id: String get() = value
    val code: String get() = value
    val label: String get() = value
    val siteId: String get() = value
    val demandeId: String get() = value

    /** The confidentiality page of the site, in assets/legal-notice. */
    val confidentialityFileName: String get() = "confidentialite-${value.lowercase()}.html"

    /**
     * Other names the callers give the same sites.
     */
    companion object {
        @JvmField val AppMobile = MUTUELLE_SIANTE
        @JvmField val IpsecMob = IPSEC
        @JvmField val MALAKOFF = MUTUELLE_SIANTE
        @JvmField val MOBILITE_MUTUELLE = MUTUELLE_MOBILITE
        @JvmField val MUTAMI = TOUT_MALAKOFF
        @JvmField val MM_RC = TOUT_MALAKOFF_PLEIADES
    }
}
