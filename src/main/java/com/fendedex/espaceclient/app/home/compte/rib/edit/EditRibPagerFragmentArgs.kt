/*
 * Holds the two arguments that open the RIB editing pager and rebuilds them from a Bundle,
 * throwing IllegalArgumentException when either key is missing or the beneficiary id is stored as
 * null.
 */
package com.fendedex.espaceclient.app.home.compte.rib.edit

import android.os.Bundle

data class EditRibPagerFragmentArgs(
    val idRcuBeneficiaire: String,
    val isRibEmpty: Boolean
) {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRibPagerFragmentArgs {
            bundle.classLoader = EditRibPagerFragmentArgs::class.java.classLoader
            val __idRcuBeneficiaire : String?
            if (bundle.containsKey("idRcuBeneficiaire")) {
                __idRcuBeneficiaire = bundle.getString("idRcuBeneficiaire")
                // A key that is present but mapped to null is rejected just like a missing key.
                if (__idRcuBeneficiaire == null) {
                    throw IllegalArgumentException("Argument \"idRcuBeneficiaire\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idRcuBeneficiaire\" is missing and does not have an android:defaultValue")
            }
            val __isRibEmpty : Boolean
            // getBoolean returns false for an absent key, so presence is checked first to tell a
            // missing argument from a real false.
            if (bundle.containsKey("isRibEmpty")) {
                __isRibEmpty = bundle.getBoolean("isRibEmpty")
            } else {
                throw IllegalArgumentException("Required argument \"isRibEmpty\" is missing and does not have an android:defaultValue")
            }
            return EditRibPagerFragmentArgs(__idRcuBeneficiaire, __isRibEmpty)
        }
    }
}
