package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import com.squareup.workflow1.ui.y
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
    val year: y
    val month: y
    val day: y
    val dateFlow: Flow<String>

    init {
        val formattedDate = text?.split(*charArrayOf())?.let {
            if (it.size == 3) it else null
        } ?: listOf("", "", "")
        year = y(formattedDate[0])
        month = y(
            try {
                monthNames.get(formattedDate[1].toInt() - 1)
            } catch (e: NumberFormatException) {
                defaultMonth ?: ""
            }
        )
        day = y(formattedDate[2])
        dateFlow = flow {
            merge(this@DateController.year.b, this@DateController.month.b, this@DateController.day.b)
                .collect(DateEmitter(this))
        }
    }

    private inner class DateEmitter(private val collector: FlowCollector<String>): FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            collector.emit(formatDate())
        }
    }

    fun toDate(): Date? = try {
        val date = formatDate().split(*charArrayOf())
        val calendar = Calendar.getInstance()
        calendar.set(date[0].toInt(), date[1].toInt() - 1, date[2].toInt())
        calendar.time
    } catch (e: Exception) {
        null
    }

    fun formatDate(): String {
        val year = this.year.b()
        val monthVal = month.b()
        val day = this.day.b()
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
