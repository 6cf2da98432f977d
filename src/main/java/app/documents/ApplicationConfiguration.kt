package app.documents

/**
 * The app's configuration: backend addresses, client ids and keys, as AppConfigHolder reads them
 * from the settings file.
 */
data class ApplicationConfiguration(
    val baseUrl: String,
    val adpBaseUrl: String,
    val attachmentBaseUrl: String,
    val demandeBaseUrl: String,
    val discoveryUrl: String,
    val ciamClientId: String,
    val bffApiKey: String,
    val geniusScanLicenceKey: String,
    val mapBoxToken: String,
    val visioUrl: String,
    val bffCertificatePinnerConf: CertificatePinnerConf,
    val dynatraceConfiguration: DynatraceConfiguration?,
) {
    /** Certificate pins ("sha256/…") that all apply to [baseHost]; no pins means no pinning. */
    data class CertificatePinnerConf(val baseHost: String, val pins: List<String>)

    data class DynatraceConfiguration(val applicationId: String, val beaconUrl: String)
}
