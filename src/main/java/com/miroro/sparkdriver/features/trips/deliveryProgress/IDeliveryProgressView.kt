/*
 * Declares the view side of the delivery progress screen and inherits arrival, location
 * permission, progress, customer contact, order line details, order shuffle, restricted items and
 * mock location views. Its methods build the task list from a header and one in-progress or order
 * item per task, refresh those items from UI models, and control the toolbar. It also forwards
 * navigation, arrival and reschedule actions for a task and its trip. Cold chain expiry warnings
 * are shown as a bottom sheet, popped up automatically, and timed.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import android.text.SpannableString

import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.uiModel.OrderInProgressUIModel
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemBaseUIModel
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemUIModel
import com.miroro.sparkdriver.features.ILocationAskView
import com.miroro.sparkdriver.features.IMockLocationDetectionView
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.home.IRestrictedItemsView
import com.miroro.sparkdriver.features.trips.IOrderLinesDetailsView
import com.miroro.sparkdriver.features.trips.confirmArrival.IArrivedAtLocationView
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.OrderInProgressListItem
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.TaskListHeader
import com.miroro.sparkdriver.features.trips.shuffleOrder.IShuffleOrderMain

import io.reactivex.subjects.PublishSubject

interface IDeliveryProgressView :
    IArrivedAtLocationView,
    ILocationAskView,
    IProgressView,
    IContactCustomerView,
    IOrderLinesDetailsView,
    IShuffleOrderMain,
    IRestrictedItemsView,
    IMockLocationDetectionView {
    
    /**
     * Adds the row for the task currently being delivered. The two flags turn the reschedule and
     * shuffle options on or off, and the reporter receives that row's user actions.
     */
    fun addOrderInProgressItem(
        task: Task,
        offerRescheduleEnabled: Boolean,
        shuffleEligible: Boolean,
        reporter: OrderInProgressListItem.ItemOrderInProgressReporter,
        orderItemBaseUIModel: OrderItemBaseUIModel
    )

    fun updateOrderInProgressItem(orderItemInProgressUIModel: OrderInProgressUIModel)

    fun updateOrderItem(orderItemUIModel: OrderItemUIModel)

    /**
     * Adds a row for a task that is not in progress. Clicks on its items label go to
     * itemsLabelClickObserver. The alcohol licence and cold chain observers are nullable, and the
     * cold chain one defaults to null, so callers can omit those hooks.
     */
    fun addOrderItem(
        task: Task,
        header: TaskListHeader,
        itemsLabelClickObserver: PublishSubject<Task>,
        alcoholLicenseInfoObserver: PublishSubject<Unit>?,
        orderItemBaseUIModel: OrderItemBaseUIModel,
        coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>? = null
    )

    fun goToDeliveryDetails()

    fun hideToolbarBackButton()

    fun showToolbarBackButton()

    /**
     * Adds the header that starts the task list, with isRandomStart passed through to it.
     */
    fun addTaskListHeader(isRandomStart: Boolean)

    /**
     * Empties the list so it can be rebuilt with the add methods.
     */
    fun clearItems()

    fun onNavigationClicked(
        task: Task,
        isContractedFleet: Boolean
    )

    fun onAtDeliveryLocationButtonClicked(
        trip: Trip,
        task: Task
    )

    fun onRescheduleClicked(
        trip: Trip,
        task: Task
    )

    fun addTooltipHeader()

    /**
     * Takes a nullable identifier, so the implementation decides what the title shows when it is
     * null.
     */
    fun setToolBarTitle(id: String?)

    fun showColdChainExpiryAlertBottomSheet(
        title: String,
        description: SpannableString
    )

    fun autoPopupColdChainExpiryAlertBottomSheet(time: String)

    /**
     * Starts a countdown for the given trip and orders. timeUntil is a Long whose unit this
     * contract does not fix, and reasonCode may be null.
     */
    fun startColdChainTimer(
        isTaskAvailable: Boolean,
        tripId: String,
        orderIds: Array<String>,
        timeUntil: Long,
        reasonCode: String?
    )
}
