/*
 * Shows a legend as a row of items built from a list of Color models, each pairing a label with a
 * color swatch. setupView clears the container and then adds one LegendItem per entry in list
 * order.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.data.model.availability.busyHour.Color
import com.miroro.sparkdriver.databinding.LayoutLegendBinding
import com.miroro.sparkdriver.databinding.ViewLegendValueBinding

class LegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutLegendBinding =
        LayoutLegendBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupView(colors: ArrayList<com.miroro.sparkdriver.data.model.availability.busyHour.Color>) {

        // Clearing first lets setupView be called again without leaving duplicate items.
        binding.legendContainer.removeAllViews()
        colors.forEach {
            val itemView = LegendView.LegendItem(context)
            itemView.setupView(it.legendType, it.color)
            binding.legendContainer.addView(itemView)
        }
    }

    class LegendItem(context: Context) : ConstraintLayout(context) {
        private val binding: ViewLegendValueBinding =
            ViewLegendValueBinding.inflate(LayoutInflater.from(context), this, true)

        fun setupView(legendType: String, color: String) {
            binding.legendText.text = legendType
            // parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException for
            // any format it cannot parse, so a bad color string fails the whole setup.
            binding.legendColor.setBackgroundColor(android.graphics.Color.parseColor(color))
        }
    }
}
