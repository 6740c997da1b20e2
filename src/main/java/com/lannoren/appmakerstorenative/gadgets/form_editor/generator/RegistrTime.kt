/*
 * A form field that records a start and a finish time and fills an editable duration field with
 * the time between them, in decimal hours. Each picker button opens a time dialog that starts at
 * the time already shown, or at 12:00 when the label reads "--:--". A chosen time is written to
 * its label and stored as minutes since midnight in startTime or finishTime, then setDifference
 * recomputes the duration. The labels and the duration are saved as JSON and also sent as three
 * request fields, and isValid requires a non-zero duration unless the form is hidden.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.app.TimePickerDialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.realm.FormEditorRegistrTime
import com.lannoren.appmakerstorenative.dialog.CustomTimePicker
import com.lannoren.appmakerstorenative.view.ThemedEditText
import com.google.gson.Gson

class RegistrTime(item: RealmFormEditorItem, context: Context) : BaseForm(item, context) {

    private var btnSpinnerStartTime: Button? = null
    private var tvValueStartTime: TextView? = null
    private var btnSpinnerFinishTime: Button? = null
    private var tvValueFinishTime: TextView? = null
    private var tvValueTimer: ThemedEditText? = null
    private var tvError: TextView? = null
    private var openField: Int = -1
    /**
     * Minutes since midnight for the chosen start time, so 09:30 is stored as 570; finishTime uses
     * the same scale.
     */
    private var startTime: Int = 0
    private var finishTime: Int = 0


    override fun init(rootView: View) {
        tvError = rootView.findViewById(R.id.tvError)
        btnSpinnerStartTime = rootView.findViewById(R.id.btnSpinnerStartTime)
        tvValueStartTime = rootView.findViewById(R.id.tvValueStartTime)
        btnSpinnerStartTime?.setOnClickListener {
            setStartTime()
        }
        btnSpinnerFinishTime = rootView.findViewById(R.id.btnSpinnerFinishTime)
        tvValueFinishTime = rootView.findViewById(R.id.tvValueFinishTime)
        btnSpinnerFinishTime?.setOnClickListener {
            setFinishTime()
        }
        tvValueTimer = rootView.findViewById(R.id.et_timer)
    }

    /**
     * A label that reads "--:--" or does not split into exactly two parts leaves the dialog at its
     * 12:00 default.
     */
    private fun setStartTime() {
        val time = tvValueStartTime?.text.toString()
        var arrTime =  time.split(":")
        var hour: Int = 12
        var minute: Int = 0
        if (time != "--:--" && !arrTime.isNullOrEmpty() && arrTime.size == 2) {
             hour = arrTime[0].toInt()
             minute = arrTime[1].toInt()
        }

        val timePickerDialog = CustomTimePicker(context, TimePickerDialog.OnTimeSetListener { _, selectedHour, selectedMinute ->
            tvValueStartTime?.setText(getTimeStr(selectedHour, selectedMinute))
            // The stored minutes, not the label text, are what setDifference subtracts, so both
            // must be updated together.
            startTime = getTimeInMinute(selectedHour, selectedMinute)
            setDifference()
        }, hour, minute, true, 15)
        timePickerDialog.show()
    }

    /**
     * Mirrors setStartTime for the finish label and finishTime.
     */
    private fun setFinishTime() {
        val time = tvValueFinishTime?.text.toString()
        var arrTime =  time.split(":")
        var hour: Int = 12
        var minute: Int = 0
        if (time != "--:--" && !arrTime.isNullOrEmpty() && arrTime.size == 2) {
            hour = arrTime[0].toInt()
            minute = arrTime[1].toInt()
        }
        val timePickerDialog = CustomTimePicker(context, TimePickerDialog.OnTimeSetListener { _, selectedHour, selectedMinute ->
            tvValueFinishTime?.setText(getTimeStr(selectedHour, selectedMinute))
            finishTime = getTimeInMinute(selectedHour, selectedMinute)
            setDifference()
        }, hour, minute, true, 15)
        timePickerDialog.show()
    }

    private fun setDifference() {
        // The duration is computed only after both labels have left the "--:--" placeholder.
        if (tvValueStartTime != null && tvValueStartTime!!.text != "--:--" && tvValueFinishTime != null && tvValueFinishTime!!.text != "--:--") {
            var result = if (startTime == 0) finishTime else 0
            result = if (startTime != 0 && finishTime == 0) 24 - startTime else result
            // Equal start and finish times count as a full day, 1440 minutes, shown as "24.0".
            result = if (startTime == finishTime) 24*60 else result
            result =  if (finishTime > startTime) finishTime - startTime else result
            // A finish earlier than the start wraps past midnight: start 22:00 (1320) and finish
            // 01:30 (90) give 1440 - 1230 = 210 minutes.
            result =  if (startTime > finishTime) 24*60 - (startTime - finishTime) else result
            // A zero result leaves the duration field unchanged and skips validation.
            if (result != 0) {
                tvValueTimer?.setText(getTimeInHours(result))
                isValid()
            }
        }
    }

    private fun getTimeInHours(minute: Int) : String {
        // Whole hours come from integer division and the fraction from minuteToDecimal, so 210
        // minutes gives "3.5"; any remainder other than 15, 30 or 45 shows as ".0", so 130 minutes
        // gives "2.0".
        return "${minute/60}.${minuteToDecimal(minute%60)}"
    }

    // minutes as the decimal fraction of an hour (15 -> .25, 30 -> .5, 45 -> .75)
    private fun minuteToDecimal(minute: Int) : Int {
        return when(minute) {
            15 -> 25
            30 -> 5
            45 -> 75
            else -> 0
        }
    }

    /**
     * Reverse of minuteToDecimal, turning the decimal digits back into minutes.
     */
    private fun decimalToMinute(minute: Int) : Int {
        return when(minute) {
            25 -> 15
            5 -> 30
            75 -> 45
            else -> 0
        }
    }

    private fun getTimeInMinute(hour: Int, minute: Int) : Int {
        // For example 13:45 gives 825.
        return hour*60 + minute
    }

    private fun getTimeStr(hours: Int, minutes: Int) : String {
        // pads hours and minutes to two digits
        if (hours >= 10) {
            // For example (14, 5) gives "14:05" and (9, 30) gives "09:30".
            return if (minutes >= 10) "$hours:$minutes" else "$hours:0$minutes"
        } else {
            return if (minutes >= 10) "0$hours:$minutes" else "0$hours:0$minutes"
        }
    }

    /**
     * Rebuilds the minute values from the saved "HH:mm" strings so a later change in either picker
     * subtracts correct times; the duration itself is restored as saved rather than recomputed.
     */
    override fun restoreValue(value: String) {
        val model = Gson().fromJson(value, FormEditorRegistrTime::class.java)
        if (model.timeStart != "--:--") {
            val timeSplitS = model.timeStart.split(":")
            if (timeSplitS.size == 2) {
                startTime = getTimeInMinute(timeSplitS[0].toInt(), timeSplitS[1].toInt())
            }
        }
        if (model.timeFinish != "--:--") {
            val timeSplitF = model.timeFinish.split(":")
            if (timeSplitF.size == 2) {
                finishTime = getTimeInMinute(timeSplitF[0].toInt(), timeSplitF[1].toInt())
            }
        }
        tvValueStartTime?.setText(model.timeStart)
        tvValueFinishTime?.setText(model.timeFinish)
        tvValueTimer?.setText(model.timer)
        // Called so the error label matches the restored duration.
        isValid()
    }

    /**
     * An empty or partial field (such as a lone ".") counts as 0.0, which isValid treats as not
     * filled in.
     */
    private fun getTimeFromField(field: ThemedEditText?): Double = field?.text.toString().toDoubleOrNull() ?: 0.0


    override fun isValid(): Boolean {
        Log.e("RegistrTime", "call is valid")
        // A duration such as "3.5" passes, while an empty field or "0" parses to 0.0 and fails.
        val isUserValidTimer = 0.0 != getTimeFromField(tvValueTimer)
        if (isUserValidTimer) {
            tvError?.visibility = View.GONE
        } else {
            tvError?.visibility = View.VISIBLE
            tvError?.setText(R.string.formvalidations_antal)
        }

        // A hidden form always passes, although the error label is still updated above.
        val result = isUserValidTimer || !isShow()
        Log.e("RegistrTime", "FORM: " + item.title + " ... VALID: " + isUserValidTimer)
        Log.e("RegistrTime", "result $result")
        return result

    }

    override fun getValueToSave(): String {
        val model = FormEditorRegistrTime()
        model.timeStart = tvValueStartTime?.text.toString()
        model.timeFinish = tvValueFinishTime?.text.toString()
        // Holds the same three strings that restoreValue reads back.
        model.timer = tvValueTimer?.text.toString()
        return Gson().toJson(model)
    }

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        // Each value goes under the field's prefix with a bracketed suffix, for example a prefix
        // "f" gives the key "f[registrtime_start]".
        fields["$fieldString[registrtime_start]"] = tvValueStartTime?.text.toString()
        fields["$fieldString[registrtime_finish]"] = tvValueFinishTime?.text.toString()
        fields["$fieldString[registrtime_total]"] = tvValueTimer?.text.toString()
    }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_registr_time
}
