/*
 * Talks to the vehicle interactor for the add-vehicle screen. Attaching a view starts the category
 * load, and onAddButtonClick submits the stored selection. Both requests show progress on
 * subscribe and hide it in doFinally, so the spinner clears after success or error. Their
 * subscriptions go through autoDispose, and view calls are null-safe.
 */
package com.miroro.sparkdriver.features.vehicleInfo.addVehicle

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor

class AddVehiclePresenter(private val interactor: VehicleInformationInteractor) : LifecyclePresenter<IAddVehicleView>() {

    /**
     * Null until the screen's adapter reports a tap. It is not reset after a successful add.
     */
    var selectedVehicle: Vehicle? = null

    override fun attachView(view: IAddVehicleView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        getVehicleCategories()
    }

    private fun getVehicleCategories() {
        interactor.getVehicleCategories()
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                { view?.showVehicleCategories(it.vehicleCategories) },
                { view?.showVehicleCategoriesError() }
            ).autoDispose()
    }

    fun onAddButtonClick(setPrimary:Boolean) {
        // With no selection no request is made, and only a log line is written.
        if (selectedVehicle != null) {
            // The flag from the starting intent is passed through to decide whether the new
            // vehicle becomes primary.
            interactor.addNewVehicle(selectedVehicle!!,setPrimary)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    { view?.finishActivityOnVehicleAddSuccessful() },
                    { view?.showAddVehicleError() }
                ).autoDispose()
        } else {
            logger.printLog(TAG, "selectedVehicle not set")
        }
    }

    companion object {
        private const val TAG = "AddVehiclePresenter"
    }
}
