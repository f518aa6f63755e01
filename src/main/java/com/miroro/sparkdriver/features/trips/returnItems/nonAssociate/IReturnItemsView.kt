/*
 * Declares what the return-items screen can be told to do. It adds location, trip completion,
 * parking bay and progress behaviour through the inherited view interfaces. Its members build the
 * list (header, parking bay selector, returned tasks), reveal the bottom buttons, place the call
 * to the store and move on to trip end or to associate capture.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.ILocationAskView
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.trips.completeTrip.ICompleteTripView
import com.miroro.sparkdriver.features.trips.parkingBayNumber.view.IParkingBayMainView
import io.reactivex.subjects.Subject

interface IReturnItemsView: ILocationAskView, ICompleteTripView, IParkingBayMainView, IProgressView {

    fun showDisplayIdTitle(displayTripId: String)

    fun showArrivalInstructionsButton()

    fun showCallAssociateButton()

    fun addHeader()

    /**
     * spotNumber may be left out and defaults to null, meaning no bay is picked yet.
     */
    fun addParkBaySelector(
        spotNumber: String? = null,
        itemClickObserver: Subject<Unit>
    )

    fun addReturnedItem(task: Task)

    fun callAssociate(storePhoneNumber: String)

    fun changeSwipeButtonTextTo(textResId: Int)

    fun clearReturnedTasks()

    fun enableConfirmDropOffButton()

    fun goToTripEnd()

    fun navigateToCaptureAssociateInfoScreen()
}
