package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.common.LifecyclePresenter

/**
 * The sheet that confirms deleting the account: confirming tells the deletion screen, closing only
 * closes the sheet.
 */
class DeleteAccountConfirmationBottomSheetPresenter : LifecyclePresenter<IDeleteAccountConfirmBottomSheetView>() {
    fun onDeleteAccountClicked() {
        view?.sendDeleteAccountClickEvent()
    }

    fun onCloseClicked() {
        view?.dismissBottomSheet()
    }
}
