/*
 * Screen where the user types the code received on the phone number entered earlier. onCreateView
 * creates the binding, and onViewCreated fills in texts, colours and listeners, clears any
 * previous code and observes the shared state with CodeResultObserver. updateErrorState drives the
 * lock icon and field tint from the error flag and the typed length. handleConfirmClick and retry
 * both end in VisioViewModel.submit. All binding access uses !!, so these methods only work
 * between onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.visio

import ui2.ClickActionListener
import app.analytics.wrapper.AnalyticsWrapper
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import app.click.ClickHandler
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.login.LoginViewModel
import binding.VisioEnterPhoneBinding
import app.psv.ui.OnClickDispatcher
import javax.inject.Inject
import app.obrinia.ClickDispatcher
import ui.BaseVisioFragment
import app.visio.EnterCodeEditorActionListener
import app.visio.EnterCodeTextWatcher
import app.visio.CodeResultObserver
import app.visio.MedecinIconHolder

class VisioEnterCodeFragment : BaseVisioFragment() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * activityViewModels scopes this to the host activity, so the phone number read here and the
     * code written here live in the VisioViewModel instance that the activity's other fragments
     * also see.
     */
    private val viewModelLazy: Lazy<VisioViewModel> = activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; any !! on it outside that window throws.
     */
    private var binding: VisioEnterPhoneBinding? = null
    val viewModel: VisioViewModel
        get() = viewModelLazy.value

    private val loginViewModel: LoginViewModel by activityViewModels()

    fun hideLoader() {
        // 8 is View.GONE.
        this.binding!!.visioLoader.setVisibility(8)
    }

    public override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(120)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        // The phone number is trimmed before it is formatted into the title.
        binding.visioTitle.setText(this.getString(
            R.string.visio_code_title,
            this.viewModel.phoneNumber.trim()
        ))
        val infoLayout = binding.visioInfo
        val background = infoLayout.getBackground()
        val requireContext = this.requireContext()
        background.setTint(ContextCompat.getColor(requireContext, R.color.spindle_blue))
        val infoText = this.getString(R.string.visio_code_info)
        val infoTextView = binding.visioInfoText
        infoTextView.setText(infoText)
        val hint = this.getString(R.string.visio_code_hint)
        val editText = binding.visioEditText
        editText.setHint(hint)
        val checkIcon = binding.visioCheck
        // This red close icon is replaced at once by updateErrorState(false), which shows a grey
        // padlock for the empty field.
        checkIcon.setImageResource(R.drawable.ic_close)
        checkIcon.setColorFilter(ContextCompat.getColor(
            this.requireContext(),
            R.color.guardsman_red
        ))
        this.updateErrorState(false)
        val countryCodeGroup = binding.visioCountryCodeLayout
        // 8 hides the country code group, and 0 (View.VISIBLE) shows the SMS help text below.
        countryCodeGroup.setVisibility(8)
        val smsHelpText = binding.visioSmsNotReceive
        smsHelpText.setVisibility(0)
        val actionText = this.getString(R.string.visio_code_action)
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; the string is parsed as HTML so its markup
        // is rendered.
        val spannableString = HtmlCompat.fromHtml(actionText, 0)
        val smsHelpView = binding.visioSmsNotReceive
        smsHelpView.setText(spannableString)
        val confirmText = this.getString(R.string.visio_code_bt)
        val confirmButton = binding.visioBt
        confirmButton.setText(confirmText)
        val editTextField = binding.visioEditText
        editTextField.addTextChangedListener(EnterCodeTextWatcher(
            this,
            binding
        ))
        val codeEditText = binding.visioEditText
        codeEditText.setOnEditorActionListener(EnterCodeEditorActionListener(
            binding
        ))
        binding.visioInfo.setOnClickListener(ClickDispatcher(10, binding))
        val smsHelpTextView = binding.visioSmsNotReceive
        smsHelpTextView.setOnClickListener(OnClickDispatcher(4, this))
        val confirmBtn = binding.visioBt
        // The button starts disabled, and no line in this class enables it again.
        confirmBtn.setEnabled(false)
        binding.visioBt.setOnClickListener(ClickHandler(8, binding, this))
        binding.visioBack.setOnClickListener(ClickActionListener(2, this))
        binding.visioCancel.setOnClickListener(ClickDispatcher(11, this))
        binding.bgComposeView.setContent(MedecinIconHolder.medecinIconContent)
        this.hideLoader()
        // Clears any code left in the shared view model by an earlier visit before the state
        // observer is attached.
        this.viewModel.code = null
        val viewModelStateLiveData = this.viewModel.state
        val visionState = this.getViewLifecycleOwner()
        // Tying the observer to the view lifecycle stops updates once the view is destroyed, when
        // binding becomes null.
        viewModelStateLiveData.observe(visionState, CodeResultObserver(this))
    }

    fun updateErrorState(hasError: Boolean) {
        // Hides the loader first, so both the reset and the error state leave no spinner showing.
        hideLoader()
        val binding = this.binding!!
        val errorText = binding.visioInfoError
        errorText.setVisibility(if (hasError) 0 else 8)
        val editText = binding.visioEditText
        // -1 marks the error state, otherwise the number of typed characters
        val fieldValue = if (hasError) -1 else editText.getText().length
        // Only the error case gives a negative value, so the close icon appears only on error, and
        // any length including 0 shows the padlock.
        val hasPin = fieldValue >= 0
        val iconRes = if (hasPin) R.drawable.ic_cadenas else R.drawable.ic_close
        val checkIcon = binding.visioCheck
        checkIcon.setImageResource(iconRes)
        val requireContext = this.requireContext()
        // Example: an empty field gives 0 and dove grey, "12" gives 2 and cerulean blue, and an
        // error gives -1 and guardsman red.
        val colorRes = if (fieldValue == 0) R.color.dove_grey else if (fieldValue > 0) R.color.cerulean_blue else R.color.guardsman_red
        checkIcon.setColorFilter(ContextCompat.getColor(requireContext, colorRes))
        // Same mapping again, used to tint the field itself so that it matches the icon.
        val colorResId = if (fieldValue == 0) R.color.dove_grey else if (fieldValue > 0) R.color.cerulean_blue else R.color.guardsman_red
        val colorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(this.requireContext(), colorResId)
        )
        binding.visioEditText.setBackgroundTintList(colorStateList)
    }

    public override fun stopLoading() {
        this.hideLoader()
        super.stopLoading()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The result of super is discarded; the returned view comes from the binding, inflated
        // with attachToParent false so the framework attaches it.
        super.onCreateView(inflater, container, savedInstanceState)
        this.binding = VisioEnterPhoneBinding.inflate(this.getLayoutInflater(), container, false)
        val binding = this.binding!!
        val rootView = binding.root
        return rootView
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // After this, hideLoader, updateErrorState and handleConfirmClick throw if called.
        this.binding = null
    }

    public override fun showError() {
        // Goes through updateErrorState, so the loader is hidden too.
        this.updateErrorState(true)
    }

    public override fun retry() {
        // Resubmits whatever code the view model already holds without rereading the field.
        this.viewModel.submit()
    }

    companion object {
        // Logs a resend when the button shows the confirm label, then submits the typed code
        @JvmStatic
        fun handleConfirmClick(
            binding: VisioEnterPhoneBinding,
            fragment: VisioEnterCodeFragment
        ) {
            val confirmButton = binding.visioBt
            // Tracking depends on which label the button shows at the moment of the click.
            if (confirmButton.getText() == fragment.getString(R.string.visio_confirm_bt)) {
                fragment.analyticsWrapper.trackEvent(
                    AnalyticsWrapper.InteractionEvent.CLICK_SEND_CODE_AGAIN
                )
            }
            val viewModel = fragment.viewModel
            val editText = fragment.binding!!.visioEditText
            val editTextValue = editText.getText().toString()
            // The raw field text is stored untrimmed, so an empty field gives an empty string, not
            // null.
            viewModel.code = editTextValue
            fragment.viewModel.submit()
        }
    }
}
