/*
 * Holds the typed associate name and decides the screen's behaviour from the chaining feature
 * flag. With the flag on, the screen shows the recipient title and the chaining button, and
 * confirm must first update the task status through the interactor. With the flag off, it shows
 * the return title and the drop-off button, and confirm navigates at once. View calls go through
 * view?, so they do nothing when no view is attached. initialize() needs attachView() to run
 * first.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.features.trips.returnItems.associate.wrapper.CaptureAssociateInfoResourceWrapper

class CaptureAssociateInfoPresenter(
    private val featureFlagProvider: FeatureFlagProvider,
    private val resourceWrapper: CaptureAssociateInfoResourceWrapper,
    private val interactor: CaptureAssociateInteractor
) :
    LifecyclePresenter<ICaptureAssociateInfoView>() {

    /**
     * This is changed only by text changes or a state restore, and it starts empty.
     */
    var associateName: String = ""
        private set

    fun initialize() {
        if (featureFlagProvider.isChainingTripModelEnabled) {
            view?.displayTitle(resourceWrapper.getReturnRecipientTitle())
            view?.showConfirmChainingButton()
        } else {
            view?.displayTitle(resourceWrapper.getReturnTitle())
            view?.showConfirmDropOffButton()
        }
    }

    fun onHelpBtnClicked() {
        view?.openHelpDialogFragment()
    }

    fun onAssociateNameTextChanged(newContent: String) {
        associateName = newContent
        checkFields()
    }

    fun onConfirmDropOffButtonClick() {
        // On error the user stays on this screen with only a log entry, so pressing confirm again
        // retries the whole update.
        if (featureFlagProvider.isChainingTripModelEnabled) {
            // Update the task status first and only leave the screen once it succeeded
            interactor.doTaskReturnUpdate(associateName)
                .applySchedulers()
                .subscribe({
                    view?.navigateToReturnScreen(associateName)
                }, {
                    logger.printErrorLog("CaptureAssociateInfoPresenter", it, "error updating the task status")
                }).autoDispose()
        } else {
            view?.navigateToReturnScreen(associateName)
        }
    }

    /**
     * For example, "" disables both buttons and "A" enables them.
     */
    private fun checkFields() {
        if (associateName.isNotEmpty()) {
            view?.enableButtons()
        } else {
            view?.disableButtons()
        }
    }

    fun onRestoreState(associateName: String) {
        setUiStateBySnapshot(associateName)
    }

    private fun setUiStateBySnapshot(associateName: String) {
        this.associateName = associateName
        checkFields()
    }
}
