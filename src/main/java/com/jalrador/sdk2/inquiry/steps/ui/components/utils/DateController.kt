/*
 * Splits a year-month-day string into three text fields, showing the month as an entry of
 * monthNames, and rebuilds the date from them. formatDate maps the month text back to a two-digit
 * number, dateFlow re-emits its result on every change of any field, and toDate parses it into a
 * Calendar date.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import com.squareup.workflow1.ui.TextController
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

internal class DateController(
    text: String?,
    defaultMonth: String?,
    private val monthNames: List<String>
) {
    val year: TextController
    val month: TextController
    val day: TextController
    val dateFlow: Flow<String>

    init {
        // Text "2020-03-07" gives year "2020", month monthNames[2] and day "07"; a null text or
        // one without exactly three parts leaves all fields empty.
        val formattedDate = text?.split('-')?.let {
            if (it.size == 3) it else null
        } ?: listOf("", "", "")
        year = TextController(formattedDate[0])
        month = TextController(
            try {
                // Only a NumberFormatException, as from an empty part, falls back to defaultMonth;
                // the number must lie in 1..monthNames.size.
                monthNames.get(formattedDate[1].toInt() - 1)
            } catch (e: NumberFormatException) {
                defaultMonth ?: ""
            }
        )
        day = TextController(formattedDate[2])
        dateFlow = flow {
            merge(this@DateController.year.onTextChanged, this@DateController.month.onTextChanged, this@DateController.day.onTextChanged)
                .collect(DateEmitter(this))
        }
    }

    private inner class DateEmitter(private val collector: FlowCollector<String>): FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            collector.emit(formatDate())
        }
    }

    fun toDate(): Date? = try {
        val date = formatDate().split('-')
        val calendar = Calendar.getInstance()
        calendar.set(date[0].toInt(), date[1].toInt() - 1, date[2].toInt())
        calendar.time
    } catch (e: Exception) {
        null
    }

    fun formatDate(): String {
        val year = this.year.textValue
        val monthVal = month.textValue
        val day = this.day.textValue
        // A month text not found in monthNames gives -1 and so an empty result; index 2 becomes
        // "03".
        val adaptableIndex = monthVal?.let { monthNames.indexOf(it) } ?: -1
        val monthNumber = if (adaptableIndex > -1) {
            "${adaptableIndex + 1}".padStart(2, '0')
        } else {
            null
        }
        return if (year.isNullOrEmpty() || monthNumber.isNullOrEmpty() || day.isNullOrEmpty()) {
            ""
        } else {
            "$year-$monthNumber-$day"
        }
    }
}
