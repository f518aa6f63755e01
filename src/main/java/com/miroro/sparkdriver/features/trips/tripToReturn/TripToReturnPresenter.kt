/*
 * Presents a trip whose rejected delivery tasks must go back to the store. On attach it loads the
 * trip and splits its delivery tasks into rejected ones and the rest. It then builds a flexible
 * list: a return header, one return row per rejected task, and the remaining tasks grouped by
 * status. A return request comes either from a row button through returnButtonObserver or from the
 * view's own button, and both ask the view for a location. The view then calls returningTrip to
 * mark the trip as returning.
 */
package com.miroro.sparkdriver.features.trips.tripToReturn

import android.location.Location

import androidx.lifecycle.Lifecycle

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.DeliveryPriority
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemBaseUIModel
import com.miroro.sparkdriver.extensions.isRejected
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.OrderListItem
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.TaskListHeader
import com.miroro.sparkdriver.features.trips.tripToReturn.view.ReturnOrderHeaderListItem
import com.miroro.sparkdriver.features.trips.tripToReturn.view.ReturnOrderListItem
import com.miroro.sparkdriver.util.LogMessagesUtil

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.TreeMap

import eu.davidea.flexibleadapter.items.IFlexible

class TripToReturnPresenter(private val interactor: TripToReturnInteractor, private val featureFlagProvider: FeatureFlagProvider) : LifecyclePresenter<ITripToReturnView>() {

    private val returnButtonObserver = PublishSubject.create<Task>()
    private lateinit var trip: Trip
    /**
     * Filled by loadTripWithTasks, then read when building the list and when deciding where the
     * return button appears.
     */
    private var rejectedTasks: MutableList<Task> = ArrayList()
    /**
     * Passed to every OrderListItem; the presenter only forwards it and does not subscribe to it
     * here.
     */
    var itemsLabelClickObserver = PublishSubject.create<Task?>()

    override fun attachView(view: ITripToReturnView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Loading starts first because it assigns trip, which the return-button handlers read.
        loadTripWithTasks()
        setupTripToReturnChangedEvent()
    }

    private fun loadTripWithTasks() {
        with(interactor.loadTripWithTasks()) {
            map { trip ->
                with(trip) {
                    // Stores the trip before any list item exists, so a row button can only fire
                    // once trip is initialised.
                    this@TripToReturnPresenter.trip = trip
                    val deliveryTasks = deliveryTasks
                    val rejectedTaskList = deliveryTasks.filter { it.isRejected() }
                    this@TripToReturnPresenter.rejectedTasks.addAll(rejectedTaskList)
                    // Removes rejected tasks from the trip's own delivery list, so each of them
                    // appears only in the return section and not again among the status groups.
                    deliveryTasks.removeAll(this@TripToReturnPresenter.rejectedTasks)
                    // The remaining tasks are flattened and grouped by TaskStatusType.valueOf of
                    // their status string, so a status with no matching enum name fails the stream
                    // and is only logged; the TreeMap orders groups by enum declaration order.
                    return@with deliveryTasks
                }
            }
                .flattenAsObservable { it }
                .toMultimap { TaskStatusType.valueOf(it.taskStatus) }
                .map { TreeMap<TaskStatusType, Collection<Task>>(it) }
                .applySchedulers()
                .subscribe(
                        {
                            handleTaskList(it)
                        },
                        { e ->
                            LogMessagesUtil.printErrorLog("TripToReturnPresenter", e, "Something went wrong on getting task list and trip")
                        }
                )
                .let {
                    autoDispose(it)
                }
        }
    }

    private fun prepareDeliveryList(tasks: TreeMap<TaskStatusType, Collection<Task>>): List<IFlexible<*>> {
        val flexibleList = ArrayList<IFlexible<*>>()
        val showReturnToStoreButton = handleReturnButton()

        // The header priority comes from the first rejected task, so building the list relies on
        // at least one rejected task, since first() throws on an empty list.
        val deliveryPriority: DeliveryPriority = rejectedTasks.first().deliveryPriority
        flexibleList.add(ReturnOrderHeaderListItem(rejectedTasks.size, deliveryPriority))

        for (task in rejectedTasks) {
            flexibleList.add(ReturnOrderListItem(task, showReturnToStoreButton, returnButtonObserver))
        }

        val uiModel = OrderItemBaseUIModel(featureFlagProvider.isOrderLinePostDeliveryStartEnabled, featureFlagProvider.isHeavyOrderEnabled)

        // Each item in a group gets that group's header model, e.g. a group of three tasks gives
        // each of its items taskAmount = 3.
        for ((status, its) in tasks) {
            val headerUIModel = TaskListHeader(taskStatusType = status, taskAmount = its.size)
            for (task in its) {
                flexibleList.add(OrderListItem(task, headerUIModel, itemsLabelClickObserver, orderItemBaseUIModel = uiModel))
            }
        }
        return flexibleList
    }

    private fun handleTaskList(tasks: TreeMap<TaskStatusType, Collection<Task>>) {
        getView()?.setToolBarTitle(trip.displayTripId)
        getView()?.showTaskList(prepareDeliveryList(tasks))
    }

    private fun handleReturnButton(): Boolean {
        // With two or more rejected tasks the view shows one shared button and false is returned,
        // so the rows hide theirs; with one rejected task nothing is shown on the view and true
        // lets the row show its own button.
        val showReturnToStoreButton = rejectedTasks.size >= 2
        if (showReturnToStoreButton) {
            getView()?.showReturnToStoreButton()
        }
        return !showReturnToStoreButton
    }

    private fun setupTripToReturnChangedEvent() {
        returnButtonObserver
                .applySchedulers()
                .subscribe(
                        {
                            // The emitted task is ignored, because any row's button returns the
                            // whole trip.
                            getView()?.askForLocation(trip)
                        },
                        { e ->
                            LogMessagesUtil.printErrorLog("TripToReturnPresenter", e)
                        }
                ).let {
                    autoDispose(it)
                }
    }

    fun returnToStoreButtonClicked() {
        getView()?.askForLocation(trip)
    }

    fun returningTrip(location: Location) {
        // Marks the trip as returning at the supplied location and navigates only after the
        // interactor succeeds; a failure is only logged.
        interactor.setTripToReturn(trip, location)
                .applySchedulers()
                .subscribe(
                        {
                            getView()?.goToReturnToStore()
                        },
                        { e ->
                            LogMessagesUtil.printErrorLog("TripToReturnPresenter", e)
                        }
                ).let {
                    autoDispose(it)
                }
    }
}
