package com.miroro.sparkdriver.chaining.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.miroro.sparkdriver.chaining.shared.model.OrderDetailsUIModel
import com.miroro.sparkdriver.ui.view.AmountOrderItemView

/* Written for the view bindings: the project names this view but had no class for it. */
/** Customer name, order numbers and the order-lines button of one order. */
class OrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val customerName = TextView(context)
    private val osn = TextView(context)
    private val orderNumber = TextView(context)
    private val orderLines = AmountOrderItemView(context)

    init {
        orientation = VERTICAL
        addView(customerName)
        addView(osn)
        addView(orderNumber)
        addView(orderLines)
    }

    fun setupView(uiModel: OrderDetailsUIModel) {
        customerName.text = uiModel.customerName
        osn.text = uiModel.osnValue
        orderNumber.text = uiModel.orderValue
        orderNumber.visibility = if (uiModel.orderValue.isNullOrEmpty()) GONE else VISIBLE
        orderLines.setupView(uiModel.orderLineButtonModel)
    }
}
