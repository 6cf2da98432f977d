/*
 * Reads a beneficiary id string and a boolean flag out of a Bundle into an immutable pair of
 * values, and throws IllegalArgumentException when either key is absent or the id is stored as
 * null.
 */
package com.fendedex.espaceclient.app.home.compte.couverture

import android.os.Bundle

data class CompteCouvertureFragmentArgs(
  val idRcuBeneficiaire: String,
  val isNoemieActivated: Boolean
) {
  companion object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompteCouvertureFragmentArgs {
      // The class loader is set before any read so that the bundle's contents are unparcelled with
      // this class's loader.
      bundle.classLoader = CompteCouvertureFragmentArgs::class.java.classLoader
      val __idRcuBeneficiaire : String?
      if (bundle.containsKey("idRcuBeneficiaire")) {
        __idRcuBeneficiaire = bundle.getString("idRcuBeneficiaire")
        // A key that is present but maps to null is rejected too, so an empty check on containsKey
        // alone is not enough.
        if (__idRcuBeneficiaire == null) {
          throw IllegalArgumentException("Argument \"idRcuBeneficiaire\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idRcuBeneficiaire\" is missing and does not have an android:defaultValue")
      }
      val __isNoemieActivated : Boolean
      // getBoolean returns false for a missing key, so only this containsKey check makes the flag
      // required.
      if (bundle.containsKey("isNoemieActivated")) {
        __isNoemieActivated = bundle.getBoolean("isNoemieActivated")
      } else {
        throw IllegalArgumentException("Required argument \"isNoemieActivated\" is missing and does not have an android:defaultValue")
      }
      return CompteCouvertureFragmentArgs(__idRcuBeneficiaire, __isNoemieActivated)
    }
  }
}
