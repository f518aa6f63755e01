/*
 * Turns a delete-account tap into a bottom sheet by asking ManageAccountInteractor whether the
 * driver may delete the account, with a progress bar shown while waiting and a toast if the check
 * fails.
 */
package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountStatus
import com.miroro.sparkdriver.util.log.LoggerContract

class ManageAccountPresenter(private val interactor: ManageAccountInteractor, private val loggerContract: LoggerContract) : LifecyclePresenter<IManageAccountView>() {

    fun onDeleteAccountClicked() {
        autoDispose(
                applySchedulers(interactor.getDriverAccountDeletionEligibility())
                        .doOnSubscribe {
                            view?.showProgressBar()
                        }
                        .doFinally {
                            view?.hideProgressBar()
                        }
                        .subscribe(::handleSuccess, ::handleError)
        )
    }

    private fun handleSuccess(deleteAccountStatus: DeleteAccountStatus) {
        // Any status that is not eligible opens the pending-trip sheet; view is nullable, so
        // nothing is shown without an attached view.
        if (deleteAccountStatus.isEligibleForDeletion) {
            view?.showAccountDeletionBottomSheet()
        } else {
            view?.showPendingTripBottomSheet()
        }
    }

    private fun handleError(throwable: Throwable) {
        loggerContract.printErrorLog("ManageAccountPresenter", throwable, "Error on fetching driver eligibility for account deletion")
        view?.showAccountDeletableFailedToast()
    }
}
