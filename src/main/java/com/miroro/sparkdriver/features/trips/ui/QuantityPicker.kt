/*
 * Number stepper that keeps a value between a minimum and a maximum and shows it zero-padded to
 * two digits. setupNumberPicker sets the range, the starting value and the change callback, then
 * redraws without calling back. After that, each arrow tap moves the value by one. The callback
 * runs only when a tap actually changes the value within the range.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.databinding.QuantityPickerBinding

class QuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: QuantityPickerBinding = QuantityPickerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var minValue: Int = 1
    private var maxValue: Int = 1
    private var currentValue: Int = 1
    private var onValueChanged: (Int) -> Unit = {}

    init {
        binding.arrowUp.setOnClickListener { onClickArrowUp() }
        binding.arrowDown.setOnClickListener { onClickArrowDown() }
    }

    fun setupNumberPicker(
        minValue: Int,
        maxValue: Int,
        currentValue: Int,
        onValueChanged: (Int) -> Unit,
    ) {
        // Swapped bounds are reordered by one recursive call, so (5, 1) becomes (1, 5). The
        // current value is stored as given.
        if (minValue > maxValue) {
            setupNumberPicker(maxValue, minValue, currentValue, onValueChanged)
            return
        }

        this.minValue = minValue
        this.maxValue = maxValue
        this.currentValue = currentValue
        this.onValueChanged = onValueChanged
        setCurrentValueToLayout()
    }

    private fun onClickArrowDown() {
        currentValue -= 1
        // At the minimum, the decrement is undone and the tap returns with no redraw and no
        // callback.
        if (currentValue < minValue) {
            currentValue = minValue
            return
        }

        setCurrentValueToLayout()
        onValueChanged(currentValue)
    }

    private fun onClickArrowUp() {
        currentValue += 1
        if (currentValue > maxValue) {
            currentValue = maxValue
            return
        }

        setCurrentValueToLayout()
        onValueChanged(currentValue)
    }

    private fun setCurrentValueToLayout() {
        // For example, 7 shows as "07" and 12 shows as "12".
        binding.etValue.setText(String.format("%02d", currentValue))
    }
}
