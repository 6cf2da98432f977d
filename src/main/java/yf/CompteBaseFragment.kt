package yf

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The generated-style base of CouvertureBottomSheetFragment, the card sheet of the coverage
 * screen: a bottom sheet, injected through its component once attached.
 */
abstract class CompteBaseFragment : BottomSheetDialogFragment() {

    interface Injector {
        fun injectCouvertureBottomSheetFragment(fragment: CouvertureBottomSheetFragment)
    }

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as Injector)
                .injectCouvertureBottomSheetFragment(this as CouvertureBottomSheetFragment)
        }
    }
}
