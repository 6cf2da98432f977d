/*
 * Shows the calendar input's address-date layout while the button is checked; when unchecked it
 * sets GONE rather than INVISIBLE, so the layout takes no space.
 */
package ui2

import android.view.View
import android.widget.CompoundButton
import com.fendedex.espaceclient.app.utils.view.CalendarInputView

class CalendarAddressCheckListener(private val calendarInputView: CalendarInputView) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        calendarInputView.binding.editAdressDateLayout.visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }
}
