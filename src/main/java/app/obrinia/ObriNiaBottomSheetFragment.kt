/*
 * Shows a bottom sheet whose next button runs a caller-supplied callback and then dismisses the
 * sheet, through ClickDispatcher id 0. The layout is inflated and bound in onCreateView, its five
 * title views are styled and the button is wired in onViewCreated, and the binding is dropped in
 * onDestroyView. The binding is therefore non-null only between view creation and view
 * destruction.
 */
package app.obrinia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.ViewUtils
import com.fendedex.espaceclient.binding.ObriNiaBottomSheetBinding

// The default makes the no-argument constructor with which the system recreates the sheet.
class ObriNiaBottomSheetFragment(
    val callback: () -> Unit = {}
) : BaseFragment() {

    // Nullable because the fragment can outlive its view; it is set in onCreateView and cleared in
    // onDestroyView.
    private var binding: ObriNiaBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the view unattached, since the returned view is attached by the
        // fragment machinery, not here.
        val view = inflater.inflate(R.layout.point_vision_bottomsheet_fragment, container, false)

        binding =
            ObriNiaBottomSheetBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The assertion relies on onCreateView having set the binding, which happens before
        // onViewCreated.
        binding!!.apply {
            // The dispatcher keeps a reference to this fragment and calls its callback, then
            // dismiss.
            ptVisionBottomSheetNext.setOnClickListener(ClickDispatcher(0, this@ObriNiaBottomSheetFragment))
            ViewUtils.styledTextView(
                ptVisionTitleOne,
                requireContext(),
                getString(R.string.pv_bottom_sheet_line_one),
                3,
                21
            )
            ViewUtils.styledTextView(
                ptVisionTitleTwo,
                requireContext(),
                getString(R.string.pv_bottom_sheet_line_two),
                2,
                22
            )
            ViewUtils.styledTextLine(
                ptVisionTitleThree,
                requireContext(),
                3,
                getString(R.string.pv_bottom_sheet_line_three)
            )
            ViewUtils.styledTextLine(
                ptVisionTitleFour,
                requireContext(),
                18,
                getString(R.string.pv_bottom_sheet_line_four)
            )
            ViewUtils.styledTextBlock(
                ptVisionTitleFive,
                requireContext(),
                24,
                getString(R.string.pv_bottom_sheet_line_five)
            )

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        binding = null
    }
}
