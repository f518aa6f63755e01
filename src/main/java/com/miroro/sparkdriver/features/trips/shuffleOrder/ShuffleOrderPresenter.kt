/*
 * Drives a screen that lists a trip's delivery tasks and lets the driver make another task the
 * current one. initialize stores the location and loads the trip and driver through the
 * interactor, and the trip's tasks become a header followed by items sorted by drop number.
 * attachView subscribes to shuffleOrderObserver, which every list item is given, so a task emitted
 * from an item triggers a rearrangement against the loaded task list. A load must finish before
 * any emission, because taskList is lateinit.
 */
package com.miroro.sparkdriver.features.trips.shuffleOrder

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.TaskListHeader
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.subjects.PublishSubject

class ShuffleOrderPresenter(
        private var itemsLabelClickObserver: PublishSubject<Task> = PublishSubject.create<Task>(),
        private var shuffleOrderObserver: PublishSubject<Task> = PublishSubject.create<Task>(),
        private val interactor: ShuffleOrderInteractor,
        private val shuffleOrderAnalytics: ShuffleOrderAnalyticsManager
) : LifecyclePresenter<IShuffleOrderView>() {


    /**
     * Unsorted copy of the last loaded tasks. onMakeCurrentOrderSwiped reads it, so a swipe before
     * a load throws UninitializedPropertyAccessException.
     */
    private lateinit var taskList: List<Task>
    private var driver: Driver? = null

    private lateinit var trip: Trip
    internal lateinit var selectedTrip: Trip
    /**
     * Handed to each list item when the list is built, so initialize sets it before starting the
     * load.
     */
    private var location: Location? = null

    override fun attachView(view: IShuffleOrderView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Subscribes on every attach, and each emitted task goes to onMakeCurrentOrderSwiped.
        setupButtonObservers()
    }

    private fun loadShufflableTasks() {
        // doFinally hides the progress bar after success, error or disposal. A load error is only
        // logged and leaves the shown list unchanged.
        autoDispose(applySchedulers(interactor.loadData())
                .doOnSubscribe {
                    view?.progressBarVisibility(true)
                }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe(
                        ::handleLoadShuffleSuccess
                ) { error ->
                    LogMessagesUtil.printErrorLog("ShuffleOrderPresenter", error, "Something went wrong on getting task list and trip")
                })
    }

    fun handleLoadShuffleSuccess(tripWithDriver: TripWithDriver) {
        driver = tripWithDriver.driver
        trip = tripWithDriver.trip

        view?.setToolBarTitle()
        view?.showToolbarBackButton()
        view?.showTaskList(prepareDeliveryList(trip.deliveryTasks))
    }

    private fun getInProgressHeader(): AbstractFlexibleItem<*> {
        return TaskListHeader(R.string.order_in_progress)
    }

    private fun prepareDeliveryList(taskList: List<Task>): List<IFlexible<*>> {
        return prepareSequentialStartListItems(taskList)
    }

    private fun prepareSequentialStartListItems(taskList: List<Task>): ArrayList<IFlexible<*>> {
        // Keeps the incoming order, not the sorted one, for the rearrangement call.
        this.taskList = taskList.toList()

        val shuffleList = ArrayList<IFlexible<*>>()

        shuffleList.add(getInProgressHeader())

        // Example: drop numbers 3, 1, 2 are shown as 1, 2, 3 under the header, while taskList
        // stays 3, 1, 2.
        for (task in taskList.toList().sortedBy { it.dropNumber }) {
            shuffleList.add(ShuffleOrderListItem(task, shuffleOrderObserver, location))
        }
        return shuffleList
    }

    private fun setupButtonObservers() {
        autoDispose(shuffleOrderObserver.subscribe(::onMakeCurrentOrderSwiped, { error ->
            LogMessagesUtil.printErrorLog("ShuffleOrderPresenter", error, "Something went wrong on getting task list and trip")
        })
        )
    }

    fun onMakeCurrentOrderSwiped(newTask: Task) {
        // The task being replaced is the first one in load order that is in progress or arrived at
        // drop-off. If several match, later ones are ignored.
        val taskToBeInactivated = taskList.firstOrNull { task -> task.isInProgress || task.isArrivedAtDropoffLocation }
        // Analytics are recorded before the check, so they are sent even when no active task
        // exists.
        shuffleOrderAnalytics.makeCurrentOrder(newTask.orderId)
        if (taskToBeInactivated != null) {
            // The interactor gets the task to deactivate, the chosen task and the full list. On
            // success the screen navigates on, and on failure it shows an error.
            autoDispose(applySchedulers(interactor.rearrangeTasksByDropNumber(taskToBeInactivated, newTask, taskList))
                    .doOnSubscribe {
                        view?.progressBarVisibility(true)
                    }
                    .doFinally { view?.progressBarVisibility(false) }
                    .subscribe({
                        view?.navigateToNextScreen()
                    }

                    ) { error ->
                        view?.showShuffleError()
                        LogMessagesUtil.printErrorLog("ShuffleOrderPresenter", error, "Something went wrong on shuffling tasks")
                    })
        } else {
            // With no active task, nothing is rearranged and only the error is shown.
            view?.showShuffleError()
            LogMessagesUtil.printErrorLog("ShuffleOrderPresenter", "There is no ongoing task, something wrong, check the list for in progress task or at customer location task")
        }
    }

    fun initialize(location: Location?) {
        this.location = location
        loadShufflableTasks()
    }
}
