/*
 * Custom header view for a price breakdown line. It inflates its own binding into itself, reads
 * the info-icon flag and the title from XML attributes once at construction, and then exposes
 * setters that fill and reveal the title, amount and tag text.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripDetailsPriceBreakdownViewBinding
import com.miroro.sparkdriver.extensions.visible

internal class TripDetailsPriceBreakdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TripDetailsPriceBreakdownViewBinding

    init {
        // Passing true attaches the inflated layout to this ConstraintLayout as its parent.
        binding = TripDetailsPriceBreakdownViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The array is recycled right after the two reads, so neither helper may keep a reference
        // to it.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TripDetailsPriceBreakdownView, defStyleAttr, 0)
        setInfoIconVisibility(typedArray)
        setTitle(typedArray)
        typedArray.recycle()
    }

    fun setTitle(typedArray: TypedArray) {
        with(binding.title) {
            visible()
            // Index 1 is read as the title. A missing attribute gives null, which leaves the title
            // empty but visible.
            text = typedArray.getString(1)
        }
    }

    fun setTitle(title: String) {
        with(binding.title) {
            visible()
            text = title
        }
    }

    private fun setInfoIconVisibility(typedArray: TypedArray) {
        // Index 0 is read as a boolean defaulting to false, so the info button is gone unless the
        // XML sets it.
        binding.infoButton.visibility = if (typedArray.getBoolean(
                0, false
            )
        ) View.VISIBLE
        else View.GONE
    }

    fun setAmount(value: String?) {
        with(binding.amount) {
            visible()
            text = value
        }
    }

    fun setTagText(tagText: Int) {
        with(binding.tagText) {
            visible()
            setText(tagText)
        }
    }

    fun setupExtraEarningInfoClickListener(clickListener: OnClickListener?) {
        binding.infoButton.setOnClickListener(clickListener)
    }
}
