package com.miroro.sparkdriver.shopper.model

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails

/**
 * Data Model to hold Shopper Chaining Data.
 * @param driver Driver information.
 * @param countryCode Country code.
 * @param taskOderLabelInfoMap Map of Task to Order Label Information.
 */
data class ShopperChainingDataModel(
    val driver: Driver,
    val countryCode: String?,
    val taskOderLabelInfoMap: HashMap<TaskDetails, OrderLabelInfo?>
)
