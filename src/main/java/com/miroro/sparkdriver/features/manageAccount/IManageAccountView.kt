package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The manage-account screen: whether the account can be deleted, and the sheets that follow.
 */
interface IManageAccountView : IProgress {
    fun showAccountDeletableFailedToast()
    fun showAccountDeletionBottomSheet()
    fun showPendingTripBottomSheet()
}
