package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.common.ui.IBottomSheet
import com.miroro.sparkdriver.features.home.IProgress

/**
 * The sheet shown while the driver is inactive, counting down until they can go online again.
 */
interface IDriverInactiveView : IProgress, IBottomSheet {
    fun notifyHomePageRefresh()
    fun setMaxProgress(remainingTime: Long)
    fun showError()
    fun updateExpiryTime(time: Long)
}
