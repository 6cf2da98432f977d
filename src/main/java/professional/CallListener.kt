package professional

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import binding.ReservationDetailsBinding

/** Holder of a professional's card in the results list. */
class CallListener(val binding: ReservationDetailsBinding, val context: Context) : RecyclerView.ViewHolder(binding.root)
