/*
 * Presenter for the next-delivery screen: on attach it loads the trip, keeps it in `trip`, turns
 * its delivery tasks into list items and subscribes to the subjects it hands to those items. List
 * items push taps back through the shared PublishSubjects (start, items label, alcohol info), and
 * the presenter reacts by updating the view, logging analytics or calling the interactor. A
 * feature flag picks between a random-start list, where every eligible task gets a start button,
 * and a sequential list, where only the first task does. `trip` and `selectedTask` are lateinit,
 * so `trip` must be loaded, and a start tap must have set `selectedTask`, before
 * `startThisDelivery` runs.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.uiModel.ColdChainAwarenessUIModel
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemBaseUIModel
import com.miroro.sparkdriver.extensions.groupAndSortTasks
import com.miroro.sparkdriver.extensions.hasStoreAlcoholLicense
import com.miroro.sparkdriver.extensions.isRejected
import com.miroro.sparkdriver.extensions.notEligibleForStart
import com.miroro.sparkdriver.extensions.storeAlcoholLicense
import com.miroro.sparkdriver.features.trips.deliveryNextTask.view.NextOrderListItem
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.OrderListItem
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.TaskListHeader
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.subjects.PublishSubject

class DeliveryNextTaskPresenter constructor(
    private val interactor: DeliveryNextTaskInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val tripAnalyticsManager: TripAnalyticsManager
) : LifecyclePresenter<IDeliveryNextTaskView>() {

    /**
     * Assigned inside the map of loadTripWithTasks; any read before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trip: Trip
    /**
     * Set only when startThisTripButtonObserver emits; startThisDelivery reads it.
     */
    lateinit var selectedTask: Task
    /**
     * Assigned only on the sequential path, where it is the task removed from the head of the
     * list.
     */
    private lateinit var taskInProgress: Task
    /**
     * Shared by every NextOrderListItem built here; it emits the task whose start button was
     * tapped.
     */
    val startThisTripButtonObserver = PublishSubject.create<Task>()
    /**
     * One subject shared by every list item; it emits the task whose items label was tapped.
     */
    var itemsLabelClickObserver = PublishSubject.create<Task>()
    /**
     * Handed to items only through alcoholLicenseInfoObserver, and subscribed in
     * setupAlcoholLicenseInfoObserver.
     */
    val alcoholLicenceInfoClickObserver: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * Read once per item while the sequential list is built. When the trip has no store alcohol
     * license it yields null, so those items get no alcohol-info observer.
     */
    private val alcoholLicenseInfoObserver: PublishSubject<Unit>?
        get() = if (trip.hasStoreAlcoholLicense) alcoholLicenceInfoClickObserver else null

    /**
     * super goes first so `view` is set before any result arrives. The two click subscriptions are
     * made here once per attach.
     */
    override fun attachView(view: IDeliveryNextTaskView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        loadTripWithTasks()
        setupTripDetailsChangedEvent()
        setupOrderItemsLabelChangedEvent()
    }

    /**
     * Passes the rejected-task count to the interactor and shows the reject dialog only if it
     * answers true. Errors are only logged.
     */
    private fun checkRejectBottomSheetCanBeDisplayed(rejectedTasks: Int) {
        autoDispose(
            interactor.checkRejectBottomSheetCanBeDisplayed(rejectedTasks).applySchedulers()
                .subscribe(
                    {showReject ->
                        if (showReject) view?.showRejectDialog()
                    },
                    { throwable ->
                        LogMessagesUtil.printErrorLog(
                            Companion.TAG,
                            throwable,
                            "Error on loading task preference"
                        )
                    })
        )
    }

    /**
     * Rejections are counted from trip.deliveryTasks. The list is copied into a new ArrayList
     * because the sequential path removes its first element, and the copy keeps trip.deliveryTasks
     * unchanged.
     */
    private fun handleTaskList(taskList: List<Task>) {
        view?.setToolBarTitle(trip.displayTripId)
        val tripDeliveryTasksList = trip.deliveryTasks.filter { task -> task.isRejected() }
        checkRejectBottomSheetCanBeDisplayed(tripDeliveryTasksList.size)
        view?.showTaskList(prepareDeliveryList(ArrayList(taskList)))
        // Subscribed only now, because its handler reads `trip`, which is set by this point.
        setupAlcoholLicenseInfoObserver()
    }

    private fun loadTripWithTasks() {
        autoDispose(
            interactor.loadTripWithTasks().applySchedulers()
                .map { trip ->
                    this.trip = trip
                    // Storing the trip as a side effect of map ensures `trip` is set before
                    // handleTaskList runs downstream.
                    this.trip.deliveryTasks
                }.subscribe(
                    { taskList -> handleTaskList(taskList) },
                    { throwable ->
                        LogMessagesUtil.printErrorLog(
                            Companion.TAG,
                            throwable,
                            "Something went wrong on getting task list and trip"
                        )
                    })
        )
    }

    /**
     * The random-start flag is read each time a list is built.
     */
    private fun prepareDeliveryList(taskList: MutableList<Task>) =
        if (featureFlagProvider.isRandomStartEnabled) {
            prepareRandomStartListItems(taskList)
        } else {
            prepareSequentialStartListItems(taskList)
        }

    /**
     * Grouping comes from groupAndSortTasks as (header, tasks) pairs. Each item's header carries
     * its group size, so a group of 3 tasks puts taskAmount = 3 on all three items.
     */
    private fun prepareRandomStartListItems(taskList: MutableList<Task>): ArrayList<AbstractFlexibleItem<*>> {
        val deliveryList = ArrayList<AbstractFlexibleItem<*>>()
        taskList.groupAndSortTasks().forEach { (displayStatusHeader, tasks) ->
            val orderListItems = tasks.map { task ->
                return@map if (task.notEligibleForStart()) {
                    OrderListItem(
                        task,
                        TaskListHeader(taskStatusType = displayStatusHeader, taskAmount = tasks.size),
                        itemsLabelClickObserver = itemsLabelClickObserver,
                        orderItemBaseUIModel = OrderItemBaseUIModel(
                            isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
                            shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled
                        )
                    )
                } else {
                    NextOrderListItem(
                        task,
                        header = TaskListHeader(firstHeaderResId = R.string.next_order),
                        startThisDeliveryButtonObserver = startThisTripButtonObserver,
                        itemsLabelClickObserver = itemsLabelClickObserver,
                        orderItemBaseUIModel = OrderItemBaseUIModel(
                            isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
                            shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
                            coldChainAwarenessUIModel = ColdChainAwarenessUIModel(
                                isColdChainAwarenessEnabled = featureFlagProvider.isColdChainAwarenessEnabled
                            )
                        )
                    )
                }
            }
            // Items are appended group by group in the order groupAndSortTasks returns.
            deliveryList.addAll(orderListItems)
        }
        return deliveryList
    }

    /**
     * Only the head of the incoming list gets a start button; the remaining tasks are grouped
     * below it. An empty list makes removeAt(0) throw IndexOutOfBoundsException.
     */
    private fun prepareSequentialStartListItems(taskList: MutableList<Task>): ArrayList<AbstractFlexibleItem<*>> {
        // Prepare the first delivery list item (top most view)
        taskInProgress = taskList.removeAt(0)
        val displayList = ArrayList<AbstractFlexibleItem<*>>()
        // This top item is added before the grouped rest, so it always sits at index 0 of the
        // display list.
        displayList.add(
            NextOrderListItem(
                taskInProgress,
                header = TaskListHeader(firstHeaderResId = R.string.next_order),
                startThisDeliveryButtonObserver = startThisTripButtonObserver,
                itemsLabelClickObserver = itemsLabelClickObserver,
                alcoholLicenceInfoClickObserver = alcoholLicenseInfoObserver,
                orderItemBaseUIModel = OrderItemBaseUIModel(
                    isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
                    shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
                    coldChainAwarenessUIModel = ColdChainAwarenessUIModel(
                        isColdChainAwarenessEnabled = featureFlagProvider.isColdChainAwarenessEnabled
                    )
                )
            )
        )
        // Prepare OrderListItem view item for the rest of the delivery list
        taskList.groupAndSortTasks().forEach { (displayStatusHeader, tasks) ->
            val orderListItems = tasks.map { task ->
                OrderListItem(
                    task,
                    TaskListHeader(taskStatusType = displayStatusHeader, taskAmount = tasks.size),
                    itemsLabelClickObserver = itemsLabelClickObserver,
                    alcoholLicenceInfoClickObserver = alcoholLicenseInfoObserver,
                    orderItemBaseUIModel = OrderItemBaseUIModel(
                        isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
                        shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled
                    )
                )
            }
            // The remaining tasks are appended as OrderListItems only, so none of them has a start
            // button.
            displayList.addAll(orderListItems)
        }
        return displayList
    }

    /**
     * One click stream serves all items. A click does nothing when the trip has no
     * deliveryStartPoint.
     */
    private fun setupAlcoholLicenseInfoObserver() {
        autoDispose(
            alcoholLicenceInfoClickObserver
                .subscribe(
                    {
                        trip.deliveryStartPoint?.let {
                            // The store name comes from the start point, while the license comes
                            // from the trip.
                            view?.showAlcoholLicenseInfo(it.storeName, trip.storeAlcoholLicense)
                        }
                    },
                    { throwable ->
                        LogMessagesUtil.printErrorLog(
                            TAG,
                            throwable,
                            "Error on alcoholLicenceInfoClickObserver"
                        )
                    }
                )
        )
    }

    /**
     * Each tap shows the order-line details for the emitted task and reports the tap with the
     * en-route-customer screen as its source.
     */
    private fun setupOrderItemsLabelChangedEvent() {
        autoDispose(
            itemsLabelClickObserver.subscribe(
                { task ->
                    LogMessagesUtil.printErrorLog(TAG, "rcvd taskId: $task")
                    // This runs only while a view is attached, but the analytics call below runs
                    // either way.
                    view?.showOrderLineDetails(task)
                    tripAnalyticsManager.orderLineItemsTapped(
                        task.orderId,
                        OpenScreen.ENROUTE_CUSTOMER_SCREEN
                    )
                },
                { throwable -> LogMessagesUtil.printErrorLog(TAG, throwable, "Something went wrong") })
        )
    }

    /**
     * Records which task was tapped, so that startThisDelivery acts on that task rather than on
     * taskInProgress.
     */
    private fun setupTripDetailsChangedEvent() {
        autoDispose(
            startThisTripButtonObserver.subscribe(
                { task ->
                    selectedTask = task
                    view?.onStartThisDeliveryButtonClicked(trip)
                    // Runs after the view callback on every start tap.
                    interactor.setCurrentTime()
                }, { throwable ->
                    LogMessagesUtil.printErrorLog(
                        TAG,
                        throwable
                    )
                })
        )
    }

    /**
     * Needs both `trip` and a prior start tap; without the tap, reading selectedTask throws. The
     * app moves to the delivery screen only after the interactor call succeeds; on failure it only
     * logs.
     */
    fun startThisDelivery(location: Location) {
        autoDispose(
            interactor.setStartNextTaskStatus(trip, selectedTask, location)
                .applySchedulers()
                .subscribe(
                    { view?.goToDeliveryScreen() },
                    { throwable ->
                        LogMessagesUtil.printErrorLog(
                            TAG,
                            throwable
                        )
                    })
        )
    }

    companion object {
        /**
         * Tag used by every error log in this presenter.
         */
        private const val TAG = "DeliveryNextTaskPresenter"
    }
}
