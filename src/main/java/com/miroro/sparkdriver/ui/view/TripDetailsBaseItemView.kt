/*
 * A reusable row showing an optional order id, a label and a value, each styled and shown or
 * hidden from XML attributes. The init block reads text, size, colour, font, max lines and
 * ellipsize for the child text views, then sets visibility: the label shows only when the value
 * has text and is not force hidden. The public setters keep that rule when text changes later, and
 * the remaining methods adjust colour, style or visibility directly. The class is open so
 * subclasses can reuse these rules.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripDetailsBaseItemViewBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.visible

open class TripDetailsBaseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TripDetailsBaseItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept from the forceHideLabel attribute so later setValueText calls can apply it again; the
     * other force-hide attributes are read only in init.
     */
    private var forceHideLabelValue = false

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.TripDetailsBaseItemView, defStyleAttr, 0)

        binding.orderIdLabel.text =
            styledAttributes.getText(R.styleable.TripDetailsBaseItemView_orderIdLabel)
        binding.label.text = styledAttributes.getText(R.styleable.TripDetailsBaseItemView_label)
        binding.value.text = styledAttributes.getText(R.styleable.TripDetailsBaseItemView_value)

        // Sizes are applied in pixels from the attribute, falling back to
        // R.dimen.trip_item_text_size.
        setTextSize(context, styledAttributes, binding.label,
            R.styleable.TripDetailsBaseItemView_labelSize
        )
        setTextSize(context, styledAttributes, binding.value,
            R.styleable.TripDetailsBaseItemView_valueSize
        )

        setTextColor(context, styledAttributes, binding.label,
            R.styleable.TripDetailsBaseItemView_labelColor
        )
        setTextColor(context, styledAttributes, binding.value,
            R.styleable.TripDetailsBaseItemView_valueColor
        )

        setFontFamily(context, styledAttributes, binding.orderIdLabel,
            R.styleable.TripDetailsBaseItemView_orderIdFontFamily, boldText = false
        )
        setFontFamily(context, styledAttributes, binding.label,
            R.styleable.TripDetailsBaseItemView_labelFontFamily, boldText = false
        )
        setFontFamily(context, styledAttributes, binding.value,
            R.styleable.TripDetailsBaseItemView_valueFontFamily, boldText = true
        )

        // The order id is hidden when forced or when its text is blank, for example when no
        // orderIdLabel attribute was given.
        val hideOrderIdLabel = (styledAttributes.getBoolean(
            R.styleable.TripDetailsBaseItemView_forceHideOrderIdLabel, false
        ) || binding.orderIdLabel.text.isBlank())
        binding.orderIdLabel.visibility = if (hideOrderIdLabel) View.GONE else View.VISIBLE

        forceHideLabelValue = styledAttributes.getBoolean(R.styleable.TripDetailsBaseItemView_forceHideLabel, false)
        // The label depends on the value: a row with a blank value hides its label too, even if
        // the label has text.
        val hideLabel =  (forceHideLabelValue || binding.value.text.isBlank())
        binding.label.visibility = if (hideLabel) View.GONE else View.VISIBLE

        val hideValue = (styledAttributes.getBoolean(
            R.styleable.TripDetailsBaseItemView_forceHideValue, false
        ) || binding.value.text.isBlank())
        binding.value.visibility = if (hideValue) View.GONE else View.VISIBLE

        setMaxLines(styledAttributes, binding.label,
            R.styleable.TripDetailsBaseItemView_labelMaxRows
        )
        setMaxLines(styledAttributes, binding.value,
            R.styleable.TripDetailsBaseItemView_valueMaxRows
        )

        setEllipsize(styledAttributes, binding.label,
            R.styleable.TripDetailsBaseItemView_labelEllipsize
        )
        setEllipsize(styledAttributes, binding.value,
            R.styleable.TripDetailsBaseItemView_valueEllipsize
        )

        styledAttributes.recycle()
    }

    /**
     * Only the label's own text decides its visibility here; the value and forceHideLabelValue are
     * not consulted.
     */
    fun setLabelText(txt: String) {
        binding.label.text = txt
        binding.label.visibility = if (binding.label.text.isBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Re-evaluates both views: a blank value hides the value and the label, and a non-blank one
     * shows the value even if forceHideValue was set in XML.
     */
    fun setValueText(txt: String) {
        binding.value.text = txt
        binding.value.visibility = if (binding.value.text.isBlank()) View.GONE else View.VISIBLE
        binding.label.visibility = if (forceHideLabelValue || binding.value.text.isBlank()) View.GONE else View.VISIBLE
    }

    fun setLabelText(resId: Int) {
        binding.label.setText(resId)
        binding.label.visibility = if (binding.label.text.isBlank()) View.GONE else View.VISIBLE
    }

    fun setValueText(resId: Int) {
        binding.value.setText(resId)
        binding.value.visibility = if (binding.value.text.isBlank()) View.GONE else View.VISIBLE
        binding.label.visibility = if (forceHideLabelValue || binding.value.text.isBlank()) View.GONE else View.VISIBLE
    }

    /**
     * The attribute's integer is used as an index into TruncateAt.values(), with START's ordinal
     * as the fallback.
     */
    private fun getEllipsizeType(typedArray: TypedArray, value: Int) =
        TextUtils.TruncateAt.values()[typedArray.getInteger(
            value,
            TextUtils.TruncateAt.START.ordinal
        )]

    /**
     * Takes a colour resource id and resolves it with the current theme, unlike setTextColor,
     * which reads a colour value from attributes.
     */
    private fun setColor(textView: TextView, @ColorRes resId: Int) {
        textView.setTextColor(ResourcesCompat.getColor(resources, resId, context.theme))
    }

    private fun setEllipsize(typedArray: TypedArray, textView: TextView, value: Int) {
        // Left untouched when the attribute is absent, so the TextView keeps its layout's
        // ellipsize.
        if (typedArray.hasValue(value))
            textView.ellipsize = getEllipsizeType(typedArray, value)
    }

    private fun setFontFamily(
        context: Context,
        typedArray: TypedArray,
        textView: TextView,
        value: Int,
        boldText: Boolean
    ) {
        // Skipped in the layout editor preview; otherwise defaults to rubik_medium for bold text
        // and rubik_regular for the rest.
        if (!isInEditMode) {
            textView.typeface = ResourcesCompat.getFont(
                context, typedArray.getResourceId(
                    value,
                    if (boldText) R.font.rubik_medium else R.font.rubik_regular
                )
            )
        }
    }

    private fun setMaxLines(typedArray: TypedArray, textView: TextView, value: Int) {
        // Int.MAX_VALUE as the fallback leaves the line count unlimited.
        textView.maxLines = typedArray.getInt(value, Int.MAX_VALUE)
    }

    private fun setTextColor(context: Context, typedArray: TypedArray, textView: TextView, value: Int) {
        textView.setTextColor(
            typedArray.getColor(
                value,
                ContextCompat.getColor(context, R.color.grey)
            )
        )
    }

    private fun setTextSize(context: Context, typedArray: TypedArray, textView: TextView, textSize: Int) {
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimensionPixelSize(
                textSize,
                context.resources.getDimensionPixelSize(R.dimen.trip_item_text_size)
            ).toFloat()
        )
    }

    /**
     * Removes the value from the layout, while setValueViewInvisible keeps its space; neither
     * changes the label.
     */
    fun hideValueView() {
        binding.value.gone()
    }

    fun setValueColor(@ColorRes resId: Int) {
        setColor(binding.value, resId)
    }

    fun setValueViewInvisible() {
        binding.value.invisible()
    }

    fun updateLabelTextStyle(boldText: Boolean = false) {
        val style = if (boldText) R.style.BoldFontText else R.style.RegularFontText
        binding.label.setTextAppearance(style)
    }

    fun updateOrderIdLabelStyle(boldText: Boolean = false) {
        val style = if (boldText) R.style.BoldFontText else R.style.RegularFontText
        binding.orderIdLabel.setTextAppearance(style)
    }

    /**
     * Always shows the order id, even if the text is blank or the XML forced it hidden.
     */
    fun setupOrderIdText(txt: String) {
        binding.orderIdLabel.text = txt
        binding.orderIdLabel.visible()
    }
}
