/*
 * Renders professionals in a RecyclerView, with a separate loader row for the placeholder item.
 * getItemViewType maps the id "loaderId" to type 1, which gets a LoaderViewBinding in a
 * ScheduleAppointmentListener holder. Every other item is type 0 and gets a
 * ReservationDetailsBinding in a CallListener holder. onBindViewHolder fills only type 0 rows:
 * avatar, name, distance, speciality, address, platform logo, up to three availability dates, and
 * a click that hands the professional to the listener. ProfessionalDiffCallback drives list
 * diffing.
 */
package professional

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.R
import app.model.Professional
import com.fendedex.espaceclient.binding.LoaderViewBinding
import binding.ReservationDetailsBinding
import android.widget.ImageView
import android.widget.TextView
import extensions.getBranding
import extensions.getDisplayName
import extensions.loadAvatar
import formatting.formatAddress
import formatting.formatDate
import java.text.DecimalFormat

class ProfessionalAdapter(
      private val listener: (Professional) -> Unit,
) : ListAdapter<Professional, RecyclerView.ViewHolder>(ProfessionalDiffCallback()) {
      /**
       * The type numbers 1 and 0 must match the checks in onCreateViewHolder and onBindViewHolder.
       */
      override fun getItemViewType(position: Int): Int =
            if (getItem(position).id == "loaderId") 1 else 0

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 1) {
                  val binding = LoaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                  return ScheduleAppointmentListener(binding)
            }
            val binding =
                  ReservationDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CallListener(binding, parent.context)
      }

      override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val professional = getItem(position)
            // Loader rows are left as inflated; the cast below holds because onCreateViewHolder
            // gives every type 0 row a CallListener.
            if (getItemViewType(position) == 0) {
                  val callListener = holder as CallListener
                  val listener = this.listener
                  callListener.binding.apply {
                        professional.loadAvatar(viewProfessionalInfo.avatarImage as ImageView)
                        val context = callListener.context
                        (viewProfessionalInfo.nameText as TextView).text = professional.getDisplayName(context)
                        // Hidden first, so a recycled row without a distance does not keep the last one.
                        distanceText.visibility = View.GONE
                        // Example: 3.47 formats as "3.5", or as "3,5" in a comma locale before the
                        // replace; 2.0 formats as "2".
                        professional.distance?.let {
                              distanceText.text = context.getString(
                                    R.string.distance_value,
                                    DecimalFormat("#.#").format(it).replace(",", ".")
                              )
                              // The view stays hidden if the formatted string resource comes out
                              // blank.
                              distanceText.visibility =
                                    if (!distanceText.text.isBlank()) View.VISIBLE else View.GONE
                        }
                        (viewProfessionalInfo.specialityText as TextView).text = professional.speciality
                        professional.address.let {
                              addressText.text = context.formatAddress(it)
                        }
                        // The logo view is visible whenever a booking platform is set, but an image is set
                        // only when the branding provides an icon resource.
                        viewProfessionalInfo.logoImage.visibility =
                              if (professional.platform != null) View.VISIBLE else View.GONE
                        professional.getBranding()?.let {
                              it.iconRes?.let { res ->
                                    (viewProfessionalInfo.logoImage as ImageView).setImageResource(res)
                              }
                        }

                        // Both are reset on every bind, so a recycled row does not keep the
                        // calendar or error from its previous item.
                        errorText.visibility = View.GONE
                        calendarImage.visibility = View.GONE
                        // Example: with two dates, first and second show and last is gone; with
                        // none, all three are gone.
                        firstDateText.visibility =
                              if (!professional.disponibilities.isNullOrEmpty()) View.VISIBLE else View.GONE
                        secondDateText.visibility =
                              if (!professional.disponibilities.isNullOrEmpty() && professional.disponibilities.size > 1) View.VISIBLE else View.GONE
                        lastDateText.visibility =
                              if (!professional.disponibilities.isNullOrEmpty() && professional.disponibilities.size > 2) View.VISIBLE else View.GONE
                        // With dates, the calendar shows and the first three dates are formatted.
                        // With no dates, the calendar and errorText appear.
                        if (!professional.disponibilities.isNullOrEmpty()) {
                              calendarImage.visibility = View.VISIBLE
                              secondDateText.visibility =
                                    if (professional.disponibilities.size > 1) View.VISIBLE else View.GONE
                              lastDateText.visibility =
                                    if (professional.disponibilities.size > 2) View.VISIBLE else View.GONE
                              // Only the first three dates are ever shown: with five dates,
                              // indexes 0 to 2 are formatted and the rest are ignored.
                              if (professional.disponibilities.size == 1) {
                                    firstDateText.text =
                                          context.formatDate(professional.disponibilities[0])
                              } else if (professional.disponibilities.size > 1) {
                                    firstDateText.text =
                                          context.formatDate(professional.disponibilities[0])
                                    secondDateText.text =
                                          context.formatDate(professional.disponibilities[1])
                                    if (professional.disponibilities.size > 2) lastDateText.text = context.formatDate(professional.disponibilities[2])
                              }
                        } else {
                              calendarImage.visibility = View.VISIBLE
                              errorText.visibility = View.VISIBLE
                        }

                        // The listener captures this bind's professional and is replaced on each
                        // rebind, so a recycled row reports its current item.
                        root.setOnClickListener {
                              listener(professional)
                        }
                  }
            }
      }

      /**
       * ListAdapter asks areContentsTheSame only for pairs that areItemsTheSame matched. Here
       * those pairs are already equal, so an item whose fields changed counts as a removal plus an
       * insertion rather than a rebind.
       */
      class ProfessionalDiffCallback : DiffUtil.ItemCallback<Professional>() {
            override fun areItemsTheSame(oldItem: Professional, newItem: Professional): Boolean =
                  oldItem == newItem

            override fun areContentsTheSame(oldItem: Professional, newItem: Professional): Boolean =
                  oldItem.id == newItem.id
      }
}
