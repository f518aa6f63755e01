package com.miroro.sparkdriver.chaining

/**
 * A screen that follows the chaining trip flow router (ChainingTripFlowRouter keeps it; the steps
 * themselves go to OnNextChainedTripStepListener).
 */
interface IChainingTripFlowRouterListener {

    fun cancelTaskWithOrderId(canceledTripId: String?, orderIds: Array<String>?, reasonCode: String?)
}
