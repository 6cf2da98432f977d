/*
 * Shows the RIB information sheet. Its texts are set once the view exists, the holder's name comes
 * from the "user_name" argument, and the button only dismisses the sheet.
 */
package jalvovex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import binding.DefaultBottomSheetBinding
import com.fendedex.espaceclient.R

/**
 * Tells whose account the second RIB belongs to; "user_name" names its holder.
 */
class RibBottomSheet : RibBottomSheetBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the sheet keeps no views once they are
     * destroyed.
     */
    private var binding: DefaultBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DefaultBottomSheetBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.bottomSheetHeader.setText(R.string.compte_rib_info_title)
        (binding!!.bottomSheetText as TextView).text = getString(R.string.compte_rib_info_text, arguments?.getString("user_name", ""))
        (binding!!.bottomSheetValidate as Button).setText(R.string.compte_rib_info_button)
        // dismissAllowingStateLoss still closes the sheet when the tap comes after the state has
        // been saved.
        binding!!.bottomSheetValidate.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
