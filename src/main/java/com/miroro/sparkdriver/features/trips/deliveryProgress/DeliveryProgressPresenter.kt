/*
 * Drives the delivery progress screen: once a view attaches, it loads the trip and driver,
 * optionally fetches cold chain expiry details, and builds the task list as in-progress items plus
 * order items grouped by status. Clicks from list items arrive through PublishSubjects that the
 * presenter owns and hands out; each subject is subscribed once and registered with autoDispose.
 * Cold chain details also drive view timers, an automatic expiry popup, and local timers that
 * later redraw items with an orange alert. Marking arrival runs a mock-location check, then an
 * optional fraud check, then the drop-off, which moves on to delivery details.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.analytics.ContactType
import com.miroro.sparkdriver.analytics.CustomerContact
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.Template
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.uiModel.ColdChainAwarenessUIModel
import com.miroro.sparkdriver.data.trip.uiModel.OrderInProgressUIModel
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemBaseUIModel
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemUIModel
import com.miroro.sparkdriver.extensions.isValid
import com.miroro.sparkdriver.extensions.isShuffleEligible
import com.miroro.sparkdriver.extensions.isTaskAvailable
import com.miroro.sparkdriver.extensions.isColdChainTaskAvailable
import com.miroro.sparkdriver.extensions.shouldDisplayColdchainAwareness
import com.miroro.sparkdriver.extensions.isInExpirableState
import com.miroro.sparkdriver.extensions.groupAndSortTasks
import com.miroro.sparkdriver.extensions.hasStoreAlcoholLicense
import com.miroro.sparkdriver.extensions.storeAlcoholLicense
import com.miroro.sparkdriver.extensions.isColdChainEnabled
import com.miroro.sparkdriver.extensions.hasPerishable
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isAnyOrderDelivered
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.OrderInProgressListItem
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.TaskListHeader
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

private const val TAG = "DeliveryProgressPresenter"

private const val MINUTE_IN_MILLI_SECONDS = 60000

class DeliveryProgressPresenter(
    private val interactor: DeliveryProgressInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val fraudDetectionManager: FraudDetectionManager,
    private val driverCommunicationInteractor: DriverCommunicationInteractor,
    private val shuffleOrderAnalyticsManager: ShuffleOrderAnalyticsManager,
    private val coldChainInteractor: ColdChainInteractor,
    private val coldChainAnalyticsManager: ColdChainAnalyticsManager,
    private val locationUtils: LocationUtils
) : LifecyclePresenter<IDeliveryProgressView>() {
    companion object {
        private const val TAG = "DeliveryProgressPresenter"
        /**
         * Retry settings for the cold chain expiry fetch: three extra attempts, each after a 1000
         * ms wait.
         */
        private const val MAX_RETRIES = 3
        private const val RETRY_DELAY_MILLIS = 1000
        /**
         * Converts the configured alert lead time from minutes to milliseconds, at 60000 ms per
         * minute.
         */
        private const val MILLISECONDS_TO_TIMER_CONFIG = 60000
    }

    /**
     * Both are assigned only in tripWithDriverLoaded, so reading either before the first
     * successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var driver: Driver
    private lateinit var trip: Trip
    internal lateinit var selectedTrip: Trip
    /**
     * Assigned only when the sequential layout is built; the random-start layout leaves whatever
     * value it had, so it can be null there.
     */
    private var firstTask: Task? = null // Essentially will hold on to the OrderInProgress Task

    /**
     * Click streams shared by every list item: the view emits into them through the reporter or
     * the getters, and the subscriptions made in attachView or after loading react to them.
     */
    private val atDeliveryLocationButtonObserver = PublishSubject.create<Task>()
    private val openNavigationObserver = PublishSubject.create<Task>()
    private val rescheduleObserver = PublishSubject.create<Task>()
    private val shuffleObserver = PublishSubject.create<Boolean>()
    private val contactCustomerObserver = PublishSubject.create<Task>()
    private val itemsLabelClickObserver = PublishSubject.create<Task>()

    /**
     * Created on first access, which happens while list items are built, so trip is already set by
     * then. The value is cached, so reloading the trip does not recompute it. Null when the store
     * has no alcohol licence, and items receive that null as is.
     */
    val alcoholLicenseInfoObserver: PublishSubject<Unit>? by lazy {
        if (trip.hasStoreAlcoholLicense) {
            setupAlcoholLicenseInfoObserver(trip.storeAlcoholLicense)
        } else {
            null
        }
    }

    /**
     * Created and subscribed on first access; every order item and every reporter receives this
     * same instance.
     */
    val coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>
            by lazy { setupColdChainExpiryInfoIconClickObserver() }

    /**
     * Loading starts first but completes asynchronously, so these subscriptions are live before
     * the list exists. The navigation subscription waits for the driver because it needs the
     * contracted-fleet flag.
     */
    override fun attachView(view: IDeliveryProgressView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)

        loadTripWithTasks()
        setupShuffleButtonObserver()
        setupOrderItemsLabelChangedEvent()
        setupRescheduleChangedEvent()
        setupTripDetailsChangedEvent()
        setupContactCustomerChangedEvent()
    }

    /**
     * The progress bar is shown on subscribe but hidden here only on error; on success it stays
     * visible until the cold chain step hides it.
     */
    private fun loadTripWithTasks() {
        interactor.loadData()
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doOnError { view?.progressBarVisibility(false) }
            .subscribe({ tripWithDriver ->
                tripWithDriverLoaded(tripWithDriver)
                // Subscribed only after a successful load, because the handler needs the driver's
                // contracted-fleet flag.
                setupOpenNavigationChangedEvent(tripWithDriver.driver.isContractedFleet)
            }, { e ->
                LogMessagesUtil.printErrorLog(TAG, e, "Something went wrong while loading trip data.")
            })
            .autoDispose()
    }

    /**
     * Expiry details are fetched when the trip is cold chain enabled, or when awareness is flagged
     * on and the trip has perishables; otherwise the list is built without them. Either way, this
     * step hides the progress bar that loading left visible.
     */
    private fun retrieveColdChainCancellationTime() {
        if (trip.isColdChainEnabled || (featureFlagProvider.isColdChainAwarenessEnabled && trip.hasPerishable())) {
            // defer makes each retry call the interactor again and get a fresh Single, rather than
            // resubscribing to a single instance built once.
            Single.defer { coldChainInteractor.retrieveColdChainCancellationTime(trip.tripId) }
                .retryWithDelay(MAX_RETRIES, RETRY_DELAY_MILLIS)
                .applySchedulers()
                .doFinally{ view?.progressBarVisibility(false) }
                .subscribe({ coldChainExpiryDetails ->
                    handleColdChainCancellation(coldChainExpiryDetails)
                }, { e ->
                     prepareDeliveryList(trip.deliveryTasks)
                    // The list has already been built without expiry details just above, so a
                    // failed fetch only loses the cold chain decorations and is logged here.
                    LogMessagesUtil.printErrorLog(
                        TAG, e,
                        "Something went wrong while retrieving cold chain cancellation time."
                    )
                })
                .autoDispose()
        } else {
            prepareDeliveryList(trip.deliveryTasks, null)
            view?.progressBarVisibility(false)
        }
    }

    /**
     * For each cold chain task whose order has a matching detail, records the detail and starts a
     * view timer, then builds the list with every detail. Each timer call receives all order ids
     * matched so far: if tasks A and then B match, the first call gets A and the second gets both,
     * in HashMap order. An empty detail list starts no timers.
     */
    private fun handleColdChainCancellation(coldChainExpiryDetails: List<ColdChainExpiryDetail>) {
        val coldChainList = HashMap<String, ColdChainExpiryDetail>()
        trip.deliveryTasks.forEach { task ->
            if (task.isColdChainTaskAvailable() && coldChainExpiryDetails.isNotEmpty()) {
                val coldChainExpiryDetail = coldChainExpiryDetails.firstOrNull { it.orderId == task.orderId }
                if (coldChainExpiryDetail != null) {
                    coldChainList[coldChainExpiryDetail.orderId] = coldChainExpiryDetail
                    view?.startColdChainTimer(task.isTaskAvailable(), trip.tripId, coldChainList.keys.toTypedArray(),
                        coldChainExpiryDetail.coldChainExpiryTime, coldChainExpiryDetail.reasonCode)
                }
            }
        }
        prepareDeliveryList(trip.deliveryTasks, coldChainExpiryDetails)
    }

    /**
     * Stores the loaded driver and trip, which later steps read, then sets up the toolbar.
     * Picker-flow trips get no title and no back button; other trips show the display trip id with
     * a back button.
     */
    private fun tripWithDriverLoaded(tripWithDriver: TripWithDriver) {
        driver = tripWithDriver.driver
        trip = tripWithDriver.trip
        if (trip.isPickerFlow()) {
            view?.setToolBarTitle(null)
            view?.hideToolbarBackButton()
        } else {
            view?.setToolBarTitle(trip.displayTripId)
            view?.showToolbarBackButton()
        }

        retrieveColdChainCancellationTime()
    }

    /**
     * Returns the task's detail only when awareness is flagged on, the task qualifies for
     * awareness display, and the map has any entries; otherwise it returns null.
     */
    private fun getColdChainExpiryDetail(coldChainDetailsMap: HashMap<String, ColdChainExpiryDetail>,
                                         task: Task): ColdChainExpiryDetail? {
        return if (featureFlagProvider.isColdChainAwarenessEnabled
            && task.shouldDisplayColdchainAwareness() && coldChainDetailsMap.isNotEmpty())
            coldChainDetailsMap[task.orderId] else {
            null
        }
    }

    /**
     * Chooses the list layout by the random-start flag. The any-delivered flag is computed once
     * here and passed on as the orange-alert flag of every item's base model.
     */
    private fun prepareDeliveryList(taskList: MutableList<Task>, coldChainExpiryDetails: List<ColdChainExpiryDetail>? = null) {
        val isAnyOrderDelivered = trip.isAnyOrderDelivered()
        if (featureFlagProvider.isRandomStartEnabled) {
            prepareRandomStartListItems(taskList, coldChainExpiryDetails , isAnyOrderDelivered)
        } else {
            prepareSequentialStartListItems(taskList, coldChainExpiryDetails, isAnyOrderDelivered)
        }
    }

    /**
     * Indexes details by order id. A later duplicate order id overwrites the earlier entry, and
     * null input gives an empty map.
     */
    private fun getColdChainDetailsMap(coldChainExpiryDetails: List<ColdChainExpiryDetail>?): HashMap<String, ColdChainExpiryDetail> {
        val coldChainList = HashMap<String, ColdChainExpiryDetail>()
        coldChainExpiryDetails?.forEach { coldChainExpiryDetailsItem ->
            coldChainList[coldChainExpiryDetailsItem.orderId] = coldChainExpiryDetailsItem
        }
        return coldChainList
    }

    /**
     * Does nothing unless awareness is flagged on and there are details. Keeps only the tasks that
     * qualify for awareness display, then runs the auto popup check before scheduling the alert
     * timers.
     */
    private fun checkColdChainItemsForExpiryAlert(
        taskList: List<Task>?,
        coldChainExpiryDetailHashMap: HashMap<String, ColdChainExpiryDetail>
    ) {
        if (featureFlagProvider.isColdChainAwarenessEnabled && coldChainExpiryDetailHashMap.isNotEmpty()) {
            taskList?.let { orderData ->
                val newOrderDataModelList = arrayListOf<Task>()
                for (data in orderData) {
                    if (data.shouldDisplayColdchainAwareness()) {
                        newOrderDataModelList.add(data)
                    }
                }
                checkAndDisplayColdChainExpiryAlertAutoPopup(newOrderDataModelList, coldChainExpiryDetailHashMap)
                checkForColdChainExpiryAlertTimer(newOrderDataModelList, coldChainExpiryDetailHashMap)
            }
        }
    }

    /**
     * Each perishable task that has a detail gets an alert time of its expiry minus the lead time.
     * Orders that share an alert time are grouped under one key, so they share one timer. Example:
     * an expiry of 5,000,000 ms with a 10 minute lead gives 5,000,000 - 600,000 = 4,400,000 ms.
     */
    private fun checkForColdChainExpiryAlertTimer(
        perishableTasks: List<Task>,
        coldChainExpiryDetailHashMap: HashMap<String, ColdChainExpiryDetail>
    ) {
        val coldChainAlertBeforeExpiryTimeInMinutes: Int =
            featureFlagProvider.coldChainAlertBeforeExpiryTimeInMinutes
        // A configured lead time of -1 turns the alert timers off entirely.
        if (coldChainAlertBeforeExpiryTimeInMinutes != -1) {
            val expiryAlertOrderIdsMap: MutableMap<Long, ArrayList<String>> = mutableMapOf()
            perishableTasks.forEach { task ->
                coldChainExpiryDetailHashMap[task.orderId]?.let { coldChainExpiryDetail ->
                    // Get alert time by deducting by the configured minutes

                    val expiryAlertTimeInMs = coldChainExpiryDetail.coldChainExpiryTime -
                            (MILLISECONDS_TO_TIMER_CONFIG * coldChainAlertBeforeExpiryTimeInMinutes)

                    // Get all item order ids against each alert time
                    val newOrderIdList =
                        getAllOrderIdsForSameExpiryAlertTime(
                            expiryAlertOrderIdsMap,
                            expiryAlertTimeInMs,
                            coldChainExpiryDetail.orderId
                        )
                    // Storing the result matters when the list is new; when one already existed it
                    // was extended in place, so this writes back the same reference.
                    expiryAlertOrderIdsMap[expiryAlertTimeInMs] = newOrderIdList
                }
            }
            startColdChainExpiryAlertTimer(expiryAlertOrderIdsMap, coldChainExpiryDetailHashMap)
        }
    }

    /**
     * Adds the order id to the list already stored for that alert time, mutating it in place, or
     * returns a new one-element list; the caller must store the result. Duplicate ids are not
     * filtered.
     */
    private fun getAllOrderIdsForSameExpiryAlertTime(
        currentExpiryAlertMap: MutableMap<Long, ArrayList<String>>,
        expiryAlertTimeInMs: Long,
        newOrderId: String
    ): ArrayList<String> {
        val newOrderIdList = currentExpiryAlertMap[expiryAlertTimeInMs]
        return if (newOrderIdList != null) {
            newOrderIdList.add(newOrderId)
            newOrderIdList
        } else {
            arrayListOf(newOrderId)
        }
    }

    /**
     * Starts one timer per alert time. The delay is the alert time minus DateUtils' current epoch
     * value, used as milliseconds, so an alert time already past gives a negative delay, which
     * RxJava's timer treats as zero and fires at once.
     */
    private fun startColdChainExpiryAlertTimer(
        expiryAlertMap: Map<Long, ArrayList<String>>,
        coldChainExpiryDetailsHashMap: HashMap<String, ColdChainExpiryDetail>
    ) {
        expiryAlertMap.forEach { entrySet ->
            val timerDurationMs: Long = entrySet.key - DateUtils.getCurrentTimeEpoch()
            // Analytics hear about each timer twice: when it is scheduled and again when it fires,
            // keyed both times by alert time and order ids.
            coldChainAnalyticsManager.setUpColdChainExpiryAlertTimer(entrySet.key, entrySet.value)
            Observable.timer(timerDurationMs, TimeUnit.MILLISECONDS)
                .applySchedulers()
                .subscribe({
                    coldChainAnalyticsManager.coldChainTimerExpired(entrySet.key, entrySet.value)
                    updateColdChainAwarenessBannerInOrange(entrySet.value, coldChainExpiryDetailsHashMap)
                }, { ex ->
                    logger.printErrorLog(
                        TAG,
                        ex,
                        "Something went wrong with cold chain awareness expiry alert timer"
                    )
                })
                .autoDispose()
        }
    }

    /**
     * Redraws the items whose orders are in the fired group with the orange alert. First the
     * stored first task is updated as the in-progress item if its order is in the group. Then each
     * status group of the trip's tasks is scanned: expiring tasks in an expirable state are
     * redrawn as order items when dispatched, or as in-progress items when in progress, and any
     * other state is left alone.
     */
    private fun updateColdChainAwarenessBannerInOrange(expiringOrderIds: ArrayList<String>,
                                                       coldChainExpiryDetailsHashMap: HashMap<String,
                                                               ColdChainExpiryDetail>) {
        // firstTask is set only by the sequential layout, so in random-start mode it is usually
        // null and only the loop below updates in-progress items.
        if (firstTask != null && expiringOrderIds.contains(firstTask!!.orderId)) {
            view?.let {
                val offerRescheduleEnabled = featureFlagProvider.isOfferRescheduleEnabled
                // Here eligibility is checked against all of the trip's delivery tasks, whereas
                // the sequential list build checked it against the tasks left after the first one.
                val isShuffleEligible = firstTask!!.isShuffleEligible(trip.deliveryTasks)
                val coldChainExpiryDetail = coldChainExpiryDetailsHashMap[firstTask!!.orderId]
                val orderItemBaseUIModel = getOrderItemBaseUIModel(coldChainExpiryDetail, true)
                it.updateOrderInProgressItem(OrderInProgressUIModel(firstTask!!, offerRescheduleEnabled,
                        isShuffleEligible, getOrderInProgressReporter(), orderItemBaseUIModel))
            }
        }
        trip.deliveryTasks.groupAndSortTasks().forEach { (taskStatusType: TaskStatusType, tasks: List<Task>) ->
            val expiredOrders = tasks.filter { expiringOrderIds.contains(it.orderId) && it.isInExpirableState() }
            expiredOrders.forEach { task ->
                if (task.isDispatched) {
                    view?.let {
                        // The header count is the size of the whole status group, the same value
                        // the list build used.
                        val taskListHeader = TaskListHeader(null, taskStatusType, tasks.size)
                        val orderBaseItemUIModel = getOrderItemBaseUIModel(coldChainExpiryDetailsHashMap[task.orderId] , true)
                        val orderItemUIModel = OrderItemUIModel(task, taskListHeader,
                            itemsLabelClickObserver, alcoholLicenseInfoObserver, orderBaseItemUIModel,
                            coldChainExpiryInfoIconClickObserver)
                        it.updateOrderItem(orderItemUIModel)
                    }
                } else if (task.isInProgress) {
                    view?.let {
                        val offerRescheduleEnabled = featureFlagProvider.isOfferRescheduleEnabled
                        val isShuffleEligible = task.isShuffleEligible(tasks)
                        val coldChainExpiryDetail = coldChainExpiryDetailsHashMap[task.orderId]
                        val orderItemBaseUIModel = getOrderItemBaseUIModel(coldChainExpiryDetail, true)
                        it.updateOrderInProgressItem(OrderInProgressUIModel(
                            task, offerRescheduleEnabled,
                            isShuffleEligible, getOrderInProgressReporter(), orderItemBaseUIModel))
                    }
                }
            }
        }
    }

    /**
     * Every item gets the same feature flags; only the expiry detail and the orange flag vary. The
     * orange flag defaults to false, but list builds pass whether any order was delivered and
     * timer updates pass true.
     */
    private fun getOrderItemBaseUIModel(
        coldChainExpiryDetail: ColdChainExpiryDetail?,
        coldChainAwarenessAlertInOrange: Boolean = false
    ): OrderItemBaseUIModel {
        return OrderItemBaseUIModel(
            isOrderLineEnabled = featureFlagProvider.isOrderLinePostDeliveryStartEnabled,
            shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
            coldChainAwarenessUIModel = ColdChainAwarenessUIModel(
                coldChainExpiryDetail = coldChainExpiryDetail,
                isColdChainAwarenessEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
                alertInOrange = coldChainAwarenessAlertInOrange
            )
        )
    }

    /**
     * Lays out the first task as the in-progress item and the rest grouped by status. removeAt(0)
     * mutates the list passed in and throws IndexOutOfBoundsException on an empty list, so callers
     * must pass at least one task.
     */
    private fun prepareSequentialStartListItems(
        taskList: MutableList<Task>,
        coldChainExpiryDetails: List<ColdChainExpiryDetail>?,
        isAnyOrderDelivered: Boolean
    ) {
        view?.clearItems()

        // The removed task is kept so that a fired expiry timer can later redraw the in-progress
        // item.
        firstTask = taskList.removeAt(0)

        view?.addTaskListHeader(false)

        // Shuffle eligibility is judged against the remaining tasks, and the tooltip header
        // appears only when the first task is eligible.
        val isShuffleEligible = firstTask?.isShuffleEligible(taskList) ?: false
        if (isShuffleEligible) {
            view?.addTooltipHeader()
        }

        // Collects the first task and then every grouped task, in display order, for the expiry
        // alert check at the end.
        val allTaskWithExpirationAlert: ArrayList<Task> = arrayListOf()
        val coldChainDetailsList = getColdChainDetailsMap(coldChainExpiryDetails)
        firstTask?.let {task ->
            val coldChainExpiryDetail = getColdChainExpiryDetail(coldChainDetailsList, task)
            allTaskWithExpirationAlert.add(task)
            view?.addOrderInProgressItem(
                task,
                featureFlagProvider.isOfferRescheduleEnabled,
                isShuffleEligible,
                getOrderInProgressReporter(),
                getOrderItemBaseUIModel(coldChainExpiryDetail, isAnyOrderDelivered)
            )
        }

        // Each group's header is built from its status and size, and the same header is attached
        // to every item of that group.
        taskList.groupAndSortTasks().forEach { (taskStatusType: TaskStatusType, tasks: List<Task>) ->
            allTaskWithExpirationAlert.addAll(tasks)

            tasks.forEach { task ->
                val coldChainExpiryDetail = getColdChainExpiryDetail(coldChainDetailsList , task)
                view?.addOrderItem(
                    task,
                    TaskListHeader(null, taskStatusType, tasks.size),
                    itemsLabelClickObserver,
                    alcoholLicenseInfoObserver,
                    getOrderItemBaseUIModel(coldChainExpiryDetail,isAnyOrderDelivered),
                    coldChainExpiryInfoIconClickObserver
                )
            }
        }
        // Runs after every item has been added, so the popup and the alert timers start only once
        // the list is complete.
        checkColdChainItemsForExpiryAlert(allTaskWithExpirationAlert, coldChainDetailsList)
    }

    /**
     * Lays out every task in grouped order. A task that is not completed becomes an in-progress
     * item, with its own in-progress header, when it is in progress or when no task is; every
     * other task becomes an order item. Example: with no task in progress, pending tasks B and C
     * both get in-progress items and completed task A gets an order item; once B is in progress,
     * only B does.
     */
    private fun prepareRandomStartListItems(taskList: MutableList<Task>,
                                            coldChainExpiryDetails: List<ColdChainExpiryDetail>?,
                                            isAnyOrderDelivered: Boolean) {
        view?.clearItems()

        // Computed over the whole list before grouping, so a single in-progress task turns every
        // other pending task into a plain order item.
        val anyOrderInProgress = taskList.any { it.isInProgress }

        val taskListWithExpirationAlert: ArrayList<Task> = arrayListOf()
        val coldChainDetailsList = getColdChainDetailsMap(coldChainExpiryDetails)
        taskList.groupAndSortTasks().forEach { (taskStatusType: TaskStatusType, tasks: List<Task>) ->
            val taskListHeader = TaskListHeader(null, taskStatusType, tasks.size)
            taskListWithExpirationAlert.addAll(tasks)
            tasks.forEach { task ->
                val coldChainExpiryDetails1 = getColdChainExpiryDetail(coldChainDetailsList, task)
                when {
                    !task.isCompleted() && (task.isInProgress || !anyOrderInProgress) -> {
                        view?.addTaskListHeader(true)
                        view?.addOrderInProgressItem(
                            task,
                            featureFlagProvider.isOfferRescheduleEnabled,
                            task.isShuffleEligible(tasks),
                            getOrderInProgressReporter(),
                            getOrderItemBaseUIModel(coldChainExpiryDetails1, isAnyOrderDelivered)
                        )
                    }
                    else -> {
                        view?.addOrderItem(
                            task,
                            taskListHeader,
                            itemsLabelClickObserver,
                            alcoholLicenseInfoObserver,
                            getOrderItemBaseUIModel(coldChainExpiryDetails1, isAnyOrderDelivered),
                            coldChainExpiryInfoIconClickObserver
                        )
                    }
                }
            }
        }
        checkColdChainItemsForExpiryAlert(taskListWithExpirationAlert, coldChainDetailsList)
    }

    /**
     * Builds a new reporter object on each call, but every reporter returns the presenter's own
     * subjects, so clicks from any in-progress item reach the same subscriptions. Reading the two
     * lazy properties here creates them if they do not exist yet.
     */
    private fun getOrderInProgressReporter() =
        object : OrderInProgressListItem.ItemOrderInProgressReporter {
            override val atDeliveryLocationButtonObserver: PublishSubject<Task> =
                this@DeliveryProgressPresenter.getAtDeliveryLocationButtonObserver()
            override val contactCustomerObserver: PublishSubject<Task> =
                this@DeliveryProgressPresenter.getContactCustomerObserver()
            override val openNavigationObserver: PublishSubject<Task> =
                this@DeliveryProgressPresenter.getOpenNavigationObserver()
            override val rescheduleObserver: PublishSubject<Task> =
                this@DeliveryProgressPresenter.getRescheduleObserver()
            override val itemsLabelClickObserver: PublishSubject<Task> =
                this@DeliveryProgressPresenter.getItemsLabelClickObserver()
            override val shuffleObserver: PublishSubject<Boolean> =
                this@DeliveryProgressPresenter.getShuffleObserver()
            override val alcoholLicenceInfoClickObserver: PublishSubject<Unit>? =
                this@DeliveryProgressPresenter.alcoholLicenseInfoObserver
            override val coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel> =
                this@DeliveryProgressPresenter.coldChainExpiryInfoIconClickObserver
        }

    /**
     * Subscribes once at creation. Each emitted alert model is logged to analytics and shown as a
     * bottom sheet. An error is logged and, as with any subject, terminates the stream.
     */
    private fun setupColdChainExpiryInfoIconClickObserver(): PublishSubject<ColdChainExpiryAlertUIModel> {
        val coldChainExpiryObserver = PublishSubject.create<ColdChainExpiryAlertUIModel>()
        coldChainExpiryObserver.subscribe({
            coldChainAnalyticsManager.coldChainExpiryAlertBottomSheetDisplay(it.title, it.description.toString())
            view?.showColdChainExpiryAlertBottomSheet(it.title, it.description)
        }, {
            coldChainAnalyticsManager.coldChainExpiryAlertBottomSheetDisplayError(it)
            logger.printErrorLog(
                TAG,
                it,
                "Error on ColdChainExpiryInfoIconClickObserver"
            )
        }).autoDispose()
        return coldChainExpiryObserver
    }

    /**
     * Each click shows the store name from the trip's start point together with the licence
     * captured when the subject was created; errors are ignored.
     */
    private fun setupAlcoholLicenseInfoObserver(storeAlcoholLicense: String): PublishSubject<Unit> {
        val alcoholLicenceInfoObserver = PublishSubject.create<Unit>()
        alcoholLicenceInfoObserver.subscribe({
            view?.showAlcoholLicenseInfo(trip.deliveryStartPoint.storeName, storeAlcoholLicense)
        }, {

        }).autoDispose()
        return alcoholLicenceInfoObserver
    }

    /**
     * isContractedFleet is captured once per subscription, from the driver loaded at that time.
     */
    private fun setupOpenNavigationChangedEvent(isContractedFleet: Boolean) {
        openNavigationObserver.subscribe({
            view?.onNavigationClicked(it, isContractedFleet)
        }, {

        }).autoDispose()
    }

    /**
     * The trip is read when the click arrives, so the view receives the most recently loaded trip
     * together with the clicked task.
     */
    private fun setupTripDetailsChangedEvent() {
        atDeliveryLocationButtonObserver.subscribe({
            view?.onAtDeliveryLocationButtonClicked(trip, it)
        }, {

        }).autoDispose()
    }

    /**
     * Label clicks from both kinds of item arrive here, because order items and the reporter share
     * this subject.
     */
    private fun setupOrderItemsLabelChangedEvent() {
        itemsLabelClickObserver.subscribe({
            view?.showOrderLineDetails(it, false)
        }, {

        }).autoDispose()
    }

    private fun setupRescheduleChangedEvent() {
        rescheduleObserver.subscribe({
            view?.onRescheduleClicked(trip, it)
        }, {

        }).autoDispose()
    }

    /**
     * Each shuffle tap is logged with the en-route-to-dropoff source before navigating; the
     * emitted Boolean is never read.
     */
    private fun setupShuffleButtonObserver() {
        shuffleObserver.subscribe({
            shuffleOrderAnalyticsManager.shuffleOrder(SourceScreen.ENROUTE_TO_DROPOFF, trip.tripId)
            view?.navigateToShuffleOrdersScreen(trip)
        }, {}).autoDispose()
    }

    private fun setupContactCustomerChangedEvent() {
        contactCustomerObserver.subscribe({
            onContactCustomerButtonClicked(it)
        }, {

        }).autoDispose()
    }

    /**
     * SMS contact is tried only when the feature is flagged on and the trip is not a return. A
     * returned SMS number opens the contact sheet. An empty number, or a failed request, falls
     * back to the phone dialer with a reason recorded for analytics. With SMS off, the dialer
     * opens with isSmsEnabled set to false.
     */
    private fun onContactCustomerButtonClicked(task: Task) {
        if (featureFlagProvider.isDriverSmsConversationEnabled && !trip.isReturn) {
            driverCommunicationInteractor.getContactInformation(
                task.id,
                task.id,
                task.tripId,
                task.contactNumber
            ).applySchedulers()
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({ contactInfo ->
                    if (contactInfo.smsNumber.isNotNullOrEmpty()) {

                        view?.showContactCustomerBottomSheet(
                            contactInfo,
                            sourceScreen = SourceScreen.ENROUTE_TO_DROPOFF
                        )
                    } else {
                        // Fallback to legacy call
                        performLegacyCall(
                            task,
                            "phone number is empty from SMS api",
                            contactInfo.phoneNumber
                        )
                    }

                }, {
                    // Fallback to legacy call if web call is failing
                    LogMessagesUtil.printErrorLog(TAG, it)

                    // localizedMessage may be null, and it is passed on unchanged as the recorded
                    // reason.
                    performLegacyCall(task, it.localizedMessage)
                })
                .autoDispose()
        } else {
            // Fallback to legacy if SMS feature disabled or the trip is a return
            performLegacyCall(task = task, legacyReason = null, phoneNumber = null, isSmsEnabled = false)
        }
    }

    /**
     * Always dials task.contactNumber. The phoneNumber argument only affects the analytics record,
     * which falls back to task.contactNumber when phoneNumber is null. The template type depends
     * on whether the trip is a return.
     */
    private fun performLegacyCall(
        task: Task,
        legacyReason: String? = null,
        phoneNumber: String? = null,
        isSmsEnabled: Boolean = true
    ) {
        view?.launchPhoneDialer(task.contactNumber)
        tripAnalyticsManager.logContactCustomerAction(
            CustomerContact(
                taskId = task.id,
                orderId = task.orderId,
                contactType = ContactType.LEGACY_CALL,
                template = Template.NONE.toString(),
                isSMSEnabled = isSmsEnabled,
                legacyReason = legacyReason,
                phoneNumber = phoneNumber ?: task.contactNumber,
                tripTemplateType = if (trip.isReturn) TripTemplateType.RETURN else TripTemplateType.DELIVERY
            ),
            SourceScreen.ENROUTE_TO_DROPOFF
        )
    }

    /**
     * Reached from every arrival path that lets the driver proceed: no fraud check, a passing
     * check, or a check that errored.
     */
    private fun dropOff(location: Location, task: Task) {
        interactor.dropOff(
            trip = trip,
            task = task,
            currLocation = location
        )
            .applySchedulers()
            .subscribe({
                // Runs only after a successful drop-off; failures are logged and the screen stays
                // where it is.
                interactor.setCurrentTime()
                view?.goToDeliveryDetails()
            }, { e ->
                LogMessagesUtil.printErrorLog(TAG, e, "Something went wrong while dropping off the task.")
            }).autoDispose()
    }

    /**
     * Public entry that lets the view drop off directly, bypassing the mock-location and fraud
     * checks.
     */
    fun dropOffTask(task: Task, location: Location) {
        dropOff(location, task)
    }

    /**
     * Getters for the shared click subjects; the reporter and the view both read them, so every
     * emitter feeds the same subscriptions.
     */
    fun getOpenNavigationObserver(): PublishSubject<Task> {
        return openNavigationObserver
    }

    fun getAtDeliveryLocationButtonObserver(): PublishSubject<Task> {
        return atDeliveryLocationButtonObserver
    }

    fun getRescheduleObserver(): PublishSubject<Task> {
        return rescheduleObserver
    }

    fun getShuffleObserver(): PublishSubject<Boolean> {
        return shuffleObserver
    }

    fun getItemsLabelClickObserver(): PublishSubject<Task> {
        return itemsLabelClickObserver
    }

    fun getContactCustomerObserver(): PublishSubject<Task> {
        return contactCustomerObserver
    }

    /**
     * Logs the received location and the task's contactless flag, then runs the arrival checks.
     */
    fun onLocationReceived(location: Location, task: Task) {
        val contactlessDelivery = task.isContactlessDelivery
        LogMessagesUtil.printLog(
            TAG,
            "### dropOff with Location information successfully retrieved from location manager: " +
                    "$location contactlessDelivery: $contactlessDelivery"
        )
        confirmDriverArrivedAtCustomerLocation(location, task)
    }

    /**
     * Runs the checks in order. A detected fake location stops everything and shows a sheet with
     * no drop-off. Otherwise, when the trip has fraud detection on and the customer coordinates
     * are valid, the arrival is validated remotely first. In every other case the drop-off goes
     * ahead at once.
     */
    private fun confirmDriverArrivedAtCustomerLocation(location: Location, task: Task) {
        val customerLocation = LatLng(task.customerInfo.latitude, task.customerInfo.longitude)

        if (locationUtils.isFakeLocationDetected(
                featureFlagProvider.isMockLocationDetectionEnabled,
                location
            )
        ) {
            tripAnalyticsManager.logMockLocationDetected(
                trip,
                LocationInfo(current = location),
                FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION.toString()
            )

            view?.showMockLocationDetectedBottomSheet()
            return
        }

        // Invalid customer coordinates skip validation rather than block the drop-off.
        if (trip.fraudDetectionEnabled && customerLocation.isValid()) {
            interactor.validateDriverAtCustomerLocation(trip, location, task)
                .applySchedulers()
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({ response ->
                    atCustomerLocation(response, location, task)
                }, {
                    atCustomerLocationError(location, task, it)
                })
                .autoDispose()

        } else {
            dropOff(location, task)
        }
    }

    /**
     * Proceeds when the transit status is AT_LOCATION or ERROR_MANUAL_CALCULATION. Otherwise the
     * fraud manager's answer picks the sheet: the away-from-location sheet, or else a confirmation
     * sheet. Neither of these branches drops off.
     */
    private fun atCustomerLocation(
        estimatedArrivalTime: EstimatedArrivalTime,
        location: Location, task: Task
    ) {
        val isWithinDeliverableDistance =
            (
                    estimatedArrivalTime.estimatedArrivalTimeResponse.transitStatus == TransitStatus.AT_LOCATION ||
                            estimatedArrivalTime.estimatedArrivalTimeResponse.transitStatus == TransitStatus.ERROR_MANUAL_CALCULATION)

        // A task-level limit of 0 falls back to the trip's limit: a task value of 0 with a trip
        // value of 3 gives 3, while a task value of 2 gives 2.
        val atCustomerFraudMaxRetryCount =
            if (task.arrivedAtDropOffFraudMaxRetryCount != 0)
                task.arrivedAtDropOffFraudMaxRetryCount else trip.fraudArrivedAtCustomerLocationMaxRetryCount
        // Evaluated before the branch, so the fraud manager is consulted even when the driver is
        // within distance.
        val displayFraudWarning =
            fraudDetectionManager.displayAtCustomerFraudSheet(atCustomerFraudMaxRetryCount)
        if (isWithinDeliverableDistance) {
            dropOff(location, task)
        } else if (displayFraudWarning) {
            this.view?.driverAwayFromLocation(
                this.trip,
                location,
                FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION,
                estimatedArrivalTime.validationSource,
                task
            )
            tripAnalyticsManager.arrivedAtCustomerLocation(
                this.trip,
                LocationInfo(location)
            )
        } else {
            this.view?.showFraudWarningConfirmationBottomSheet(
                this.trip,
                location,
                FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION,
                estimatedArrivalTime.validationSource,
                task
            )
        }

    }

    /**
     * Validation errors do not block the driver: the drop-off runs anyway and the error is only
     * logged. The interactor already replaces ETA failures with a local check, so only errors that
     * get past that check reach this path.
     */
    private fun atCustomerLocationError(location: Location, task: Task, e: Throwable) {
        dropOff(location, task)
        LogMessagesUtil.printErrorLog(
            TAG,
            e,
            "Something went wrong while verifying confirmlocation of driver"
        )

    }

    /**
     * Retries a Single after a fixed delay, for any error type. The counter is local to each call
     * of this function, so every chain built with it counts separately. Example with maxRetries 3
     * and 1000 ms: errors one to three each wait 1000 ms and then resubscribe, and the fourth
     * error is emitted.
     */
    private fun <T> Single<T>.retryWithDelay(maxRetries: Int, retryDelayMillis: Int): Single<T> {
        var retryCount = 0
        return this.toFlowable()
            .retryWhen { errors ->
                errors.flatMap { error ->
                    retryCount++
                    if (retryCount <= maxRetries) {
                        Flowable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
                    } else {
                        Flowable.error(error)
                    }
                }
            }
            .singleOrError()
    }

    /**
     * Picks the in-progress perishable task, or else the first perishable task with expiry details,
     * to display the auto popup of the cold chain expiry alert
     */
    private fun checkAndDisplayColdChainExpiryAlertAutoPopup(
        newOrderDataModelList: List<Task>,
        coldChainExpiryDetailHashMap: HashMap<String, ColdChainExpiryDetail>
    ) {
        // An in-progress task always replaces the pair, so when several are in progress the last
        // one wins; other tasks only fill an empty pair. Example: for [A pending, B in progress, C
        // pending] B is picked, and for [A pending, C pending] A is picked.
        var coldExpiryPair: Pair<Task, ColdChainExpiryDetail>? = null
        newOrderDataModelList.forEach { task ->
            coldChainExpiryDetailHashMap[task.orderId]?.let { coldChainExpiryDetail ->
                if (task.isInProgress) {
                    coldExpiryPair = Pair(task, coldChainExpiryDetail)
                } else if (coldExpiryPair == null) {
                    coldExpiryPair = Pair(task, coldChainExpiryDetail)
                }
            }
        }
        coldExpiryPair?.let {
            showColdChainExpiryAutoPopup(it.first.tripId, it.second)
        }
    }

    /**
     * shows auto popup for cold chain expiry alert
     */
    private fun showColdChainExpiryAutoPopup(
        tripId: String,
        coldChainExpiryDetail: ColdChainExpiryDetail
    ) {
        // Shows nothing unless the cold chain interactor allows an alert for this trip and the
        // expiry time is positive. The time is formatted for the sheet and logged to analytics
        // first.
        if (coldChainInteractor.shouldShowColdChainExpiryAlert(tripId) && coldChainExpiryDetail.coldChainExpiryTime > 0) {
            val expiryTime =
                DateUtils.timeStrSpaceFromTimestamp(coldChainExpiryDetail.coldChainExpiryTime)
            coldChainAnalyticsManager.autoPopupColdChainExpiryAlert(tripId, coldChainExpiryDetail)
            view?.autoPopupColdChainExpiryAlertBottomSheet(expiryTime)
        }
    }
}
