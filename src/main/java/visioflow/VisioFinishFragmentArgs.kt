package visioflow

import android.os.Bundle

/** Arguments of the last step of the teleconsultation flow: whether the phone was certified just now. */
data class VisioFinishFragmentArgs(
  val isFirstPhoneValidate: Boolean = false
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VisioFinishFragmentArgs {
      bundle.classLoader = VisioFinishFragmentArgs::class.java.classLoader
      return VisioFinishFragmentArgs(
        if (bundle.containsKey("isFirstPhoneValidate")) bundle.getBoolean("isFirstPhoneValidate") else false
      )
    }
  }
}
