/*
 * Compound row made of a label, a value, an info button and a tag, inflated into this
 * ConstraintLayout. The label can come from the labelText XML attribute at construction or later
 * from setTitle. Callers set the value, the info click listener and the visibility of the info
 * button and tag.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripDetailEarningRowViewBinding
import com.miroro.sparkdriver.extensions.visible

class TripDetailsEarningsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: TripDetailEarningRowViewBinding

    /**
     * The binding has to be inflated before setTitle reads the attributes. recycle() releases the
     * TypedArray after its single use, so it must not be read afterwards.
     */
    init {
        binding = TripDetailEarningRowViewBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TripDetailsEarningsView, defStyleAttr, 0)
        setTitle(typedArray)
        typedArray.recycle()
    }

    /**
     * Unlike the String overload, this leaves the label's visibility unchanged, and a missing
     * attribute gives a null label.
     */
    fun setTitle(typedArray: TypedArray) = with(binding) {
        labelView.text = typedArray.getString(R.styleable.TripDetailsEarningsView_labelText)
    }

    fun setTitle(title: String) {
        binding.labelView.apply {
            visible()
            text = title
        }
    }

    fun setInfoIconVisibility(visible: Boolean) {
        binding.infoButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setTagVisibility(visible: Boolean) {
        binding.tagText.visibility = if (visible) VISIBLE else GONE
    }

    fun setValue(value: String) {
        binding.valueView.apply {
            visible()
            text = value
        }
    }

    fun setupInfoClickListener(clickListener: OnClickListener) {
        binding.infoButton.setOnClickListener(clickListener)
    }
}
