package visioflow

import android.os.Bundle

/** Arguments of the phone step of the teleconsultation flow: entering a number, or confirming the known one. */
data class VisioEnterPhoneFragmentArgs(
  val isEnterPhone: Boolean = true
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VisioEnterPhoneFragmentArgs {
      bundle.classLoader = VisioEnterPhoneFragmentArgs::class.java.classLoader
      return VisioEnterPhoneFragmentArgs(
        if (bundle.containsKey("isEnterPhone")) bundle.getBoolean("isEnterPhone") else true
      )
    }
  }
}
