/*
 * A TimePickerDialog that shows its own inflated TimePicker with a reduced minute wheel. Because
 * the base class is given a null listener, the positive button is handled in onClick, which
 * converts the wheel index back to minutes.
 */
package com.lannoren.appmakerstorenative.dialog

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.NumberPicker
import android.widget.TimePicker
import com.lannoren.appmakerstorenative.R

/**
 * Time picker whose minutes go in steps of minuteInterval; the listener gets the real minutes
 * (0, 15, 30, 45 for 15), not the position in the minute wheel.
 */
class CustomTimePicker(context: Context, private val listener: OnTimeSetListener, hourOfDay: Int, minute: Int,
                       is24HourView: Boolean, private val minuteInterval: Int)
    : TimePickerDialog(context, null, hourOfDay, minute, is24HourView) {

    private val picker = LayoutInflater.from(context).inflate(R.layout.dialog_custom_time_picker, null) as TimePicker

    init {
        picker.setIs24HourView(is24HourView)
        picker.hour = hourOfDay
        // The step count is found by integer division: 15 gives 4 steps. An interval that does not
        // divide 60, like 7, gives 8 steps covering 0 to 49, and 0 throws ArithmeticException.
        val steps = 60 / minuteInterval
        // Finds the platform's own minute NumberPicker through its system id name "minute".
        picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android")).apply {
            // Cleared first, because NumberPicker throws when maxValue grows beyond the length of
            // the current displayedValues.
            displayedValues = null
            minValue = 0
            maxValue = steps - 1
            displayedValues = Array(steps) { String.format("%02d", it * minuteInterval) }
        }
        // Minutes become a wheel index by integer division, so 40 with an interval of 15 selects
        // index 2, shown as 30.
        picker.minute = minute / minuteInterval
        setView(picker)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The index is multiplied back, e.g. index 3 with an interval of 15 gives 45; any other
        // button cancels the dialog.
        if (which == BUTTON_POSITIVE) listener.onTimeSet(picker, picker.hour, picker.minute * minuteInterval)
        else cancel()
    }
}
