/*
 * Shows a list of contracts as cards, inflating contract_card_row for each row and filling its
 * views from the UIContract at that position. ListAdapter works out the changes between submitted
 * lists by itself, using the equality-based callback in the companion object.
 */
package yf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.R
import app.ui.contract.UIContract
import binding.ContractCardBinding

class ContractCardAdapter : ListAdapter<UIContract, ContractCardAdapter.ContractCardViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractCardViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.contract_card_row, parent, false)

        return ContractCardViewHolder(ContractCardBinding.bind(view).root)
    }

    override fun onBindViewHolder(holder: ContractCardViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            contractTitle.text = item.title
            contractIcon.setImageResource(item.icon)
            contractDateStart.text = item.startDate
            contractDateEnd.text = item.endDate
            // The contract number is formatted into the contract_number string resource using the
            // view's own context, so the adapter does not need to hold a context.
            contractNumber.text = contractNumber.context.getString(R.string.contract_number, item.contractNumber)
            contractType.setText(item.contractType)
        }
    }

    class ContractCardViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
        val binding: ContractCardBinding = ContractCardBinding.bind(view)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<UIContract>() {
            // Identity is plain equality, so a contract whose fields change counts as a different
            // item: DiffUtil reports a removal and an insertion, not an in-place change.
            override fun areItemsTheSame(oldItem: UIContract, newItem: UIContract): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: UIContract, newItem: UIContract): Boolean =
                oldItem == newItem
        }
    }
}
