package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.common.LifecyclePresenter

/**
 * The sheet that starts the account deletion: going on opens the deletion screen, closing or
 * going back only closes the sheet.
 */
class DeleteAccountBottomSheetPresenter : LifecyclePresenter<IDeleteAccountBottomSheetView>() {
    fun onDeleteAccountButtonClicked() {
        view?.navigateToDeleteAccountActivity()
    }

    fun onCloseClicked() {
        view?.dismissBottomSheet()
    }

    fun onBackButtonClicked() {
        view?.dismissBottomSheet()
    }
}
