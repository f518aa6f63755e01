/*
 * A LinearLayout button with an image and a text label, whose label, image, image background,
 * padding and content description can be set in XML or in code. In init, obtainStyledAttributes
 * reads the LabeledIconButton styleable and passes each value to the matching public setter, so
 * XML and code take the same path. A resource id of 0 becomes null through getResourceOrNull, and
 * each nullable setter then does nothing, which leaves whatever the inflated layout already shows.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ButtonLabeledIconBinding
import com.miroro.sparkdriver.extensions.getString

/**
 * Custom attributes for button image src, background
 * resource, and text can be set in XML.
 */
class LabeledIconButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    /**
     * Attached to this layout during inflation, so binding's views exist before init reads the
     * attributes.
     */
    private var binding: ButtonLabeledIconBinding = ButtonLabeledIconBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        obtainStyledAttributes(attr)
    }

    /**
     * A null id leaves the current label unchanged instead of clearing it.
     */
    fun setButtonLabel(@StringRes textResId: Int?) {
        if (textResId != null) {
            binding.textTripButton.setText(textResId)
        }
    }

    fun setButtonLabel(text: String?) {
        if (text != null) {
            binding.textTripButton.setText(text)
        }
    }

    /**
     * getResourceId returns 0 when the attribute is missing, so an unset attribute maps to null
     * here.
     */
    private fun getResourceOrNull(typedArray: TypedArray, styleableRes: Int): Int? {
        val resId = typedArray.getResourceId(styleableRes, 0)
        return if (resId.isValidResId()) resId else null
    }

    private fun Int.isValidResId(): Boolean {
        return this != 0
    }

    private fun obtainStyledAttributes(attributeSet: AttributeSet?) {
        // With no attribute set, nothing is applied and the layout keeps its inflated defaults.
        attributeSet?.let { attrs ->
            val ta = context.obtainStyledAttributes(attrs, R.styleable.LabeledIconButton)

            setButtonLabel(getResourceOrNull(ta, 4))

            setImage(getResourceOrNull(ta, 3))

            setImageBackground(getResourceOrNull(ta, 0))

            // Unlike the other attributes, the padding defaults to 0, so a missing attribute
            // resets the image padding to 0 on every side.
            setImagePadding(
                ta.getDimensionPixelSize(
                    2,
                    0
                )
            )

            // Index 1 is treated as a string resource, resolved with getString and used as the
            // image's content description.
            setImageContentDescription(
                getResourceOrNull(
                    ta,
                    1
                )
            )
            // Releases the TypedArray once all five values have been handed to the setters.
            ta.recycle()
        }
    }

    /**
     * refreshDrawableState follows each image change so that state-based drawables are
     * re-evaluated.
     */
    fun setImage(@DrawableRes imageResId: Int?) {
        if (imageResId != null) {
            binding.imgTripButton.setImageResource(imageResId)
            this.refreshDrawableState()
        }
    }

    fun setImageBackground(@DrawableRes imageResId: Int?) {
        if (imageResId != null) {
            binding.imgTripButton.setBackgroundResource(imageResId)
            this.refreshDrawableState()
        }
    }

    fun setImageContentDescription(@StringRes textResId: Int?) {
        if (textResId != null) {
            binding.imgTripButton.contentDescription = getString(textResId)
            this.refreshDrawableState()
        }
    }

    /**
     * The same padding value is applied to left, top, right and bottom.
     */
    fun setImagePadding(padding: Int) {
        binding.imgTripButton.setPadding(padding, padding, padding, padding)
        this.refreshDrawableState()
    }
}
