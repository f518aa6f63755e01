/*
 * A ConstraintLayout that wraps one Material chip and styles it from a Tag. displayTag applies the
 * tag's colours, title and outline, then adds an icon for a ClickableTag and bold type for a
 * BoldTag; the setters below change single chip properties afterwards.
 */
package com.miroro.sparkdriver.features.tripTags

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.databinding.TagsViewBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getString

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated lazily on first access and attached to this view, so the chip only exists once
     * binding is first read.
     */
    val binding: TagsViewBinding by lazy {
        TagsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun displayTag(tag: Tag) {
        binding.chip.setChipBackgroundColorResource(tag.backgroundColorRes)
        binding.chip.setTextColor(getColor(tag.textColorRes))
        binding.chip.text = getString(tag.titleRes)

        binding.chip.chipStrokeColor =
            ContextCompat.getColorStateList(binding.root.context, tag.outlineColorRes)


        // The icon reuses the chip's close-icon slot and takes the text colour as its tint.
        if (tag is ClickableTag) {
            binding.chip.isCloseIconVisible = true
            binding.chip.setCloseIconTintResource(tag.textColorRes)
            binding.chip.closeIcon =
                ContextCompat.getDrawable(binding.root.context, tag.iconRes)
        }

        // Keeps the chip's current typeface and only adds bold weight.
        if (tag is BoldTag) {
            binding.chip.setTypeface(binding.chip.typeface, Typeface.BOLD)
        }
    }

    fun setChipBackgroundColor(@ColorRes id: Int) {
        binding.chip.setChipBackgroundColorResource(id)
    }

    fun setTextColor(@ColorRes id: Int) {
        binding.chip.setTextColor(getColor(id))
    }

    fun setText(text: String) {
        binding.chip.text = text
    }
}
