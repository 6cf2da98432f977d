/*
 * Shows the semesters as selectable rows, each with its month range in French, a check mark and
 * green text on the row at selectedIndex, and a greyed, disabled state with a reason when the
 * semester cannot be picked. getView inflates a row through NumeroProBinding or reuses a recycled
 * one, and both paths go through bindViews. Taps on a row go to a ClickDispatcher given the row
 * position, the value 1 and this adapter.
 */
package app.synthesis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fendedex.espaceclient.R
import app.demande.beneficiary.ClickDispatcher
import com.fendedex.espaceclient.binding.NumeroProBinding
import synthesis.SynthesisSemester
import java.time.format.TextStyle
import java.util.Locale

class SemesterAdapter(
    context: Context,
    val semesterArrayListener: IntCallback,
    var selectedIndex: Int,
    val semesters: List<SynthesisSemester>
) : BaseAdapter() {
    companion object {
        /**
         * Used only as the item id for every row.
         */
        const val ZERO = 0
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)


    override fun getCount(): Int {
        return semesters.size
    }

    override fun getItem(position: Int): Any {
        return semesters[position]
    }

    override fun getItemId(position: Int): Long {
        return ZERO.toLong()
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
        // Computed once and reused for both the check mark and the text color.
        val selected = selectedIndex == position

        check.visibility = if (selected) View.VISIBLE else View.GONE
        val semesterState = semesters[position]
        val synthesisSemester = semesterState.semester
        // French month names are lower case, so the first letter is capitalized; a semester from
        // January to June of year Y reads "Janvier à Juin Y", and only the end's year is shown.
        name.text = "${synthesisSemester.start.month.getDisplayName(TextStyle.FULL, Locale.FRENCH).replaceFirstChar { it.titlecase() }} à ${
            synthesisSemester.end.month.getDisplayName(TextStyle.FULL, Locale.FRENCH)
                .replaceFirstChar { it.titlecase() }
        } ${synthesisSemester.end.year}"

        // A semester can be picked only when it has spending and the user is a client; if either
        // is false the row is greyed and disabled.
        disable.visibility = if (semesterState.hasDepenses && semesterState.client) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // When the user is not a client that reason wins even if there is also no spending; the
        // text is set on every bind, but shows only when the overlay does.
        unavailable.setText(if (!semesterState.client) R.string.synthesis_client else R.string.synthesis_no_spending)
        unavailable.visibility = if (disable.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        container.isEnabled = disable.visibility != View.VISIBLE

        container.setOnClickListener(ClickDispatcher(position, 1, this))

        // The color is set on every bind, both ways, so a recycled row does not keep the green of
        // a row that was selected before.
        name.setTextColor(
            if (selected) {
                ContextCompat.getColor(name.context, R.color.japanese_laurel_green)
            } else {
                ContextCompat.getColor(name.context, R.color.dove_grey)
            }
        )
    }
}
