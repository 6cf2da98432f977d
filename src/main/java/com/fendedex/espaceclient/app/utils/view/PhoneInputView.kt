/*
 * Phone number input made of a country picker and a text field that reformats the digits as they
 * are typed and signals whether the number is valid. The init block binds the inflated views by
 * hand, attaches a PhoneTextWatcher given both the binding and this view, and sets up the country
 * spinner. Picking a country goes through CountrySelectionListener, which updates the dial code,
 * the flag and the selectedFlagRes region, then reformats through updateFormattedNumber. That
 * method rewrites the text, places the cursor, checks validity with isValidPhoneNumber, notifies
 * callback and colours the field's outline.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ui2.PhoneTextWatcher
import app.ui.compte.Country
import app.ui.compte.CountryAdapter
import app.ui.compte.EventListener
import binding.PhoneInputViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fendedex.espaceclient.R
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import validation.isValidPhoneNumber

class PhoneInputView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {
    /**
     * Region code handed to the as-you-type formatter; it starts as FR and is changed only by
     * setIndicatifValue and the spinner listener.
     */
    private var selectedFlagRes : String = "FR"

    var callback : Callback? = null

    /**
     * Dial code as currently displayed, for example +33, used with phoneNumber for the validity
     * check.
     */
    val indicatif get() = binding.countryCode.text.toString()
    /**
     * Field text with all whitespace removed, so a formatted 06 12 34 reads back as 061234; the !!
     * throws if the field's text is null.
     */
    val phoneNumber get() = binding.phoneEditText.text!!.filterNot(Char::isWhitespace).toString()
    private val binding : PhoneInputViewBinding
    private val phoneTextWatcher: PhoneTextWatcher

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_phone_input, this, false)
        addView(root)
        val countrySpinner: Spinner = root.findViewById(R.id.countrySpinner) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.countrySpinner)}")
        val phoneCheck: ImageView = root.findViewById(R.id.phoneCheck) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneCheck)}")
        val countryCode: TextView = root.findViewById(R.id.phoneCountryCode) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneCountryCode)}")
        val countryContainer: FrameLayout = root.findViewById(R.id.phoneCountryContainer) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneCountryContainer)}")
        val countryDropdown: ImageView = root.findViewById(R.id.phoneCountryDropDown) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneCountryDropDown)}")
        val flag: ImageView = root.findViewById(R.id.phoneCountryFlag) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneCountryFlag)}")
        val phoneCountryLine: FrameLayout = root.findViewById(R.id.phoneCountryLine) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneCountryLine)}")
        val phoneTextEdit: TextInputEditText = root.findViewById(R.id.phoneEditText) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneEditText)}")
        val mobileLabel: TextView = root.findViewById(R.id.phoneMobileOnly) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneMobileOnly)}")
        val phoneTextLayout: TextInputLayout = root.findViewById(R.id.phoneTextLayout) ?: throw NullPointerException("Missing required view with ID: ${root.getResources()
            .getResourceName(R.id.phoneTextLayout)}")
        binding = PhoneInputViewBinding(
            root as ConstraintLayout, countrySpinner,
            phoneCheck,
            countryCode,
            countryContainer,
            flag,
            phoneTextEdit,
            phoneTextLayout
        )

        selectedFlagRes = "FR"
        phoneTextWatcher = PhoneTextWatcher(binding, this)
        phoneTextEdit.addTextChangedListener(phoneTextWatcher)
        setupCountrySpinner(binding)
    }

    /**
     * Matches the first country with exactly this dial code. An unknown code still shows in the
     * code field but leaves the flag and the formatting region as they were.
     */
    fun setIndicatifValue(value : String) {
        getCountries().firstOrNull { it.dialCode == value }?.let {
            selectedFlagRes = it.region
            binding.flag.setImageResource(it.flagRes)
        }
        binding.countryCode.text = value
    }

    fun setPhoneValue(value : String) {
        binding.phoneEditText.setText(value)
    }

    /**
     * Rebuilds the whole formatted text from scratch: a fresh formatter for the current region is
     * fed every stripped character, and only its last output is kept. The watcher is detached
     * around setText so this rewrite does not fire it again. start and count drive the cursor;
     * when they are equal the cursor goes to the end, as with the 0, 0 passed on a country change.
     */
    fun updateFormattedNumber(b: PhoneInputViewBinding, start: Int, count: Int) {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val formatter: AsYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(selectedFlagRes)
        var formatted = ""
        for(char in phoneNumber.toCharArray()) {
            formatted = formatter.inputDigit(char)
        }
        val textField = b.phoneEditText
        textField.removeTextChangedListener(phoneTextWatcher)
        textField.setText(formatted)
        textField.addTextChangedListener(phoneTextWatcher)
        formatted.takeIf { it.isNotEmpty() }?.let {
            // Worked case: formatted 06 12 34 (length 8), start 3, count 1. The length exceeds
            // start and the char at index 1 is 6, not a space, so the shift is 1. Count differs
            // from start and the length is not below start, so the selection becomes 1 + 1 = 2.
            val indexShift =
                if (it.length > start) it.getOrNull(count)?.let { char -> if (char == ' ') 2 else 1 } ?: 1
                else if (count <= 1) 1
                else it.getOrNull(count - 2)?.let { char ->
                    if (it.length < count - 3 && char == ' ') 2 else 1
                } ?: 1
            if (count != start) {
                if (it.length < start && count - indexShift >= 0) binding.phoneEditText.setSelection(count - indexShift)
                else if (count + indexShift >= 0) binding.phoneEditText.setSelection(count + indexShift)
            } else binding.phoneEditText.setSelection(it.length)
        }
        val total = formatted.length
        val isValid = isValidPhoneNumber(this.indicatif, phoneNumber)
        // Fires on every reformat, not only when validity changes.
        callback?.onValidityChanged(isValid)
        // The check icon's visibility holds the validity result, and the colour choice below reads
        // it back: empty text gives dark gray, a valid number gives green, and anything else gives
        // blue.
        b.phoneCheck.visibility =
            if (isValid) VISIBLE
            else GONE
        val color: Int =
            if (total == 0) R.color.dark_gray
            else if (b.phoneCheck.visibility == VISIBLE) R.color.japanese_laurel_green
            else R.color.cerulean_blue

        val colorList = ColorStateList.valueOf(ContextCompat.getColor(b.phoneEditText.context, color))
        // Posted to the text layout's queue, so the stroke colour is applied after this call
        // returns rather than during it.
        b.phoneLayout.post { b.phoneLayout.setBoxStrokeColorStateList(colorList) }
    }

    private class CountrySelectionListener(
        private val binding: PhoneInputViewBinding,
        private val view: PhoneInputView
    ) : EventListener {
        override fun onEvent(indicatif: String, flagRes: Int, region: String) {
            binding.apply {
                countryCode.text = indicatif
                flag.setImageResource(flagRes)
            }
            view.selectedFlagRes = region
            view.updateFormattedNumber(binding, 0, 0)
        }

    }

    private fun setupCountrySpinner(binding: PhoneInputViewBinding) {
        // The adapter is created only when the spinner has none, but the container click is set on
        // each call and opens the spinner's list.
        if (binding.countrySpinner.adapter == null) {
            val countries = getCountries()

            // Create and set the adapter
            binding.countrySpinner.adapter = CountryAdapter(
                context,
                countries,
                CountrySelectionListener(binding, this)
            )
        }

        binding.countryContainer.setOnClickListener {
            binding.countrySpinner.performClick()
        }
    }

    fun interface Callback {
        fun onValidityChanged(valid : Boolean)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Builds a new list on each call. Every dial code appears once, so a lookup by dial code
         * finds at most one entry.
         */
        fun getCountries(): List<Country> {
            return listOf(
                Country(R.drawable.drapeau_france, "+33", "France", "FR"),
                Country(R.drawable.drapeau_france, "+590", "Guadeloupe", "GP"),
                Country(R.drawable.drapeau_france, "+594", "Guyane", "GF"),
                Country(R.drawable.drapeau_france, "+596", "Martinique", "MQ"),
                Country(R.drawable.drapeau_france, "+262", "Réunion", "RE"),
                Country(R.drawable.drapeau_allemagne, "+49", "Allemagne", "DE"),
                Country(R.drawable.drapeau_belgique, "+32", "Belgique", "BE"),
                Country(R.drawable.drapeau_espagne, "+34", "Espagne", "ES"),
                Country(R.drawable.drapeau_italie, "+39", "Italie", "IT"),
                Country(R.drawable.drapeau_luxembourg, "+352", "Luxembourg", "LU"),
                Country(R.drawable.drapeau_suisse, "+41", "Suisse", "CH")
            )
        }
    }


}
