/*
 * Shows a list of beneficiaries, one row each, with the first name, a check mark on the row whose
 * noPersonneGarantie equals selectedId, and an unavailable overlay when the beneficiary has no
 * spending. getView either inflates a new row through NumeroProBinding or looks up the same five
 * views in a recycled row, and both paths end in bindViews. Each bound row gets a
 * BeneficiarySelectListener, which reports the row's idRcu to listener, moves selectedId to that
 * row and redraws the list.
 */
package app.synthesis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import com.fendedex.espaceclient.binding.NumeroProBinding
import synthesis.SynthesisBeneficiaire

class BeneficiaryAdapter(
    context: Context,
    listener: SynthesisFragment,
    noPersonneGarantie: String,
    items: ArrayList<SynthesisBeneficiaire>,
) : BaseAdapter() {
    /**
     * Read by BeneficiarySelectListener to pass on the idRcu of the tapped row; the fragment is
     * stored through its StringCallback type.
     */
    val listener: StringCallback = listener
    /**
     * Starts as the given noPersonneGarantie and is replaced on every tap; rows are compared
     * against it by value.
     */
    var selectedId: String? = noPersonneGarantie
    val items: List<SynthesisBeneficiaire> = items
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (convertView == null) {
            val binding = NumeroProBinding.inflate(inflater, parent)

            bindViews(
                binding.synthesisContainer,
                binding.synthesisSpinnerName,
                binding.synthesisSpinnerUnavailable,
                binding.synthesisSpinnerCheck,
                binding.synthesisDisable,
                position
            )
            binding.root
        } else {
            // A recycled row already holds the views, so they are looked up by id instead of
            // inflating again.
            bindViews(
                convertView.findViewById(R.id.synthesisContainer),
                convertView.findViewById(R.id.synthesisSpinnerName),
                convertView.findViewById(R.id.synthesisSpinnerUnavailable),
                convertView.findViewById(R.id.synthesisSpinnerCheck),
                convertView.findViewById(R.id.synthesisDisable),
                position
            )
            convertView
        }
    }

    fun bindViews(
        container: View,
        name: TextView,
        unavailable: TextView,
        check: ImageView,
        disable: View,
        position: Int
    ) {
        val beneficiary = items[position]
        check.visibility = if (selectedId == beneficiary.noPersonneGarantie) View.VISIBLE else View.GONE
        name.text = items[position].prenom
        // A beneficiary without spending shows the overlay and the unavailable label and gets a
        // disabled container, while one with spending shows neither and can be tapped.
        disable.visibility = if (!beneficiary.hasSpending) View.VISIBLE else View.GONE
        unavailable.visibility = if (disable.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        container.isEnabled = disable.visibility != View.VISIBLE

        // A new listener is set on each bind so a recycled row reports its current position, not
        // an earlier one.
        container.setOnClickListener(BeneficiarySelectListener(this, beneficiary, position))
    }

}
