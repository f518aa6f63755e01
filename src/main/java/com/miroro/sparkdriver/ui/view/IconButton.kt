/*
 * A compound button built from an inflated layout with an icon and a text label, configured once
 * from XML attributes and later adjustable in code. The init block reads the IconButton styleable
 * and applies a background, an icon, a label, the label's color, size and all-caps flag, each with
 * a fallback when the attribute is absent. Afterwards, the public methods only change the label
 * text or hide the icon.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.IconButtonViewBinding
import com.miroro.sparkdriver.extensions.gone

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout before init runs.
     */
    private var binding: IconButtonViewBinding = IconButtonViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val style = context.obtainStyledAttributes(attrs, R.styleable.IconButton, defStyleAttr, 0)

        // Index 0 gives the background drawable; if it is absent the white no-stroke states
        // drawable is used.
        val bgResId = style.getResourceId(
            0,
            R.drawable.btn_white_56_states_no_stroke
        )
        binding.root.background = ContextCompat.getDrawable(context, bgResId)

        val imgResId = style.getResourceId(1, R.drawable.phone_blue_100)
        binding.imgIcon.setImageResource(imgResId)

        binding.tvLabel.text = style.getText(2)
        // The color is read with getInt, and the sw_blue_100 color resource is the default when
        // index 4 is unset.
        binding.tvLabel.setTextColor(
            style.getInt(
                4,
                ContextCompat.getColor(context, R.color.sw_blue_100)
            )
        )
        // The pixel size from index 5 (default font_size_16sp) is applied with COMPLEX_UNIT_PX, so
        // the label is not scaled a second time.
        binding.tvLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            style.getDimensionPixelSize(
                5,
                resources.getDimensionPixelSize(R.dimen.font_size_16sp)
            ).toFloat()
        )
        binding.tvLabel.isAllCaps = style.getBoolean(3, false)

        // Every read must happen before recycle; the TypedArray cannot be used after this line.
        style.recycle()
    }

    fun setTitle(title: String) {
        binding.tvLabel.text = title
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvLabel.setText(title)
    }

    /**
     * Hides the icon through the gone extension, leaving the label in place.
     */
    fun hideIcon() {
        binding.imgIcon.gone()
    }
}
