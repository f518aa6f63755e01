package com.miroro.sparkdriver.chaining.repository.trip.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * The labels and colours given, in turn, to the orders of a stop (see OrderLabelMapper).
 */
class OrderLabelResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    private val labels: Array<String> by lazy { resourceWrapper.getStringArray(R.array.order_label_names) }

    private val colors: Array<String> by lazy { resourceWrapper.getColorArray(R.array.order_label_colors) }

    val orderLabelCount: Int
        get() = minOf(labels.size, colors.size)

    fun getOrderLabel(position: Int): String = labels[position]

    fun getOrderColor(position: Int): String = colors[position]
}
