/*
 * A ChipGroup that shows trip tags in two tiers, each in its own inner chip group from the
 * inflated layout. updateWithTags is the entry point: it clears both tiers, reads the taxonomy
 * from the provider, sets the gap between tiers, then fills tier 1 and tier 2 with one TagView per
 * tag. A tier with no tags is hidden.
 */
package com.miroro.sparkdriver.features.tripTags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.chip.ChipGroup
import com.miroro.sparkdriver.databinding.MultiGroupChipsContainerViewBinding
import kotlin.math.roundToInt

class TagsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    private val binding: MultiGroupChipsContainerViewBinding =
        MultiGroupChipsContainerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Hides the container when the list is empty; for a ClickableTag, a tap anywhere on the
     * TagView calls its onClick.
     */
    private fun addTags(tags: List<Tag>, container: ChipGroup) {
        container.isVisible = tags.isNotEmpty()
        for (tag in tags) {
            val tagView = TagView(context)
            (tag as? ClickableTag)?.let { clickableTag ->
                tagView.setOnClickListener { clickableTag.onClick() }
            }
            container.addView(tagView)
            tagView.displayTag(tag)
        }
    }

    private fun clearTags() {
        binding.tier1ChipContainer.removeAllViews()
        binding.tier2ChipContainer.removeAllViews()
    }

    /**
     * Converts dp to pixels by screen density, e.g. 8 dp at density 2.75 gives 22 px after
     * rounding.
     */
    private fun getDp(dp: Int): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale).roundToInt()
    }

    private fun updatePaddingBetweenContainersIfRequired(tagsTaxonomy: TagsTaxonomy) {
        // The gap is needed only when both tiers are visible. If either tier is empty, the margin
        // is reset to zero.
        val bothTiersVisible =
            tagsTaxonomy.tier1Tags.isNotEmpty() && tagsTaxonomy.tier2Tags.isNotEmpty()
        // Adds a margin between the two tiers.
        val layoutParams =
            binding.tier2ChipContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = if (bothTiersVisible) getDp(8) else 0
        binding.tier2ChipContainer.layoutParams = layoutParams
    }

    fun updateWithTags(tagProvider: ITagsProvider) {
        // Clearing first stops tags from an earlier call from piling up.
        clearTags()
        val tagsTaxonomy = tagProvider.getTagsTaxonomy()

        updatePaddingBetweenContainersIfRequired(tagsTaxonomy)

        addTags(tagsTaxonomy.tier1Tags, binding.tier1ChipContainer)
        addTags(tagsTaxonomy.tier2Tags, binding.tier2ChipContainer)
    }
}
