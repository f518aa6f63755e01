package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.io.Serializable

/**
 * The label and colour the app gives the orders of a stop, so bags of different orders are told
 * apart (see OrderLabelMapper).
 */
data class OrderLabelInfo(
    val label: String,
    val color: String
) : Serializable
