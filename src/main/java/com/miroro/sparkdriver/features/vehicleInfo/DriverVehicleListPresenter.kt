/*
 * Loads the driver's vehicles as soon as a view attaches, keeps the last response in
 * vehicleResponse and renders either the list or the add-vehicle empty state from it. Each
 * interactor call shows the progress bar while it runs and hands its subscription to autoDispose.
 * Removing a primary vehicle takes two steps: deletePrimaryVehicle asks the view to pick a
 * replacement, then changePrimaryVehicleAndDeleteOldPrimary makes it primary, patches the cached
 * flags and raises the delete alert for the old id.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.vehicleInfo.GetAllVehicleResponse
import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle

class DriverVehicleListPresenter(private val interactor: VehicleInformationInteractor) :
    LifecyclePresenter<IDriverVehicleListView>() {

    /**
     * Null until the first load succeeds and replaced on each later success; read by the add,
     * refresh and delete-primary flows.
     */
    var vehicleResponse: GetAllVehicleResponse? = null

    override fun attachView(view: IDriverVehicleListView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        getVehicles()
    }

    /**
     * A failed load shows the failure state and leaves the previously cached response in place.
     */
    fun getVehicles() {
        applySchedulers(interactor.getVehicles())
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    vehicleResponse = it
                    parseDriverVehicleInformation()
                },
                { view?.showDriverVehiclesFailureState() }).also { autoDispose(it) }
    }

    private fun parseDriverVehicleInformation() {
        with(vehicleResponse) {
            this?.vehicles?.let { vehicles ->
                // Falls back to the empty state when no view was there to show the result
                (if (vehicles.isNotEmpty()) {
                    view?.showDriverVehicles(vehicle = vehicles)
                } else {
                    view?.showAddVehicleEmptyState()
                }) ?: view?.showAddVehicleEmptyState()
            }
        }
    }

    /**
     * Passes true only when a response is cached and its vehicle list is empty; with no cached
     * response it passes false.
     */
    fun onAddButtonClick() =
        view?.launchAddVehicleScreen(vehicleResponse?.vehicles?.isEmpty() == true)

    fun setVehicleAsPrimary(vehicleId: String) {
        makePrimaryVehicleRequest(vehicleId) {
            getVehicles()
        }
    }

    private fun makePrimaryVehicleRequest(vehicleId: String, callback: () -> Unit) {
        applySchedulers(interactor.setPrimaryVehicle(vehicleId))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ callback() }, { view?.showRetryMessage() }).also { autoDispose(it) }
    }

    /**
     * first is the vehicle to make primary and second the old primary to delete; when second is
     * null, a successful request changes nothing on screen.
     */
    fun changePrimaryVehicleAndDeleteOldPrimary(vehicleToSetPrimaryAndPrimaryVehicleIdToDelete: Pair<String, String?>) {
        makePrimaryVehicleRequest(vehicleToSetPrimaryAndPrimaryVehicleIdToDelete.first) {
            vehicleToSetPrimaryAndPrimaryVehicleIdToDelete.second?.let { idToBeDeleted ->
                refreshPrimaryVehicle(vehicleToSetPrimaryAndPrimaryVehicleIdToDelete)
                view?.showDeleteVehicleAlert(idToBeDeleted)
            }
        }
    }

    /**
     * Updates the cached flags locally instead of refetching, so the list re-renders with the new
     * primary at once.
     */
    private fun refreshPrimaryVehicle(vehicleToSetPrimaryAndPrimaryVehicleIdToDelete: Pair<String, String?>) {
        vehicleResponse?.vehicles?.run {
            this.find { it.vehicleId == vehicleToSetPrimaryAndPrimaryVehicleIdToDelete.first }?.isPrimary = true
            this.find { it.vehicleId == vehicleToSetPrimaryAndPrimaryVehicleIdToDelete.second }?.isPrimary = false
            parseDriverVehicleInformation()
        }
    }

    /**
     * Example: with A and B cached, deleting A sends [B] to the replacement dialog; if A were the
     * only vehicle, the delete alert is shown directly. Does nothing before the first load.
     */
    fun deletePrimaryVehicle(vehicleIdToBeDeleted: String) {
        vehicleResponse?.vehicles?.run {
            val otherVehicleList = mutableListOf<Vehicle>()
            for (vehicle in this) {
                if (vehicle.vehicleId != vehicleIdToBeDeleted) {
                    otherVehicleList.add(vehicle)
                }
            }
            if (otherVehicleList.isEmpty()) {
                view?.showDeleteVehicleAlert(vehicleIdToBeDeleted)
            } else {
                view?.showSetPrimaryVehicleDialog(
                    vehicles = ArrayList(otherVehicleList),
                    primaryVehicleId = vehicleIdToBeDeleted
                )
            }
        }
    }

    /**
     * A successful delete reloads the whole list from the interactor.
     */
    fun deleteVehicle(vehicleId: String) {
        applySchedulers(interactor.deleteVehicle(vehicleId))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ getVehicles() }, { view?.showRetryMessage() }).also { autoDispose(it) }
    }
}
