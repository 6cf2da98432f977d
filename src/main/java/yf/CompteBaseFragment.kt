package yf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The generated-style base of CouvertureBottomSheetFragment, the card sheet of the coverage
 * screen: a bottom sheet.
 */
abstract class CompteBaseFragment : BottomSheetDialogFragment()
