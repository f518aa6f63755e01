package com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask

import com.miroro.sparkdriver.common.ui.IBottomSheet

/**
 * The sheet that tells the driver a delivery can't be rejected; it closes once the choice is kept.
 */
interface RejectTaskView : IBottomSheet
