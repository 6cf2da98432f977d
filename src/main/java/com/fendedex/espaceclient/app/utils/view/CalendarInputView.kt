/*
 * Provides a date field with a "not now" text and a checkbox. The constructor inflates the layout,
 * checks that all four children exist, builds the binding, and only then wires the listeners.
 * Tapping the date field opens a French date picker limited to the range from today to two years
 * ahead. The picker reports the chosen date to a DatePickerListener that holds this view.
 */
package com.fendedex.espaceclient.app.utils.view

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.CalendarInputViewBinding
import ui2.CalendarAddressCheckListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fendedex.espaceclient.R
import java.util.Calendar
import java.util.Locale
import app.listeners.ClickDispatcher2
import app.ui.input.DatePickerListener
import androidx.viewbinding.ViewBindings

class CalendarInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CalendarInputViewBinding
    /**
     * Optional listener. It is null until the owner assigns one.
     */
    var callback: DateSelectedCallback? = null

    companion object {
        fun showDatePicker(calendarInputView: CalendarInputView) {
            // Read from the current time, so the picker opens on today's date.
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            // the picker is shown in French
            Locale.setDefault(Locale.FRANCE)
            val dpd = DatePickerDialog(calendarInputView.context, DatePickerListener(1, calendarInputView), year, month, day)
            // Dates before the current moment cannot be selected.
            dpd.datePicker.minDate = System.currentTimeMillis()
            // The calendar is moved only after year, month and day have been read, so the picker
            // still opens on today. Opened on 10 March of year N, the picker allows dates up to 10
            // March of year N+2.
            c.add(Calendar.YEAR, 2)
            dpd.datePicker.maxDate = c.timeInMillis
            dpd.show()
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_calendar_input, this, false)
        addView(view)
        val dateEdit = ViewBindings.findChildViewById(view, R.id.editAdressDate) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editAdressDate))
        val dateEditLayout = ViewBindings.findChildViewById(view, R.id.editAdressDateLayout) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editAdressDateLayout))
        val notNowView = ViewBindings.findChildViewById(view, R.id.editAdressNotNowTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editAdressNotNowTv))
        val checkBox = ViewBindings.findChildViewById(view, R.id.editCheckBox) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editCheckBox))
        binding = CalendarInputViewBinding(view as ConstraintLayout, dateEdit, dateEditLayout, notNowView, checkBox)
        // Called after binding is assigned, because the listeners are given the binding or this
        // view.
        setListener(binding)
    }

    private fun setListener(binding: CalendarInputViewBinding) {
        binding.notNowView.setOnClickListener(ClickDispatcher2(27, binding))

        binding.checkBox.setOnCheckedChangeListener(CalendarAddressCheckListener(this))

        // Each tap builds and shows a new dialog.
        binding.dateEdit.setOnClickListener {
            showDatePicker(this)
        }

    }

    interface DateSelectedCallback {
        fun onDateSelected(date: String)
    }

}
