/*
 * Builds a card-style warning banner with a title, an optional description, an icon and an
 * optional info icon. It is first configured from XML attributes, using WarningViewOrange as the
 * default style, and can be reconfigured later through the setupView overloads. updateColor
 * applies a single accent colour to the text, the card stroke and both icon tints. When a
 * description is shown, the card also changes the warning image's layout constraints.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ImageViewCompat

import com.google.android.material.card.MaterialCardView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemTripFlowInstructionsBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.visible

open class WarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding = ItemTripFlowInstructionsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Indices below refer to attributes of R.styleable.WarningView
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WarningView,
            defStyleAttr,
            R.style.WarningViewOrange
        ).apply {
            // Reads the title attribute. If the attribute is missing, the layout's own title text
            // stays as it is.
            getString(1)?.apply{
                binding.titleText.text = this
            }

            // Reads the description attribute. When it is present, the description is shown and
            // the image's bottom constraint is removed.
            getString(0)?.apply{
                binding.descriptionText.text = this
                binding.descriptionText.visible()
                removeImageConstraint()
            }

            val icon = getResourceId(4, R.drawable.ic_warning_orange)
            binding.warningImage.setImageResource(icon)

            updateColor(getColor(3, this@WarningView.getColor(R.color.light_brown)))
            getColor(2, this@WarningView.getColor(R.color.white)).apply {
                binding.loadedLocationRootView.setCardBackgroundColor(this)
            }

            // The TypedArray must be recycled after its values are read. Reading from it after
            // recycle() is not allowed.
            recycle()
        }
    }

    /**
     * The resource-id overloads always make the card visible. The String and
     * SpannableStringBuilder overloads follow isVisible instead.
     */
    fun setupView(titleId: Int) {
        binding.titleText.setText(titleId)
        visible()
    }

    /**
     * Changes only the title, so any description shown earlier stays visible.
     */
    fun setupView(title: String, isVisible: Boolean = true) {
        binding.titleText.text = title
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setupView(title: SpannableStringBuilder, isVisible: Boolean = true) {
        binding.titleText.text = title
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setupView(title: String, description: String, isVisible: Boolean = true) {
        binding.titleText.text = title
        binding.descriptionText.text = description
        binding.descriptionText.visible()
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setupView(titleId: Int, descriptionId: Int) {
        binding.titleText.setText(titleId)
        binding.descriptionText.setText(descriptionId)
        binding.descriptionText.visible()
        visible()
    }

    /**
     * Clones the current constraints, clears only warningImage's bottom anchor and reapplies them.
     * This lets the image stay at the top instead of being tied to the bottom while the text
     * grows.
     */
    private fun removeImageConstraint(){
        ConstraintSet().apply {
            clone(binding.instructionsRootLayout)
            clear(R.id.warningImage, ConstraintSet.BOTTOM)
            applyTo(binding.instructionsRootLayout)
        }
    }

    fun infoIconClickListener(coldChainInIconClickListener: () -> Unit) {
        binding.infoIcon.setOnClickListener { coldChainInIconClickListener() }
    }

    fun setInfoIcon(){
        binding.infoIcon.visible()
    }

    fun setTextStyle(titleStyle: Int, descStyle: Int) {
        binding.titleText.setTextAppearance(titleStyle)
        binding.descriptionText.setTextAppearance(descStyle)
    }

    fun updateColor(color: Int) {
        binding.titleText.setTextColor(color)
        binding.loadedLocationRootView.strokeColor = color
        binding.descriptionText.setTextColor(color)
        // ColorStateList.valueOf applies the same tint in every view state, such as pressed or
        // disabled.
        ImageViewCompat.setImageTintList(binding.warningImage, ColorStateList.valueOf(color))
        ImageViewCompat.setImageTintList(binding.infoIcon, ColorStateList.valueOf(color))
    }
}
