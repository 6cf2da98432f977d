package config

import app.documents.ApplicationConfiguration
import java.util.Properties

/**
 * Holds the app's configuration, read once from the settings file `config/app_config.properties`
 * that ships with the app. A JVM system property `espaceclient.<key>` replaces the value of
 * `<key>`, so that runs and tests can point the app at another backend.
 */
object AppConfigHolder {
    val configuration: ApplicationConfiguration by lazy {
        val file = Properties()
        AppConfigHolder::class.java.classLoader!!.getResourceAsStream("config/app_config.properties")!!.use { file.load(it) }
        val value = { key: String -> System.getProperty("espaceclient.$key") ?: file.getProperty(key, "") }
        val list = { key: String -> value(key).split(',').map { it.trim() }.filter { it.isNotEmpty() } }
        ApplicationConfiguration(
            baseUrl = value("baseUrl"),
            adpBaseUrl = value("adpBaseUrl"),
            attachmentBaseUrl = value("attachmentBaseUrl"),
            demandeBaseUrl = value("demandeBaseUrl"),
            discoveryUrl = value("discoveryUrl"),
            ciamClientId = value("ciamClientId"),
            bffApiKey = value("bffApiKey"),
            geniusScanLicenceKey = value("geniusScanLicenceKey"),
            mapBoxToken = value("mapBoxToken"),
            visioUrl = value("visioUrl"),
            bffCertificatePinnerConf = ApplicationConfiguration.CertificatePinnerConf(value("bffCertificatePinnerHost"), list("bffCertificatePins")),
            dynatraceConfiguration = value("dynatraceApplicationId").takeIf { it.isNotEmpty() }
                ?.let { ApplicationConfiguration.DynatraceConfiguration(it, value("dynatraceBeaconUrl")) },
        )
    }
}
