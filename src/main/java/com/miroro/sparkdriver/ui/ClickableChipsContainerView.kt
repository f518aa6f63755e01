package com.miroro.sparkdriver.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import com.google.android.material.chip.ChipGroup
import com.miroro.sparkdriver.databinding.ChipsContainerViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import io.reactivex.subjects.PublishSubject

/**
 * Custom view that contains a list of chips and lets the user select only one of them at a time.
 */
class ClickableChipsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ChipGroup(context, attrs, defStyleAttr) {
    /**
     * isPreSelected only sets the initial highlight in addChips. It never publishes the title.
     */
    data class CategoryChipModel(
        override val title: String,
        override val quantity: Int,
        val publisher: PublishSubject<String>,
        val isPreSelected: Boolean = false
    ) : ClickableChipView.DisplayChipModel

    data class ChipsConfig(
        val chipModels: MutableList<CategoryChipModel>
    )

    private val binding =
        ChipsContainerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The clicked chip is highlighted before the others are cleared, and the title is published
     * last. Clicking an already selected chip publishes its title again.
     */
    private fun onChipClicked(clickedView: ClickableChipView, data: CategoryChipModel) {
        clickedView.toggleHighlight(true)

        // De-select all other views
        binding.layout.children.forEach { view ->
            if ((clickedView != view) and (view is ClickableChipView)) {
                (view as ClickableChipView).toggleHighlight(false)
            }
        }

        // Publish the title of the selected chip
        data.publisher.onNext(data.title)
    }

    /**
     * Adds a chip for each model of the config and handles its clicks.
     */
    fun addChips(config: ChipsConfig) {
        // Each call appends to the chips already present and never removes any. Several
        // pre-selected models all start highlighted, because nothing here clears the others.
        for (chipModel in config.chipModels) {
            val clickableChipView = ClickableChipView(context)
            binding.layout.addView(clickableChipView)
            clickableChipView.toggleHighlight(chipModel.isPreSelected)
            clickableChipView.displayChip(chipModel)
            clickableChipView.clickWithDebounce {
                onChipClicked(clickableChipView, chipModel)
            }
        }
        // Layout is refreshed once after the whole batch is added, not once per chip.
        invalidate()
        requestLayout()
    }
}
