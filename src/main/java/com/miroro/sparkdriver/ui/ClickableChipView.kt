package com.miroro.sparkdriver.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.chip.ChipGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SelectableChipViewBinding

/**
 * Custom chip view that shows a [DisplayChipModel] and can be highlighted when it is selected.
 */
class ClickableChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ChipGroup(context, attrs, defStyleAttr) {

    /**
     * Colors are resolved once per view, so each highlight toggle reuses them.
     */
    private val colorWhite = ContextCompat.getColor(context, R.color.white)
    private val colorBlue = ContextCompat.getColor(context, R.color.blue_31)

    /**
     * Inflation is deferred until the first access to binding.value and attaches into this view.
     * Whichever of displayChip or toggleHighlight runs first triggers it.
     */
    private val binding = lazy {
        SelectableChipViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    interface DisplayChipModel {
        val title: String
        val quantity: Int
    }

    /**
     * Shows the title and the quantity of the given model in the chip
     */
    fun displayChip(data: DisplayChipModel) {
        binding.value.itemDescription.text =
            context.getString(R.string.stores_to_quantity, data.title, data.quantity)
    }

    /**
     * Used to change the background style of the chip to show if user has selected it or not
     */
    fun toggleHighlight(isHighlighted: Boolean) {
        // The two branches set matching background and text color pairs, so the chip is always in
        // one of two consistent looks.
        if (isHighlighted) {
            binding.value.root.setBackgroundResource(R.drawable.background_circle_blue_border_white)
            binding.value.itemDescription.setTextColor(colorWhite)
        } else {
            binding.value.root.setBackgroundResource(R.drawable.background_circle_white_border_blue)
            binding.value.itemDescription.setTextColor(colorBlue)
        }
    }
}
