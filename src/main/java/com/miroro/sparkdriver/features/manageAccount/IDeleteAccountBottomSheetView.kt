package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.common.ui.IBottomSheet

/**
 * The sheet that starts the account deletion.
 */
interface IDeleteAccountBottomSheetView : IBottomSheet {
    fun navigateToDeleteAccountActivity()
}
