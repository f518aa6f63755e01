/*
 * A rounded value chip that inflates its own layout and takes its default background from an XML
 * styleable attribute when it is constructed. setupView then drives it from an
 * OrderLineButtonUIModel. It writes the title, copies the model's enabled flag onto the view,
 * switches the chip between blue and grey styling to match, and attaches a debounced click that
 * calls the model's onClick.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.model.OrderLineButtonUIModel
import com.miroro.sparkdriver.databinding.AmountOrderItemsViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.gone

class AmountOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = AmountOrderItemsViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var backgroundResourceIdDefaultView = R.drawable.background_circle_white_border_blue

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AmountOrderItemView, defStyleAttr, 0)
            .apply {
                // First attribute of the styleable: background of the default view
                backgroundResourceIdDefaultView = getResourceId(0, R.drawable.background_circle_white_border_blue)
                binding.root.setBackgroundResource(backgroundResourceIdDefaultView)
                // The TypedArray must be recycled only after the last attribute read above.
                recycle()
            }
    }

    fun hide() {
        gone()
    }

    fun setClickableView(clickableView: Boolean) {
        if (clickableView) {
            binding.rootLayout.setBackgroundResource(R.drawable.background_circle_white_border_blue)
            binding.tvValue.setTextColor(getColor(R.color.sw_blue_100))
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.background_circle_white_border_grey)
            binding.tvValue.setTextColor(getColor(R.color.grey_83))
        }
    }

    /**
     * A null value leaves the text view empty.
     */
    fun setValue(value: String?) {
        binding.tvValue.text = value
    }

    fun setupView(model: OrderLineButtonUIModel) {
        setValue(model.title)
        // The enabled flag is set on this outer view, while the colours below are applied to the
        // inner layout and text.
        isEnabled = model.isEnabled
        // True gives a blue border with blue text, and false gives a grey border with grey text.
        setClickableView(model.isEnabled)
        clickWithDebounce { model.onClick.invoke() }
    }
}
