/*
 * Inflates the bar layout into this view and lets a caller mark the bar as highlighted or swap its
 * background drawable.
 */
package com.miroro.sparkdriver.features.availability.busyHour.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.databinding.ViewBusyHoursBarBinding

@Suppress("MagicNumber")
class BusyHoursBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBusyHoursBarBinding = ViewBusyHoursBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A true highlight sets full opacity, while false or null leaves the layout's alpha untouched.
     * A null drawable keeps the existing background.
     */
    fun setupView(highlightBar: Boolean?, barCustomDrawable: Int?) {
        if (highlightBar == true) {
            binding.bar.alpha = 1f
        }
        barCustomDrawable?.let { drawableResource ->
            binding.bar.background = ContextCompat.getDrawable(binding.bar.context, drawableResource)
        }
    }
}
