/*
 * Screen where the user enters or confirms the phone number for a video consultation, in one of
 * two modes chosen from the fragment arguments. The view model comes from the activity's store, so
 * the number and send results are shared with the other screens of the flow. The fragment must
 * create its view before anything else runs: that step sets the mode and the binding. Each edit to
 * the field re-runs the validation and styling through the text watcher. The Next button saves the
 * raw digits, sends them and navigates to the code screen for the current mode.
 */
package com.fendedex.espaceclient.app.visio

import app.analytics.wrapper.AnalyticsWrapper
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.fendedex.espaceclient.R
import binding.VisioEnterPhoneBinding
import javax.inject.Inject
import validation.isValidPhoneNumber
import app.visio.EnterPhoneEditorActionListener
import app.visio.PhoneNumberTextWatcher
import visioflow.VisioBaseFragment
import app.visio.VisioClickListener
import visioflow.VisioEnterPhoneFragmentArgs
import app.visio.MedecinIconHolderAlt

class VisioEnterPhoneFragment : VisioBaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Every binding!! outside that
     * window throws.
     */
    private var binding: VisioEnterPhoneBinding? = null

    private val viewModelLazy = createViewModelLazy(
        VisioViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )

    val viewModel: VisioViewModel by viewModelLazy

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Set in onCreateView and read by onViewCreated and onNextClicked, so neither may run before
     * the view is created.
     */
    private lateinit var visioViewType: VisioViewType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        visioViewType = if (VisioEnterPhoneFragmentArgs.fromBundle(requireArguments()).isEnterPhone)
            VisioViewType.ENTER_PHONE else VisioViewType.CONFIRM_PHONE
        // Clears any earlier send result left in the shared activity-scoped view model, so this
        // screen starts without one.
        viewModel.resultState.value = null
        viewModel.lastResult = null

        binding = VisioEnterPhoneBinding.inflate(
            layoutInflater,
            container,
            false,
        )

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // The stored number must be in the field first, because formatPhoneNumber reads the
            // field through getRawPhoneNumber and formats that text.
            visioEditText.setText(viewModel.phoneNumber)
            visioEditText.setText(formatPhoneNumber())
            when (visioViewType) {
                VisioViewType.ENTER_PHONE -> {
                    analyticsWrapper.logScreenView(118)
                    visioInfo.background.setTint(
                        ContextCompat.getColor(requireContext(), R.color.spindle_blue)
                    )
                }
                VisioViewType.CONFIRM_PHONE -> {
                    analyticsWrapper.logScreenView(119)
                    visioInfo.background.setTint(
                        ContextCompat.getColor(requireContext(), R.color.info_yellow)
                    )
                    visioInfoIcon.setImageResource(R.drawable.ic_warning)
                    visioInfoText.text = getString(R.string.visio_confirm_info)
                    visioTitle.text = getString(R.string.visio_confirm_title)
                    visioBt.text = getString(R.string.visio_confirm_bt)
                }
            }
            // Passing DEFAULT_INDEX gives the neutral dark gray outline on first display, whether
            // or not the prefilled number is valid.
            updateViewState(this, DEFAULT_INDEX)
            visioEditText.addTextChangedListener(PhoneNumberTextWatcher(this, this@VisioEnterPhoneFragment))
            visioEditText.setOnEditorActionListener(EnterPhoneEditorActionListener(this))
            visioInfo.setOnClickListener(VisioClickListener(0, this))
            visioBt.setOnClickListener { onNextClicked(visioEnterPhoneFragment = this@VisioEnterPhoneFragment) }
            visioBack.setOnClickListener { onBackClicked(visioBaseFragment = this@VisioEnterPhoneFragment) }
            visioCancel.setOnClickListener { onCancelClicked(visioBaseFragment = this@VisioEnterPhoneFragment) }
            bgComposeView.setContent {
                MedecinIconHolderAlt.medecinIconContentAlt()
            }
        }
    }

    /**
     * Re-evaluated on each call: the error line is hidden, and the button and check mark follow
     * the validity of the digits under the +33 prefix. The outline is gray when textSize equals
     * DEFAULT_INDEX (0), green when valid, and blue otherwise. For example, textSize 3 with an
     * invalid number gives blue.
     */
    fun updateViewState(binding: VisioEnterPhoneBinding, textSize: Int) {
        binding.visioInfoError.visibility = View.GONE
        binding.visioBt.isEnabled = isValidPhoneNumber("+33", getRawPhoneNumber())
        binding.visioCheck.visibility = if (binding.visioBt.isEnabled) View.VISIBLE else View.GONE
        val strokeColor = when {
            textSize == DEFAULT_INDEX -> ContextCompat.getColor(requireContext(), R.color.dark_gray)
            binding.visioCheck.visibility == View.VISIBLE -> ContextCompat.getColor(requireContext(), R.color.japanese_laurel_green)
            else -> ContextCompat.getColor(requireContext(), R.color.cerulean_blue)
        }
        binding.visioEditText.backgroundTintList = ColorStateList.valueOf(strokeColor)
    }

    /**
     * Builds the display form with libphonenumber's French as-you-type formatter. A raw
     * "612345678" gets a '0' fed first and becomes the spaced national form, such as "06 12 34 56
     * 78". An empty field is never fed and returns "".
     */
    fun formatPhoneNumber(): String {
        val phoneNumUtil = PhoneNumberUtil.getInstance()
        var formattedNumber = ""
        val formatter = phoneNumUtil.getAsYouTypeFormatter("FR")
        // Feed a leading '0' first when the number doesn't start with one
        if (getRawPhoneNumber().isNotEmpty() && getRawPhoneNumber()[0].toString() != "0")
            formattedNumber = formatter.inputDigit('0')
        getRawPhoneNumber().toCharArray().forEach { formattedNumber = formatter.inputDigit(it) }
        return formattedNumber
    }

    /**
     * Strips all whitespace, so formatted text such as "06 12 34 56 78" comes back as
     * "0612345678". It throws if called after onDestroyView.
     */
    fun getRawPhoneNumber(): String {
        return binding!!.visioEditText.text!!.filterNot { it.isWhitespace() }.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRetry() {
        // Resends whatever number the view model currently holds, which is the one last saved by
        // onNextClicked, not the current text of the field.
        viewModel.sendPhoneNumber()
    }

    internal companion object {
        private const val DEFAULT_INDEX = 0
        fun onNextClicked(visioEnterPhoneFragment: VisioEnterPhoneFragment) {
            // The raw digits are stored before the send, because sendPhoneNumber works from the
            // view model's phoneNumber.
            visioEnterPhoneFragment.viewModel.phoneNumber = visioEnterPhoneFragment.getRawPhoneNumber()
            visioEnterPhoneFragment.viewModel.sendPhoneNumber()

            // Navigation happens right after the send and does not wait for its result. The
            // confirm mode goes to the pop-code action and the enter mode goes to the plain code
            // action.
            NavHostFragment.findNavController(visioEnterPhoneFragment).navigate(
                when (visioEnterPhoneFragment.visioViewType) {
                    VisioViewType.CONFIRM_PHONE -> ActionOnlyNavDirections(R.id.visio_enter_pop_code_action)
                    else -> ActionOnlyNavDirections(R.id.visio_enter_code_action)
                }
            )
        }
    }
}
