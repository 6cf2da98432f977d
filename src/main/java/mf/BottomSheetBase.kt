package mf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the scan flow's bottom sheets.
 */
abstract class BottomSheetBase : BottomSheetDialogFragment()
