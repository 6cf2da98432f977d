/*
 * Holds the three navigation arguments of a refund details screen: a file number, a refund date
 * and whether it was opened from a notification. fromBundle reads each key in turn and throws
 * IllegalArgumentException at the first one that is missing, or, for the two strings, present but
 * null. A holder therefore only exists with all three values set.
 */
package com.fendedex.espaceclient.app.home.suivi.remboursementdetails

import android.os.Bundle

data class RemboursementFragmentArgs(
    val numeroDossier: String,
    val dateRemboursement: String,
    val isLaunchedFromNotification: Boolean
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemboursementFragmentArgs {
            // The loader is set before any read, so values are unparcelled with this class's
            // loader.
            bundle.setClassLoader(RemboursementFragmentArgs::class.java.classLoader)
            val __numeroDossier: String
            if (bundle.containsKey("numeroDossier")) {
                // containsKey alone does not rule out a stored null, hence the second check on the
                // string itself.
                __numeroDossier = bundle.getString("numeroDossier")
                    ?: throw IllegalArgumentException("Argument \"numeroDossier\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"numeroDossier\" is missing and does not have an android:defaultValue")
            }
            val __dateRemboursement: String
            if (bundle.containsKey("dateRemboursement")) {
                __dateRemboursement = bundle.getString("dateRemboursement")
                    ?: throw IllegalArgumentException("Argument \"dateRemboursement\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dateRemboursement\" is missing and does not have an android:defaultValue")
            }
            val __isLaunchedFromNotification: Boolean
            if (bundle.containsKey("isLaunchedFromNotification")) {
                // getBoolean would quietly return false for a missing key, so the containsKey test
                // is what makes this flag required.
                __isLaunchedFromNotification = bundle.getBoolean("isLaunchedFromNotification")
            } else {
                throw IllegalArgumentException("Required argument \"isLaunchedFromNotification\" is missing and does not have an android:defaultValue")
            }
            return RemboursementFragmentArgs(
                numeroDossier = __numeroDossier,
                dateRemboursement = __dateRemboursement,
                isLaunchedFromNotification = __isLaunchedFromNotification
            )
        }
    }
}
