/*
 * Parses the request detail's arguments from a Bundle. idDemand and typeDemand are required and
 * non-null, while careType is optional. fromBundle is static so Java callers can use it without
 * the companion.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import android.os.Bundle

/** The request detail's arguments, as its screens name them. */
typealias SelteVoArgs = SelteVoFragmentArgs

data class SelteVoFragmentArgs(val idDemand: String, val typeDemand: String, val careType: String?) {

    companion object SelteVoArgsParser {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelteVoFragmentArgs {
            // The class loader is set before any key is read.
            bundle.classLoader = SelteVoFragmentArgs::class.java.classLoader
            val __idDemand : String
            // A missing key and a null value both throw IllegalArgumentException, with different
            // messages.
            if (bundle.containsKey("idDemand")) {
                __idDemand = bundle.getString("idDemand")
									?: throw IllegalArgumentException("Argument \"idDemand\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"idDemand\" is missing and does not have an android:defaultValue")
            }
            val __typeDemand : String
            if (bundle.containsKey("typeDemand")) {
                __typeDemand = bundle.getString("typeDemand")
									?: throw IllegalArgumentException("Argument \"typeDemand\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"typeDemand\" is missing and does not have an android:defaultValue")
            }
            val __careType : String?
            __careType = if (bundle.containsKey("careType")) {
                bundle.getString("careType")
            } else {
                ""
            }
            return SelteVoFragmentArgs(idDemand = __idDemand, typeDemand=__typeDemand, careType=__careType)
        }
    }
}
