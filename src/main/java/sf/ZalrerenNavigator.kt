package sf

import androidx.fragment.app.Fragment

/**
 * The generated-style base of ConfirmationScanFragment. That screen takes no injected field, so
 * the base is a plain Fragment.
 */
open class ZalrerenNavigator : Fragment()
