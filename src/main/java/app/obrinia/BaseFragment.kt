package app.obrinia

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the Point Vision information sheet: a bottom sheet dialog.
 */
abstract class BaseFragment : BottomSheetDialogFragment()
