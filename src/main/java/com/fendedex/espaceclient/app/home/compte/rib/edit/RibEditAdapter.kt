/*
 * Runs a three-step RIB editing flow as a RecyclerView adapter over the fixed items 0, 1 and 2: a
 * holder name page, an IBAN/BIC page and a summary page. The name and IBAN/BIC validators write
 * the accepted values into the companion fields name, iban and bic, which every adapter instance
 * shares. The summary binding and the save button read those fields. Moving between pages and
 * saving are handed to ItemClickListener: a page calls goToPage with the next index only after its
 * input passes, the summary cards go back, and the validate button passes the stored values to
 * saveRib. The summary text is filled only when its item is bound, so it shows whatever was stored
 * before that bind.
 */
package com.fendedex.espaceclient.app.home.compte.rib.edit

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.R
import binding.RibEditPageThreeFragmentBinding
import binding.RibEditPageTwoFragmentBinding
import app.rib.nav.BicTextWatcher
import app.rib.nav.IbanTextWatcher
import app.rib.nav.NameTextWatcher
import re.RibEditPageOneFragmentBinding
import app.analytics.wrapper.AnalyticsWrapper

class RibEditAdapter(private val itemClickListener: ItemClickListener,
    private val analyticsWrapper: AnalyticsWrapper) :
    ListAdapter<Int, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Implemented by the host; goToPage receives 0, 1 or 2, the same numbers as the list
     * positions.
     */
    interface ItemClickListener {
        fun goToPage(page: Int)
        fun saveRib(name: String, iban: String, bic: String)
    }

    init {
        // The list never changes, so each integer is both the item's identity and its position,
        // and the diff callback compares them by value.
        submitList(listOf(0, 1, 2))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int) = (oldItem == newItem)
            override fun areContentsTheSame(oldItem: Int, newItem: Int) = (oldItem == newItem)
        }
        /**
         * Start empty and keep their last accepted values across rebinds and across adapter
         * instances, since they live in the companion object.
         */
        var name = ""
        var iban = ""
        var bic = ""
    }

    /**
     * Position 0 gives the name page and 1 gives IBAN/BIC. Any other position, here only 2, gives
     * the summary.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> NameViewHolder.viewType
            1 -> IbanBicViewHolder.viewType
            else -> SummaryViewHolder.viewType
        }
    }

    /**
     * View type numbers equal the positions, and any unknown type falls through to the summary
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            NameViewHolder.viewType -> NameViewHolder(RibEditPageOneFragmentBinding.inflate(inflater, parent, false), itemClickListener)
            IbanBicViewHolder.viewType -> IbanBicViewHolder(RibEditPageTwoFragmentBinding.inflate(inflater, parent, false), itemClickListener, analyticsWrapper)
            else -> SummaryViewHolder(RibEditPageThreeFragmentBinding.inflate(inflater, parent, false), itemClickListener, analyticsWrapper)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            NameViewHolder.viewType -> {
                val nameViewHolder = holder as NameViewHolder
                val binding = nameViewHolder.binding
                // Holders are reused, so the watcher from the previous bind is detached first.
                // Without this, each bind would stack another listener on the same field.
                nameViewHolder.nameTextWatcher?.let { binding.nameEditText.removeTextChangedListener(it) }
                nameViewHolder.nameTextWatcher = NameTextWatcher(binding).also { binding.nameEditText.addTextChangedListener(it) }
                binding.nameEditContinue.setOnClickListener { NameViewHolder.validateName(binding, holder) }
            }
            IbanBicViewHolder.viewType -> {
                val ibanBicViewHolder = holder as IbanBicViewHolder
                // Logs a screen view each time this item is bound, not each time it scrolls into
                // view.
                ibanBicViewHolder.analyticsWrapper.logScreenView(32)
                val binding = ibanBicViewHolder.binding
                ibanBicViewHolder.ibanTextWatcher?.let { binding.ibanEditText.removeTextChangedListener(it) }
                ibanBicViewHolder.bicTextWatcher?.let { binding.bicEditText.removeTextChangedListener(it) }
                ibanBicViewHolder.ibanTextWatcher = IbanTextWatcher(binding, ibanBicViewHolder).also { binding.ibanEditText.addTextChangedListener(it) }
                ibanBicViewHolder.bicTextWatcher = BicTextWatcher(binding, ibanBicViewHolder).also { binding.bicEditText.addTextChangedListener(it) }
                binding.ribEditContinue.setOnClickListener {
                    IbanBicViewHolder.validateFields(ibanBicViewHolder, binding)
                }
            }
            else -> {
                val summaryViewHolder = holder as SummaryViewHolder
                summaryViewHolder.analyticsWrapper.logScreenView(33)
                val binding = summaryViewHolder.binding
                // Reads the shared fields at bind time. IBAN and BIC are shown on two lines of one
                // card.
                binding.titulaireCard.title.setText(R.string.rib_edit_titulaire)
                binding.titulaireCard.value.text = RibEditAdapter.name
                binding.ribCard.title.setText(R.string.rib_edit_votre_rib)
                binding.ribCard.value.text = "${RibEditAdapter.iban}\n${RibEditAdapter.bic}"

                // The RIB card returns to page 1 to edit IBAN/BIC, and the holder card returns to
                // page 0.
                binding.ribCard.root.setOnClickListener {
                    summaryViewHolder.itemClickListener.goToPage(1)
                }
                binding.titulaireCard.root.setOnClickListener {
                    summaryViewHolder.itemClickListener.goToPage(0)
                }
                // Saves the shared values as they are when the button is tapped.
                binding.ribEditValidate.setOnClickListener {
                    summaryViewHolder.itemClickListener.saveRib(RibEditAdapter.name, RibEditAdapter.iban, RibEditAdapter.bic)
                }
            }
        }
    }

    class NameViewHolder(val binding: RibEditPageOneFragmentBinding, val itemClickListener: ItemClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so the next bind can detach it before attaching a fresh one.
         */
        var nameTextWatcher: TextWatcher? = null
        companion object {
            const val viewType = 0
            fun validateName(binding: RibEditPageOneFragmentBinding, holder: NameViewHolder) {
                // An empty name after trimming shows the error and stays on this page. Any other
                // name is stored trimmed and moves to page 1.
                if (binding.nameEditText.text.toString().trim().isEmpty()) binding.nameEditTextLayout.error = binding.nameEditTextLayout.context.getString(R.string.rib_edit_name_error)
                if (holder.binding.nameEditText.text.toString().trim().isNotEmpty()) {
                    name = binding.nameEditText.text.toString().trim()
                    holder.itemClickListener.goToPage(1)
                }
            }
        }
    }

    class IbanBicViewHolder(val binding: RibEditPageTwoFragmentBinding, val itemClickListener: ItemClickListener,
                                    val analyticsWrapper: AnalyticsWrapper) :
        RecyclerView.ViewHolder(binding.root) {
        var ibanTextWatcher: TextWatcher? = null
        var bicTextWatcher: TextWatcher? = null
        companion object {
            const val viewType = 1

            // Checks the IBAN length and its mod-97 checksum
            fun isValidIban(iban: String): Boolean {
                // Spaces are removed before the length check, so a grouped IBAN such as "AB12 3456
                // ..." counts only its characters.
                val ibanWithoutWhitespace = iban.replace(" ", "")
                if (ibanWithoutWhitespace.length < 15 || ibanWithoutWhitespace.length > 34) {
                    return false
                }
                // Moves the first four characters (country code and check digits) to the end, as
                // the ISO 13616 mod-97 check requires.
                val reformattedIban = ibanWithoutWhitespace.substring(4) + ibanWithoutWhitespace.substring(0, 4)
                var sum: Long = 0
                for (i in reformattedIban.indices) {
                    // Gives 0 to 9 for digits and 10 to 35 for Latin letters in either case. Any
                    // other character falls outside 0..35 and fails.
                    val numeric = Character.getNumericValue(reformattedIban[i])
                    if (numeric < 0 || numeric > 35) {
                        return false
                    }
                    // A letter expands to two decimal digits, so the running number shifts by 100
                    // instead of 10. For example, sum 3 followed by "B" (11) gives 3 * 100 + 11 =
                    // 311.
                    val multiplier = if (numeric > 9) 100 else 10
                    sum = sum * multiplier + numeric
                    // Reducing modulo 97 does not change the final remainder and keeps sum small.
                    // After reduction it stays at or below 999999999, so one more step is at most
                    // about 1e11, far within Long.
                    if (sum > 999999999L) {
                        sum %= 97L
                    }
                }
                // Only a remainder of exactly 1 passes.
                return (sum % 97L == 1L)
            }

            fun validateFields(holder: IbanBicViewHolder, binding: RibEditPageTwoFragmentBinding) {
                // Both fields are checked separately so both errors can show at once. The value is
                // stored and the page advances only when both pass.
                if (!isValidIban(holder.binding.ibanEditText.text.toString().trim())) binding.ibanTextLayout.error =
                    binding.ibanTextLayout.context.getString(R.string.rib_edit_hint_iban_error)
                val bicLength = holder.binding.bicEditText.text.toString().trim().length
                // A BIC passes when its trimmed length is 8 to 11.
                if (bicLength !in 8..11) binding.bicLayoutText.error =
                    binding.bicLayoutText.context.getString(R.string.rib_edit_hint_bic_error)
                if (isValidIban(holder.binding.ibanEditText.text.toString().trim()) &&
                    holder.binding.bicEditText.text.toString().trim().length in 8..11
                ) {
                    // Stored with all spaces removed and uppercased, so the summary shows an IBAN
                    // typed as "fr76 ..." as "FR76...".
                    iban = binding.ibanEditText.text.toString().replace(" ", "").trim().uppercase()
                    bic = binding.bicEditText.text.toString().replace(" ", "").trim().uppercase()
                    holder.itemClickListener.goToPage(2)
                }
            }
        }
    }

    /**
     * Carries only the binding and dependencies; all of the summary's behaviour is set in
     * onBindViewHolder.
     */
    class SummaryViewHolder(val binding: RibEditPageThreeFragmentBinding, val itemClickListener: ItemClickListener,
                                    val analyticsWrapper: AnalyticsWrapper) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 2
        }
    }
}
