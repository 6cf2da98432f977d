/*
 * Builds a static information screen: it styles five title texts, underlines a warning label and
 * wires three buttons to click dispatchers that each receive this fragment. Navigation results
 * come from the view model's result LiveData and are handled by KalixiaNavigationHandler, which
 * also receives the fragment. The fragment implements AppointmentOpener, so openAppointment starts
 * AppointmentActivity with fixed ophthalmologist values and then leaves this screen. The view
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.psv.kalixia

import app.obrinia.ClickDispatcher
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.AppointmentActivity
import common.AppointmentOpener
import app.psv.ui.KalixiaNavigationHandler
import app.psv.ui.OnClickDispatcher
import common.PsvBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.KalixiaFragmentBinding
import androidx.core.content.res.ResourcesCompat
import app.devis.hilt.DispatchingClickListener
import app.professional.TypefaceStyleSpan
import textstyle.ViewUtils

@AndroidEntryPoint
class KalixiaFragment: PsvBaseFragment(), AppointmentOpener {
    private var _binding: KalixiaFragmentBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, so only use it
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * This view model is scoped to the fragment and created lazily the first time it is accessed,
     * which is the observe call in onViewCreated.
     */
    val viewModel: KalixiaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = KalixiaFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.kalixiaTitleOne.apply {
            ViewUtils.setTitleText(
                this, requireContext(), 14, getString(R.string.kalixia_subtitle_one)
            )
        }
        binding.kalixiaTitleTwo.apply {
            ViewUtils.setHighlightedText(
                this, requireContext(),
                getString(R.string.kalixia_subtitle_two), 3, 36
            )
        }
        binding.kalixiaTitleThree.apply {
            val subtitle = getString(R.string.kalixia_subtitle_three)
            // getFont can return null, so the !! below throws at once if either font cannot be
            // loaded.
            val fontRegular = ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
            val fontBold = ResourcesCompat.getFont(requireContext(), R.font.poppins_bold)
            // Alternate regular and bold runs over fixed ranges of the subtitle
            val spannable = SpannableStringBuilder(subtitle)
            // Span ends are exclusive, so the characters at indices 2, 40 and 46 fall between runs
            // and keep the view's own typeface.
            spannable.setSpan(TypefaceStyleSpan(fontRegular!!), 0, 2, 0)
            spannable.setSpan(TypefaceStyleSpan(fontBold!!), 3, 15, 0)
            spannable.setSpan(TypefaceStyleSpan(fontRegular), 15, 40, 0)
            spannable.setSpan(TypefaceStyleSpan(fontBold), 41, 46, 0)
            // The last run reaches the end of the string, so the subtitle must be at least 47
            // characters long or setSpan throws.
            spannable.setSpan(
                TypefaceStyleSpan(fontRegular),
                47, subtitle.length, 0
            )
            this.text = spannable
        }
        binding.kalixiaTitleFour.apply {
            ViewUtils.setSubtitleText(
                this, requireContext(), 10, getString(R.string.kalixia_subtitle_four)
            )
        }
        binding.kalixiaTitleFive.apply {
            ViewUtils.setTitleText(
                this, requireContext(), 22, getString(R.string.kalixia_subtitle_five)
            )
        }
        binding.kalixiaWarning.apply {
            // The OR keeps the existing paint flags and only adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.kalixiaBack.setOnClickListener(ClickDispatcher(4, this))
        binding.kalixiaNext.setOnClickListener(OnClickDispatcher(0, this))
        binding.kalixiaWarning.setOnClickListener(DispatchingClickListener(13, this))
        // Because the observer is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed and the handler never sees a null binding.
        viewModel.result.observe(viewLifecycleOwner, KalixiaNavigationHandler(this))
    }

    override fun openAppointment() {
        startActivity(
            AppointmentActivity.IntentFactory.newIntent(
                requireActivity(),
                "ophtalmologue",
                "Ophtalmologue",
                obriNia = false
            )
        )
        // The screen is popped right after the activity starts, so coming back from the
        // appointment lands on the previous destination.
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, which the fragment can outlive.
        _binding = null
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
