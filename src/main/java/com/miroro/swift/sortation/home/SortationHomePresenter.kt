/*
 * Drives the sortation home screen's startup. Once a driver is available, either passed to
 * initialize or fetched by initializeWithoutDriver, it shows the driver's preferred name and then
 * runs a chain of document checks. Terms and conditions are checked first, and the NDA is checked
 * only when they need no update. The first document that needs an update sends the view to the
 * acceptance screen; otherwise the view restores its last opened fragment. The driver field is
 * shared by all these steps.
 */
package com.miroro.swift.sortation.home

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil

class SortationHomePresenter(
    private val interactor: SortationHomeInteractor,
    private val termsConditionsInteractor: TermsConditionsInteractor
) : LifecyclePresenter<ISortationHomeView>() {

    /**
     * Reading this before initialize has assigned it throws, so setupView and the checks it starts
     * may only run after the assignment in initialize.
     */
    lateinit var driver: Driver

    private fun checkIfToShowNonDisclosureAgreement(driver: Driver) {
        autoDispose(termsConditionsInteractor.shouldShowUpdatedDoc(DocumentType.NDA).applySchedulers().subscribe({ showUpdatedDoc ->
            if (showUpdatedDoc) {
                view?.navigateToTermsAndConditions(driver, true, true)
            } else {
                view?.checkLastFragmentOpened()
            }
        }, {
            // As with the terms check, a failed NDA check still opens the home screen.
            view?.checkLastFragmentOpened()
            LogMessagesUtil.printErrorLog(TAG, it, "Error checking NDA status")
        }))
    }

    private fun checkIfToShowTermsAndConditions(driver: Driver) {
        // A driver with no accepted documents skips both the terms and NDA checks and goes
        // straight to the last opened fragment.
        if (driver.acceptedDocuments.isNotEmpty()) {
            autoDispose(termsConditionsInteractor.shouldShowUpdatedDoc(DocumentType.TNC).applySchedulers().subscribe(
                {
                    if (it) {
                        view?.navigateToTermsAndConditions(driver, false, true)
                    } else {
                        checkIfToShowNonDisclosureAgreement(driver = driver)
                    }
                }, {
                    view?.checkLastFragmentOpened()
                    LogMessagesUtil.printErrorLog(TAG, "T&C acceptance not available in local thus opening T&C on error")
                }
            ))
        } else {
            view?.checkLastFragmentOpened()
        }
    }

    private fun loadDriver() {
        // A failed load is only logged, so in that case the view never gets a display name or any
        // document check.
        autoDispose(interactor.getDriver()
            .applySchedulers()
            .subscribe(this::initialize) { throwable ->
                LogMessagesUtil.printErrorLog(TAG, throwable, "Error on loading driver")
            })
    }

    private fun setupView() {
        setupViewAccordingToDriver()
        checkIfToShowTermsAndConditions(driver)
    }

    private fun setupViewAccordingToDriver() {
        view?.setDriverDisplayName(driver.preferredFullName())
    }

    fun initialize(driver: Driver) {
        this.driver = driver
        setupView()
    }

    fun initializeWithoutDriver() {
        loadDriver()
    }

    companion object {
        private const val TAG = "SortationHomePresenter"
    }
}
