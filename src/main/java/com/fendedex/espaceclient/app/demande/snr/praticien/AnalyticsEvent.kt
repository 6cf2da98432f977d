package com.fendedex.espaceclient.app.demande.snr.praticien

/**
 * Target labels of the praticien steps' analytics events.
 */
object AnalyticsEvent {
    const val VALUE_PRATICIEN_SANS_NUMERO_ADELI = "praticien sans numero adeli"
}
