package com.miroro.sparkdriver.features.cspd.pod

import com.miroro.sparkdriver.data.model.Task

/**
 * The proof-of-delivery screen of a picker trip: the delivered task, and the signature or photo
 * proof it goes on to.
 */
interface IProofOfDeliveryView : com.miroro.sparkdriver.features.trips.IProofOfDeliveryView {
    fun loadData(task: Task, deliveryTime: Long)
}
