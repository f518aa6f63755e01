/*
 * Drives a screen where the driver picks one tote to remove from the pickup tasks and then deletes
 * it. A feature flag chooses between two load paths. The chaining path reads the current activity
 * and its task-with-totes lists; the legacy path reads the current trip and its tasks. Both paths
 * count, per task, the totes already scanned at pickup, keep only totes passing isNotSet, build
 * list items through the mapper and push them to the view. A radio-button click stores the chosen
 * tote in selectedTote, the remove button sends it to the matching delete call, and on success the
 * view drops that tote by id.
 */
package com.miroro.sparkdriver.features.trips.scanLoad

import com.miroro.sparkdriver.chaining.pickup.mappers.ScanOrderListItemMapper
import com.miroro.sparkdriver.chaining.pickup.models.ScanOrderObserversModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isNotSet
import com.miroro.sparkdriver.extensions.packageIdentifier
import com.miroro.sparkdriver.extensions.packageIdentifierOrOrderId
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanOrderListItem
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.TreeMap

class ScanPickupDeleteTotePresenter(private val interactor: ScanDeleteToteInteractor,
                                    private val scanOrderListItemMapper: ScanOrderListItemMapper,
                                    private val featureFlagProvider: FeatureFlagProvider) : LifecyclePresenter<IScanPickupDeleteToteView>(){

    /**
     * Set only by fetchCurrentTripWithTask, so it exists only on the legacy path;
     * onSnackBarOkClicked checks isInitialized before reusing it.
     */
    private lateinit var trip: Trip
    /**
     * Maps a container barcode to the index of its task in the input list, with keys compared
     * ignoring case, so "ab12" and "AB12" are one entry; both prepare methods add to it without
     * clearing it.
     */
    private val taskMap = TreeMap<String, Int>(String.CASE_INSENSITIVE_ORDER)
    /**
     * These three subjects go into every list item through ScanOrderObserversModel;
     * setupClickListeners subscribes only to the radio and task subjects.
     */
    private val pickupItemClickListener: PublishSubject<String> = PublishSubject.create()
    private val radioBtnClickObserver: PublishSubject<ToteSelectionData> = PublishSubject.create()
    private val taskClickObserver: PublishSubject<Unit> = PublishSubject.create()
    private var isTorchSelected = false

    private var pickupList: MutableList<ScanOrderListItem> = mutableListOf()
    private val toteList = mutableListOf<Tote>()

    /**
     * Task id to the number of totes with status DRIVER_SCANNED_AT_PICKUP, counted before the
     * isNotSet filter; a count of 0 marks that task as holding its last deletable tote.
     */
    private var scannedAtPickUpCountMap = mutableMapOf<String, Int>()

    private var stopActivity: Activity? = null
    private var lastScannedItem = ""
    /**
     * Replaced on every radio-button click and read by both delete paths and by
     * handleDeleteContainerSuccess.
     */
    private lateinit var selectedTote: ToteSelectionData

    /**
     * Each call picks a path from the feature flag. The chaining path subscribes the click
     * listeners at once, while the legacy path waits until the trip has loaded.
     */
    fun initialize() {
        if (isChainingTrip()) {
            initializeWithChainData()
        } else {
            fetchCurrentTripWithTask()
        }
    }

    fun initializeWithChainData() {
        setupClickListeners()
        fetchCurrentActivityAndTasks()
    }

    private fun fetchCurrentActivityAndTasks() {
        // The activity is stored because prepareListForChaining later looks up customer and order
        // details in it, and the counts are cleared so that tasks from an earlier load do not
        // remain.
        interactor.currentActivity
            .flatMap { activity ->
                stopActivity = activity
                scannedAtPickUpCountMap.clear()
                // Runs only when the activity emits, inside the flatMap, so the trip id is read at
                // the same moment as the activity.
                val currentTripId = interactor.fetchCurrentTripId()
                interactor.getDeletableTotesForChaining(
                    currentTripId, activity.taskIds, activity.tasks
                ).map { taskWithTotesList ->
                    taskWithTotesList.forEach { taskWithTotes ->
                        val scannedAtPickUpCount =
                            taskWithTotes.totes.count { it.status == ToteStatus.DRIVER_SCANNED_AT_PICKUP }
                        // The count uses the unfiltered totes, so a task with three totes, two of
                        // them scanned at pickup, stores 2.
                        scannedAtPickUpCountMap[taskWithTotes.taskId] =
                            scannedAtPickUpCount
                    }
                    // Builds copies with the filtered totes and leaves the emitted objects
                    // unchanged, unlike the legacy path, which overwrites task.totes.
                    taskWithTotesList.map { taskWithTotes ->
                        taskWithTotes.copy(totes = taskWithTotes.totes.filter { it.isNotSet() })
                    }
                }
            }
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally {
                // Runs on success and on error alike, clearing any earlier selection state; the
                // remove button returns only after a radio click on a task with more than one
                // tote.
                view?.hideProgressBar()
                view?.hideCanNotDeleteSingleToteWarning()
                view?.hideRemoveButton()
            }
            .subscribe({ taskWithTotesList ->
                handleSuccessForChaining(taskWithTotesList)
            }, { handleErrorForChaining(it) })
            .autoDispose()
    }

    /**
     * On an error the click listeners are never subscribed, so the retry in onSnackBarOkClicked
     * calls this method again instead of loadToteList.
     */
    private fun fetchCurrentTripWithTask() {
        interactor.currentTrip
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ trip ->
            this.trip = trip
                loadToteList()
                setupClickListeners()
            }) { e ->
                LogMessagesUtil.printLog("ScanPickupDeleteTotePresenter",
                    "Error getting currentInteractor.: ${e.localizedMessage}")
                view?.showLoadTotesError()
            }
            .autoDispose()
    }

    private fun setupClickListeners() {
        // A single-tote task gets the warning and a disabled remove button; any other selection
        // shows the button. In both cases the list scrolls to the task's index.
        radioBtnClickObserver.subscribe({ data ->
            selectedTote = data
            view?.updateSelectedTotes(data)
            view?.scrollToSelectedItem(data.taskIndex)
            if (data.isSingleToteInTask) {
                view?.showCanNotDeleteSingleToteWarning()
                view?.disableRemoveButton()
            } else {
                view?.hideCanNotDeleteSingleToteWarning()
                view?.showRemoveButton()
            }
        }, {
            LogMessagesUtil.printLog("ScanPickupDeleteTotePresenter",
                "Error handling pickupItemClick: ${it.localizedMessage}")
        }).autoDispose()

        taskClickObserver.subscribe({
            view?.updateTaskList()
        }, {
            LogMessagesUtil.printLog("ScanPickupDeleteTotePresenter",
                "Error handling task ItemClick: ${it.localizedMessage}")
        }).autoDispose()
    }

    /**
     * getValue throws for a missing key, and the catch turns that into false. With a map of
     * {t1=0}, t1 gives true and an unknown t2 gives false.
     */
    private fun isLastDeletableToteInTask(taskId: String): Boolean {
        return try {
            scannedAtPickUpCountMap.getValue(taskId) == 0
        } catch (e: Exception) {
            false
        }
    }

    private fun prepareList(deliveryTasksList: List<Task>): List<ScanOrderListItem> {
        pickupList.clear()
        // Cleared before rebuilding so that repeated loads do not stack totes from earlier lists.
        toteList.clear()
        return deliveryTasksList.mapIndexed { index, task ->
            val observerModel = ScanOrderObserversModel(pickupItemClickListener, radioBtnClickObserver, taskClickObserver)
            val scanOrderUiModel = scanOrderListItemMapper.getScanOrderUiModel(task,
                emptyList(),
                lastScannedItem,
                observerModel,
                isToteDeletable = true,
                isLastDeletableToteInTask = isLastDeletableToteInTask(task.id)
            )

            ScanOrderListItem(scanOrderUiModel).also {
                task.totes.forEach { tote ->
                    tote.displayName = task.customerInfo.displayName ?: ""
                    tote.orderPackageIdentifier = task.packageIdentifierOrOrderId() ?: ""
                    toteList.add(tote)
                    // index is the task's position in deliveryTasksList, so every tote of the
                    // third task maps to 2.
                    taskMap[tote.containerBarcode] = index
                }
            }
        }
    }

    private fun prepareListForChaining(taskWithTotesList: List<TaskWithTotes>): List<ScanOrderListItem> {
        pickupList.clear()
        toteList.clear()
        return taskWithTotesList.mapIndexed { index, taskWithTotes ->
            val taskDetails = stopActivity?.taskDetailsList?.find { it.taskId == taskWithTotes.taskId }
            taskDetails?.let {
                val observerModel = ScanOrderObserversModel(pickupItemClickListener, radioBtnClickObserver, taskClickObserver)
                val scanOrderUiModel = scanOrderListItemMapper.getChainScanOrderUiModel(taskWithTotes,
                    Pair(it.customerName, it.packageIdentifier()),
                    emptyList(),
                    lastScannedItem,
                    observerModel,
                    isToteDeletable = true,
                    orderId = taskDetails.orderId,
                    isLastDeletableToteInTask = isLastDeletableToteInTask(taskWithTotes.taskId)
                )
                ScanOrderListItem(scanOrderUiModel).also {
                    taskWithTotes.totes.forEach { tote ->
                        tote.displayName = taskDetails.customerName
                        tote.orderPackageIdentifier = taskDetails.packageIdentifierOrOrderId() ?: ""
                        toteList.add(tote)
                        taskMap[tote.containerBarcode] = index
                    }
                }
            }
        }.filterNotNull()
    }



    private fun loadToteList() {
        interactor.getDeletableTotesForTask(trip.tripId)
                .map { taskList ->
                    scannedAtPickUpCountMap.clear()
                    // Counts run before the filter on the next pass, for the same reason as on the
                    // chaining path.
                    taskList.forEach { task ->
                        val scannedAtPickUpCount = task.totes.count { it.status == ToteStatus.DRIVER_SCANNED_AT_PICKUP }
                        scannedAtPickUpCountMap[task.id] = scannedAtPickUpCount
                    }

                    // Overwrites totes on the emitted Task objects in place.
                    taskList.forEach { task ->
                        task.totes = task.totes.filter { it.isNotSet() }
                    }
                    taskList
                }
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                    view?.hideCanNotDeleteSingleToteWarning()
                    view?.hideRemoveButton()
                }
                .subscribe({
                    handleSuccess(it)
                }, { e ->
                    handleError(e)
                })
                .autoDispose()
    }

    private fun handleDeleteContainer() {
        // Reads trip, which only the legacy load sets; the chaining branch never reaches here.
        interactor.deleteContainer(trip.tripId, selectedTote.taskId, selectedTote.tote, selectedTote.orderId)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({
                handleDeleteContainerSuccess()
            }, {
                handleDeleteFailure(it)
            }).autoDispose()
    }

    private fun handleDeleteContainerForChaining(taskId: String, tote: Tote, orderId: String) {
        // The status is set on the shared tote object before the request is made, and nothing here
        // resets it if the request fails.
        tote.status = ToteStatus.DELETED
        // fromCallable defers reading the trip id until subscription, and an exception thrown
        // there reaches handleDeleteFailure as an error.
        Single.fromCallable { interactor.fetchCurrentTripId() }
            .flatMapCompletable { currentTripId ->
                interactor.deleteContainersForChaining(currentTripId, taskId, tote, orderId)
            }
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe({
                handleDeleteContainerSuccess()
            }, {
                handleDeleteFailure(it)
            })
            .autoDispose()
    }

    private fun handleSuccess(deliveryTasksList: List<Task>) {
        setupList(deliveryTasksList)
    }

    private fun handleSuccessForChaining(taskWithTotesList: List<TaskWithTotes>) {
        setupChainList(taskWithTotesList)
    }

    private fun isChainingTrip(): Boolean {
        return  featureFlagProvider.isChainingTripModelEnabled
    }

    fun handleError(throwable: Throwable) {
        LogMessagesUtil.printErrorLog("ScanPickupDeleteTotePresenter", throwable, "Error on loading containers for trip:$trip")
        view?.showLoadTotesError()
    }

    fun handleErrorForChaining( throwable: Throwable) {
        LogMessagesUtil.printErrorLog("ScanPickupDeleteTotePresenter", throwable, "Error on loading containers for task")
        view?.showLoadTotesError()
    }

    fun setupList(deliveryTasksList: List<Task>) {
        view?.updateToteList(prepareList(deliveryTasksList))
    }

    fun setupChainList(taskWithTotesList: List<TaskWithTotes>) {
        val list = prepareListForChaining(taskWithTotesList)
        view?.updateToteList(list)
    }

    fun handleDeleteContainerSuccess() {
        // Reads selectedTote when the delete completes, so if the selection changed during the
        // request, the view is told to remove the newer tote.
        view?.updateDeletedTote(selectedTote.tote.toteId)
    }

    fun handleDeleteFailure(throwable: Throwable?) {
        LogMessagesUtil.printLog("ScanPickupDeleteTotePresenter", "Error in Deleting the tote.: ${throwable?.localizedMessage}")
        view?.showDeleteError()
    }

    /**
     * Retry after a load error: chaining reloads the activity, legacy reloads totes when the trip
     * is known, and otherwise fetches the trip, which also subscribes the listeners.
     */
    fun onSnackBarOkClicked() {
        if (isChainingTrip()) {
            fetchCurrentActivityAndTasks()
        } else if (this::trip.isInitialized) {
            loadToteList()
        } else {
            fetchCurrentTripWithTask()
        }
    }

    fun getPickupItemClickListener() = pickupItemClickListener
    fun getRadioBtnClickObserver() = radioBtnClickObserver
    fun getScannedAtPickUpCountMap() = scannedAtPickUpCountMap
    fun getTaskClickObserver() = taskClickObserver

    /**
     * Swaps the reference that both load paths later clear and refill in place, so the caller's
     * map is emptied on the next load.
     */
    fun setScannedAtPickUpCountMap(updatedPickUpCountMap: MutableMap<String, Int>) {
        this.scannedAtPickUpCountMap = updatedPickUpCountMap
    }

    /**
     * Only stores the flag for the view to read back; the presenter takes no action on it.
     */
    fun setTorchSelected(torchSelected: Boolean) {
        this.isTorchSelected = torchSelected
    }

    fun isTorchSelected() : Boolean {
        return isTorchSelected
    }

    /**
     * Only the chaining branch checks that a tote was selected; the legacy branch calls
     * handleDeleteContainer directly.
     */
    fun onRemoveButtonClicked() {
        if (isChainingTrip()) {
            if (this::selectedTote.isInitialized) {
                handleDeleteContainerForChaining(
                    taskId = selectedTote.taskId,
                    tote = selectedTote.tote,
                    orderId = selectedTote.orderId
                )
            } else {
                LogMessagesUtil.printErrorLog("ScanPickupDeleteTotePresenter", "Error handling onRemoveButtonClicked: selectedTote is uninitialized")
            }
        } else {
            handleDeleteContainer()
        }
    }
}
