/*
 * Runs the start-of-shopping flow for the shopper screen. startShopping picks one of two paths:
 * the chaining path first asks the view for a location, and the other path starts at once. Both
 * paths set isShoppingInProgress, show the progress bar while the interactor request runs and call
 * proceedToNext on success. The chaining path then sends the returned ShopperStatus through a
 * second request, whose progress bar style depends on ETA recalibration. Errors are only logged.
 */
package com.miroro.sparkdriver.shopper

import android.location.Location
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.shopper.model.ShopperStatus

private const val TAG = "ShopperPresenter"

class ShopperPresenter(
    private val startShoppingInteractor: StartShoppingInteractor,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<ShopperView>() {

    /**
     * Set while a start request runs; the activity reads it through isShoppingInProgress on resume
     * to close a screen left mid-request.
     */
    private var isShoppingInProgress = false
    private var isFirstTime = true

    private fun handleShopperStatus(shopperStatus: ShopperStatus, locationCheckView: Location) {
        // The same ETA recalibration flag goes to the interactor and also picks the bar style
        // shown and hidden around this request.
        startShoppingInteractor.handleShopperStatusForChaining(
            featureFlagProvider.isETARecalibrationEnabled,
            shopperStatus,
            locationCheckView
        ).applySchedulers()
            .doOnSubscribe { showProgressBarForShopperStatusUpdate(shopperStatus) }
            .doFinally { hideProgressBarForShopperstatusUpdate(shopperStatus) }
            .subscribe(
                { view?.proceedToNext() },
                { error ->
                    logger.printErrorLog(TAG, error)
                }
            ).autoDispose()
    }

    private fun hideProgressBarForShopperstatusUpdate(shopperStatus: ShopperStatus) {
        // Mirrors showProgressBarForShopperStatusUpdate so that the bar that was shown is the one
        // hidden: COMPLETED with recalibration on uses the solid holder, and anything else uses
        // the regular bar.
        if (isEtaRecalibrationRequired(shopperStatus)) {
            view?.hideSolidProgressBar()
        } else {
            view?.hideProgressBar()
        }
    }

    private fun initiateShopping() {
        isShoppingInProgress = true
        startShoppingInteractor.startShopping()
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally {
                // doFinally runs after success, error or dispose, so the flag is cleared however
                // the request ends.
                isShoppingInProgress = false
                view?.hideProgressBar()
            }
            .subscribe(
                {
                    isShoppingInProgress = false
                    view?.proceedToNext()
                },
                { error ->
                    logger.printErrorLog(TAG, error)
                }
            ).autoDispose()
    }

    private fun isChainingTrip() = featureFlagProvider.isChainingTripModelEnabled

    private fun isEtaRecalibrationRequired(shopperStatus: ShopperStatus): Boolean =
        shopperStatus is ShopperStatus.COMPLETED && featureFlagProvider.isETARecalibrationEnabled

    private fun showProgressBarForShopperStatusUpdate(shopperStatus: ShopperStatus) {
        if (isEtaRecalibrationRequired(shopperStatus)) {
            view?.showSolidProgressBar()
        } else {
            view?.showProgressBar()
        }
    }

    fun initiateShoppingForChaining(locationCheckView: Location) {
        isShoppingInProgress = true
        startShoppingInteractor.startShoppingForChaining()
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doOnDispose { view?.hideProgressBar() }
            .doFinally {
                isShoppingInProgress = false
            }
            .subscribe(
                { shopperStatus ->
                    view?.hideProgressBar()
                    // Cleared before the status request starts, and that request does not set the
                    // flag again, so a resume during it does not cancel the screen.
                    setShoppingInProgress(false)
                    handleShopperStatus(shopperStatus, locationCheckView)
                },
                { error ->
                    view?.hideProgressBar()
                    logger.printErrorLog(TAG, error)
                }
            ).autoDispose()
    }

    // Ignores the in-progress flag on the first check only
    fun isShoppingInProgress(): Boolean {
        // Example: with the flag true, the first call returns false and clears isFirstTime; the
        // next call with the same flag returns true.
        val inProgress = isShoppingInProgress && !isFirstTime
        isFirstTime = false
        return inProgress
    }

    override fun onViewDestroyed() {
    }

    fun setShoppingInProgress(isShoppingInProgress: Boolean) {
        this.isShoppingInProgress = isShoppingInProgress
    }

    fun startShopping() {
        if (isChainingTrip()) {
            view?.askForLocationForStartShopping()
        } else {
            initiateShopping()
        }
    }
}
