package professional

import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.binding.LoaderViewBinding

/** Holder of the loader row shown while the next page of results loads. */
class ScheduleAppointmentListener(val binding: LoaderViewBinding) : RecyclerView.ViewHolder(binding.root)
