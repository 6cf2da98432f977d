/*
 * Reads the phone and indicatif arguments that open the phone-editing screen from a Bundle. A
 * missing key or a null value is rejected with IllegalArgumentException. EditPhoneFragment calls
 * fromBundle lazily, once per property, on its requireArguments().
 */
package com.fendedex.espaceclient.app.home.compte.informations.phone

import android.os.Bundle

data class EditPhoneFragmentArgs(
  val phone: String,
  val indicatif: String
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPhoneFragmentArgs {
      bundle.classLoader = EditPhoneFragmentArgs::class.java.classLoader
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      // Indicatif is checked only after phone succeeds, so a Bundle missing both keys reports
      // phone first.
      val __indicatif : String?
      if (bundle.containsKey("indicatif")) {
        __indicatif = bundle.getString("indicatif")
        if (__indicatif == null) {
          throw IllegalArgumentException("Argument \"indicatif\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"indicatif\" is missing and does not have an android:defaultValue")
      }
      return EditPhoneFragmentArgs(__phone, __indicatif)
    }
  }
}
