package com.miroro.sparkdriver.chaining.pickup

import com.miroro.sparkdriver.common.ui.IBottomSheet
import com.miroro.sparkdriver.data.model.reason.ReturnReason

/**
 * The sheet offering walking directions to a customer whose address was not found, or returning the order.
 */
interface IWalkingDirectionsBtmSheetView : IBottomSheet {
    fun continueReturn(returnReason: ReturnReason)

    fun openMaps()
}
