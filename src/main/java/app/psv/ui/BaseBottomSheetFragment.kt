package app.psv.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the care-access bottom sheets (Kalixia information, results sort).
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
