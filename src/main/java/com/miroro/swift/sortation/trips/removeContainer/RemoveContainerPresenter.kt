/*
 * Drives a screen that shows the containers of one delivery stop in a sortation trip and lets the
 * user remove them. initialize restores the stop number and loads the trip through the interactor.
 * handleTripData picks the task whose drop number matches and either sends the view back or fills
 * the stop card. Each list item calls removeContainer, which only opens a confirmation view;
 * removeContainerConfirm then removes the order line and reloads the trip. trip and currentTask
 * are lateinit and set only in handleTripData, so the stop card and confirm methods need a loaded
 * trip first.
 */
package com.miroro.swift.sortation.trips.removeContainer

import android.annotation.SuppressLint
import android.os.Bundle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.removeContainer.ui.RemoveContainerListItem

class RemoveContainerPresenter(
    private val interactor: RemoveContainerInteractor,
    private val networkUtils: NetworkUtils
) : LifecyclePresenter<IRemoveContainer>() {

    /**
     * Drop number of the stop on screen. It is kept across recreation under "STOP_NUMBER" and must
     * be set before a trip arrives.
     */
    var stopNumber: String = ""
    lateinit var trip: SortationTrip
    lateinit var currentTask: SortationTask

    private fun handleTripData(trip: SortationTrip) {
        this.trip = trip
        // Every task is checked, so if several share the drop number, the last one ends up as
        // currentTask and the view is updated once per match.
        trip.deliveryTasks.forEach { task ->
            if (stopNumber == task.dropNumber) {
                currentTask = task
                if (currentTask.orderLines.isEmpty()) {
                    // This is also reached after the last container of the stop is removed,
                    // because the reload then finds no order lines.
                    view?.goBack()
                } else {
                    prepareStopCard()
                }
            }
        }
    }

    private fun prepareContainerList(orderLineRemoveContainerList: List<OrderLine>?): List<RemoveContainerListItem> {
        val orderListItemRemoveContainerList = mutableListOf<RemoveContainerListItem>()
        if (orderLineRemoveContainerList != null) {
            for (orderLine in orderLineRemoveContainerList) {
                // removeContainer is passed as the item's callback, so a tap opens the
                // confirmation instead of removing the container directly.
                orderListItemRemoveContainerList.add(RemoveContainerListItem(orderLine, ::removeContainer))
            }
        }
        return orderListItemRemoveContainerList
    }

    private fun scannedContainerCount(): Int {
        // The count is one container per order line: a task with 3 order lines shows a count of 3.
        return currentTask.orderLines.size
    }

    fun initialize(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            stopNumber = savedInstanceState.getSerializable("STOP_NUMBER") as String
            // Rebuilds the screen from the trip already held by this presenter when there is one,
            // otherwise loads the trip.
            if (::trip.isInitialized) {
                handleTripData(trip)
            } else {
                loadTrip(false)
            }
        } else {
            loadTrip(false)
        }
    }

    fun loadTrip(forceRefresh: Boolean) {
        // The subscription is handed to autoDispose, which comes from LifecyclePresenter.
        val loadTrip = interactor
            .loadTrip(forceRefresh)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                // Runs on success and on error alike, so the refresh indicator and progress bar
                // always close.
                view?.hideRefresh()
                view?.hideProgressBar()
            }
            .subscribe({ trip ->
                handleTripData(trip)
            }, {
                view?.showNetworkErrorSnackBar(true)
                LogMessagesUtil.printErrorLog("RemoveContainerPresenter", it, "Error on load current trip")
            })
        autoDispose(loadTrip)
    }

    fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putString("STOP_NUMBER", stopNumber)
    }

    fun prepareStopCard() {
        val stopNumber = currentTask.dropNumber

        view?.showStopInfo(stopNumber, currentTask.pickupLocation.sortAddress())
        view?.showContainerCount(scannedContainerCount())

        view?.showContainerList(prepareContainerList(currentTask.orderLines))
    }

    fun removeContainer(orderLineId: String) {
        view?.showRemoveContainerView(orderLineId)
    }

    @SuppressLint("CheckResult")
    fun removeContainerConfirm(orderLineId: String) {
        // The connection is checked before the lookup, so no request starts while offline.
        if (!networkUtils.isInternetConnected()) {
            view?.showNetworkErrorSnackBar(true)
            return
        }
        val orderLine: OrderLine? = currentTask.orderLines.firstOrNull {
            it.id == orderLineId
        }
        // An id that is not among currentTask's order lines is ignored with no feedback to the
        // user.
        if (orderLine == null) {
            return
        } else {
            val confirmDisposable = interactor.removeContainer(trip, orderLine)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    // The trip reloads with forceRefresh set. handleTripData then redraws the list
                    // and count, or goes back if no order lines remain.
                    loadTrip(true)
                    LogMessagesUtil.printLog("RemoveContainerPresenter", it.toString())
                }, {
                    view?.showNetworkErrorSnackBar(true)
                    LogMessagesUtil.printErrorLog("RemoveContainerPresenter", it, "Error While Removing Container")
                })
            autoDispose(confirmDisposable)
        }
    }

}
