/*
 * Converts a pickup checklist state to and from per-activity values in local storage, with one
 * local-data call per field. fetchChecklistState rebuilds the state from stored values and gets
 * defaults for anything never written. persistState writes each field back one at a time.
 * clearChecklistState wipes the stored data for every activity, not just one.
 */
package com.miroro.sparkdriver.chaining.repository.pickup

import com.miroro.sparkdriver.chaining.pickup.PickupCheckListState
import com.miroro.sparkdriver.chaining.repository.pickup.local.PickupChecklistStateLocalData

class PickupChecklistStateRepository(private val localData: PickupChecklistStateLocalData) {
    fun clearChecklistState() {
        localData.clearChecklistState()
    }

    /**
     * Arguments are positional, so their order must match the PickupCheckListState constructor;
     * swapping two fetches of the same type would compile and silently mix up the flags.
     */
    fun fetchChecklistState(activityId: String): PickupCheckListState =
        PickupCheckListState(
            localData.fetchCurrentStep(activityId),
            localData.fetchDriverPinCompletion(activityId),
            localData.fetchParkingSpot(activityId),
            localData.fetchIsPickupScanComplete(activityId),
            localData.fetchIsOrderConfirmationComplete(activityId),
            localData.fetchIsAddressNumberConfirmationComplete(activityId),
            localData.fetchIsReturnScanComplete(activityId),
            localData.fetchIsReturnItemsConfirmed(activityId),
            localData.fetchScannedItemsCount(activityId)
        )

    /**
     * Each field is saved in its own edit, so the fields are not written together as one unit.
     */
    fun persistState(state: PickupCheckListState, activityId: String) {
        localData.storeCurrentStep(state.currentStep, activityId)
        localData.storeDriverPinCompletion(state.isDriverPinComplete, activityId)
        // A null parking spot is skipped rather than written, so a spot stored earlier for this
        // activity stays in place and comes back on the next fetch.
        state.parkingSpot?.let { localData.storeParkingSpot(it, activityId) }
        localData.storeIsPickupScanComplete(state.isScanComplete, activityId)
        localData.storeIsOrderConfirmationComplete(state.isOrderConfirmationComplete, activityId)
        localData.storeIsAddressNumberConfirmationComplete(state.isAddressNumberConfirmed, activityId)
        localData.storeIsReturnScanComplete(state.isReturnScanComplete, activityId)
        localData.storeIsReturnItemsConfirmed(state.isReturnItemsConfirmed, activityId)
        localData.storeScannedItemsCount(state.scannedItemsCount, activityId)
    }
}
