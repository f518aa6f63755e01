/*
 * A quantity stepper whose displayed text is the only store of the current value. The quantity
 * getter parses tvQty, and the plus and minus buttons write that value plus or minus one back to
 * it. A TextWatcher recomputes button enablement after every text change: plus is allowed below
 * the stored maximum and minus above 1. setMaxValue resets the text and then disables both
 * buttons, so callers must call updateViewState to enable them again. The update listener fires
 * after each click but not on setMaxValue.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.sparkdriver.databinding.QuantityIncrementDecrementerBinding
import com.miroro.sparkdriver.extensions.disable

class QuantityAdjustmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = QuantityIncrementDecrementerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Upper bound checked by updateButtonStates; with the init value of 1, plus stays off even
     * after enabling.
     */
    private var maxValueForQty: Int = 1

    private var quantityUpdateListener: (() -> Unit)? = null

    /**
     * setListeners runs first so the text write inside setMaxValue(1) already passes through the
     * watcher; binding is initialized above, before this block uses it.
     */
    init {
        setListeners()
        setMaxValue(1)
    }

    private fun disableButtonStates() {
        binding.ivPlus.disable()
        binding.ivMinus.disable()
    }

    private fun onDecrementClickListener() {
        // There is no bounds check here; the call relies on minus being disabled at 1. For
        // example, 2 becomes 1, and the watcher then disables minus.
        binding.tvQty.text = (quantity - 1).toString()
        quantityUpdateListener?.invoke()
    }

    private fun onIncrementClickListener() {
        binding.tvQty.text = (quantity + 1).toString()
        quantityUpdateListener?.invoke()
    }

    private fun setListeners() {
        binding.ivPlus.setOnClickListener { onIncrementClickListener() }
        binding.ivMinus.setOnClickListener { onDecrementClickListener() }
        binding.tvQty.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateButtonStates()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun updateButtonStates() {
        val quantity = quantity
        binding.ivPlus.isEnabled = quantity < maxValueForQty
        binding.ivMinus.isEnabled = quantity > 1
    }

    /**
     * Throws NumberFormatException if tvQty holds non-integer text; every write in this class uses
     * Int.toString.
     */
    val quantity: Int
        get() = binding.tvQty.text.toString().toInt()

    fun setListener(qtyUpdateListener: () -> Unit) {
        this.quantityUpdateListener = qtyUpdateListener
    }

    /**
     * Shows quantity, the new maximum unless given. The text change re-enables minus when it is
     * above 1, but disableButtonStates then turns both buttons off again. For example,
     * setMaxValue(3) shows 3 with both buttons off, and a later updateViewState() enables only minus.
     */
    fun setMaxValue(maxValue: Int, quantity: Int = maxValue) {
        this.maxValueForQty = maxValue
        this.binding.tvQty.text = quantity.toString()
        disableButtonStates()
    }

    /**
     * With true, enablement is re-derived from the current text and maximum: quantity 2 with
     * maximum 3 enables both buttons. With false, both are turned off.
     */
    fun updateViewState(shouldEnable: Boolean = true) {
        if (shouldEnable) {
            updateButtonStates()
        } else {
            disableButtonStates()
        }
    }
}
