package com.miroro.sparkdriver.features.availability.busyHour.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.databinding.ViewBusyHourBarTimeStampBinding

/**
 * Time label under one bar of the busy-hours chart, with its tick marks. Bars without a label keep
 * the ticks and an empty text.
 */
class BusyHoursBarTimeStamps @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBusyHourBarTimeStampBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupView(textForBarTimeStamp: String?) {
        binding.timeText.text = textForBarTimeStamp
    }
}
