package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.common.ui.IBottomSheet

/**
 * The sheet that asks the driver to confirm deleting the account.
 */
interface IDeleteAccountConfirmBottomSheetView : IBottomSheet {
    fun sendDeleteAccountClickEvent()
}
