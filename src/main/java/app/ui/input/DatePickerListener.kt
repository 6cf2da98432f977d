/*
 * Receives the date chosen in a DatePickerDialog and writes it, formatted, into the object that
 * kind selects. The target is cast without a check, so kind and target must agree or onDateSet
 * throws ClassCastException.
 */
package app.ui.input

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceFragment
import com.fendedex.espaceclient.app.utils.view.CalendarInputView
import app.ui.DateUtil

class DatePickerListener(
  private val kind: Int,
  private val target: Any
) : DatePickerDialog.OnDateSetListener {
  /**
   * DatePicker reports monthOfYear zero-based (January is 0), and it is passed unchanged to the
   * DateUtil formatters.
   */
  override fun onDateSet(
    view: DatePicker?,
    year: Int,
    monthOfYear: Int,
    dayOfMonth: Int
  ) {
    // kind 0 targets the session date fragment, any other value a CalendarInputView
    when (kind) {
      0 -> {
        val fragment = target as DemandeSnrDateSeanceFragment
        (fragment.binding.dateSeanceEditText as TextInputEditText).setText(DateUtil.DateFormatter.formatDate(year, monthOfYear, dayOfMonth))
      }

      else -> {
        val calendarView = target as CalendarInputView
        // The callback gets the ISO form while the edit field shows the display form; the callback
        // step is skipped when callback is null.
        calendarView.callback?.onDateSelected(DateUtil.DateFormatter.formatIsoDate(year, monthOfYear, dayOfMonth))
        calendarView.binding.dateEdit.setText(DateUtil.DateFormatter.formatDate(year, monthOfYear, dayOfMonth))
      }
    }
  }
}
