package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the account's bottom sheets.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment()
