/*
 * A ConstraintLayout compound view that inflates an ETA label and value pair into itself. Its
 * construction reads the label text and the value's font from styled attributes and then recycles
 * them, while callers fill in the value later through setValueText.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripEtaTextViewBinding
import com.miroro.sparkdriver.extensions.visible

class TripEtaTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this with attachToRoot true adds the inflated layout directly as children of this
     * view.
     */
    private val binding = TripEtaTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Index 0 of this array holds the label text and index 1 holds the value font; both must
        // be read before recycle() below.
        val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.TripEtaTextView,
                defStyleAttr,
                0
        )
        setLabelText(attributes)
        setFontFamily(context, attributes, binding.etaValue, 1)
        attributes.recycle()
    }

    fun setValueText(value: String) {
        binding.etaValue.apply {
            // Making the value visible on each call means setting a value also reveals it.
            visible()
            text = value
        }
    }

    private fun setLabelText(attributes: TypedArray) {
        binding.etaLabel.apply {
            visible()
            text = attributes.getString(0)
        }
    }

    private fun setFontFamily(context: Context, attributes: TypedArray, view: TextView, attr: Int) {
        // When the font attribute is absent, rubik_regular is used instead.
        val textStyle = attributes.getResourceId(attr, R.font.rubik_regular)
        view.typeface = ResourcesCompat.getFont(context, textStyle)
    }

}
