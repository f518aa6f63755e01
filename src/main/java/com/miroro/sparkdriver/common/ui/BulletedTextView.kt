/*
 * Custom compound view that inflates its layout into itself and styles it from XML attributes,
 * which are read once in init and then recycled. Text size and colour go to both the description
 * and bulletBody text views, while the font family and title go only to the description.
 */
package com.miroro.sparkdriver.common.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.BulletedTextViewBinding
import com.miroro.sparkdriver.extensions.visible

class BulletedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout's children become children of this
     * ConstraintLayout; the property is initialised before the init block runs, which lets the
     * setters use it.
     */
    private val binding = BulletedTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The TypedArray is read by each setter in turn and must be recycled only after the last
        // read.
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.BulletedTextView, defStyleAttr, 0
        )

        setTitle(attributes)
        setFontSize(attributes)
        setFontFamily(attributes)
        setTextColor(attributes)
        attributes.recycle()
    }

    private fun setFontFamily(attrs: TypedArray) {
        with(binding.description) {
            val defFontFamily = R.font.rubik_regular
            // index of the font family attribute in R.styleable.BulletedTextView
            attrs.getResourceId(
                3,
                defFontFamily
            ).also {
                typeface = ResourcesCompat.getFont(context, it)
            }
        }
    }

    private fun setFontSize(attrs: TypedArray) {
        // Used when the size attribute is absent, e.g. a scaledDensity of 2.0 gives 36 px; the
        // size is then applied in pixels so the density is not applied a second time.
        val defFontSize = // default font size
            (18f * resources.displayMetrics.scaledDensity).toInt()
        // index of the font size attribute in R.styleable.BulletedTextView
        attrs.getDimensionPixelSize(
            0,
            defFontSize
        )
            .also { size ->
                binding.description.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    size.toFloat()
                )
                binding.bulletBody.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    size.toFloat()
                )
            }
    }

    private fun setTextColor(attrs: TypedArray) {
        // Fallback colour used when the XML sets no text colour.
        val defColor = ContextCompat.getColor(context, R.color.grey_59)
        // index of the text color attribute in R.styleable.BulletedTextView
        attrs.getColor(1, defColor)
            .also { color ->
                binding.description.setTextColor(color)
                binding.bulletBody.setTextColor(color)
            }
    }

    /**
     * Always makes the description visible, even when the title attribute is missing; in that case
     * getString returns null and the text shows empty.
     */
    fun setTitle(attributes: TypedArray) = with(binding.description) {
        visible()
        // index of the title attribute in R.styleable.BulletedTextView
        text = attributes.getString(2)
    }
}
