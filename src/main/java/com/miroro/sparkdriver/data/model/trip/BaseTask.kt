package com.miroro.sparkdriver.data.model.trip

import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.TaskEventStatusType

/**
 * What every task of a trip has, whatever its kind (see ShoppingTask): its id, last event, size
 * and shopping time.
 */
interface BaseTask {
    var id: String
    var eventStatus: TaskEventStatusType
    var shoppingTimeInMinutes: String
    var orderSize: OrderSize
}
