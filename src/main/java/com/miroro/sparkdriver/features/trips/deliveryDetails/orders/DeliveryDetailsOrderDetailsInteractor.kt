/*
 * Builds the order details shown for a delivery by combining a task's order lines, the driver and
 * the return items into one result with quantity and value totals. The single-task path resolves a
 * task, fills in its order lines if they are missing, and zips that with the driver and return
 * items. The chaining path first settles a trip id, either given, from the current trip, or via
 * the current stop's request identifiers, and then fetches lines for several task ids at once.
 * Both paths end in getOrderItemDetails, which changes order line and substitute quantities in
 * place by subtracting rejected returns. Order line requests, results and errors are reported to
 * trip analytics.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.chaining.tripdetails.model.ChainDeliveryOrderDetails
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.common.TaskNotFoundException
import com.miroro.sparkdriver.data.model.orderLine.OrderLineResponse
import com.miroro.sparkdriver.data.model.trip.DeliveryOrderDetails
import com.miroro.sparkdriver.data.model.trip.OrderItemDetails
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.extensions.getRequestIdentifierByTaskId
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.ReturnsUseCase
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.mapper.mapToOrderItemViewModel

import io.reactivex.Single
import io.reactivex.functions.Function3

class DeliveryDetailsOrderDetailsInteractor(
        private val taskRepository: TaskRepository,
        private val taskDetailRepository: TaskDetailRepository,
        private val driverInteractor: DriverInteractor,
        private val returnsUseCase: ReturnsUseCase,
        private val tripAnalyticsManager: TripAnalyticsManager,
        private val currentChainTripInteractor: CurrentChainTripInteractor
) {

    /**
     * Order lines that have substitutes contribute only their substitutes' remaining quantity and
     * value to the totals, and other lines contribute their own. Return items are appended as
     * extra rows after every order line but never added to the totals.
     */
    private fun getOrderItemDetails(
            orderLines: List<OrderItem>,
            returnItemList: List<ReturnItem>
    ): OrderItemDetails {
        val orderItems: MutableList<OrderItemViewModel> = mutableListOf()
        var totalQuantity = 0
        var totalValue = 0.0
        orderLines.forEach {
            if (it.hasSubstitutedItems()) {
                val quantityAndValue = substituteLinesQuantityAndValue(it, returnItemList)
                totalQuantity += quantityAndValue.first
                totalValue += quantityAndValue.second
                // The view model is built after the quantity helper has already written reduced
                // quantities back onto the line.
                orderItems.add(it.mapToOrderItemViewModel())
            } else {
                val quantityAndValue = orderItemQuantityAndValue(returnItemList, it)
                totalQuantity += quantityAndValue.first
                totalValue += quantityAndValue.second
                orderItems.add(it.mapToOrderItemViewModel())
            }
        }
        returnItemList.forEach {
            orderItems.add(it.mapToOrderItemViewModel())
        }
        return OrderItemDetails(orderItems, totalQuantity, totalValue)
    }

    /**
     * Subtracts the rejected quantity of the matching return item from the quantity of the order item.
     * @param orderItem OrderItem
     * @return Pair<Int, Double> remaining quantity and its total value for the order item.
     */
    private fun orderItemQuantityAndValue(
            returnItemList: List<ReturnItem>,
            orderItem: OrderItem
    ): Pair<Int, Double> {
        var quantity: Int
        var value = 0.0

        // Only the first return item with a matching productId counts, and no match means nothing
        // is rejected.
        val returnItem = returnItemList.firstOrNull { it.productId == orderItem.productId }
        val rejectedQuantity: Int = returnItem?.rejectedQuantity ?: 0
        // For example, quantity 5 with 2 rejected and unit price 1.5 gives (3, 4.5).
        quantity = orderItem.quantity - rejectedQuantity
        // The reduced quantity is written back to the caller's OrderItem, so the row mapped
        // afterwards shows it.
        orderItem.quantity = quantity
        value += orderItem.unitPrice * quantity
        return Pair(quantity, value)
    }

    /**
     * A null or empty id falls back to the return items of the current task, matching how getTask
     * picks its task.
     */
    private fun getReturnItemsTask(taskId: String?): Single<List<ReturnItem>> =
            if (taskId.isNullOrEmpty()) {
                returnsUseCase.getReturnItemsByCurrentTask()
            } else {
                returnsUseCase.getReturnItemsByTaskId(taskId)
            }

    /**
     * A TaskNotFoundException is turned into an empty Task, which populateTask recognises by its
     * empty id and then fills from the server. Any other error still fails the stream.
     */
    private fun getTask(taskId: String?): Single<Task> =
            if (taskId.isNullOrEmpty()) {
                taskRepository.currentTask
            } else {
                taskRepository.getTask(taskId)
                        .onErrorResumeNext { e ->
                            if (e is TaskNotFoundException) {
                                Single.just(Task())
                            } else {
                                Single.error(e)
                            }
                        }
            }

    /**
     * Handles three cases: an empty task id passes the task through, a placeholder with no id is
     * rebuilt from fetched lines, and a known task either fetches missing lines or reuses its
     * stored ones.
     */
    private fun populateTask(task: Task, taskId: String?): Single<Task> {
        // A null or empty taskId means the task came from getCurrentTask, and it is returned as is.
        if (taskId.isNullOrEmpty()) {
            return Single.just(task)
        }
        // The placeholder has no trip yet, so analytics receive "N/A" and tripId is taken from the
        // first response. An empty response list makes first() throw, which fails the Single and
        // goes through doOnError.
        return if (task.id.isNullOrEmpty()) {
            tripAnalyticsManager.logOrderlineRequested(taskId, "N/A")
            taskRepository.getOrderLineInfo(taskId).map {
                tripAnalyticsManager.logOrderlineResult(
                        taskId,
                        "N/A",
                        it
                )
                task.id = taskId
                task.orderLines = mapOrderLineData(it)
                task.tripId = it.first().tripId
                task
            }.doOnError { tripAnalyticsManager.logOrderlineError(taskId, "N/A", it) }
        } else {
            // Fetched lines are saved with insertOrderLines, so a later load of the same task
            // takes the stored-lines branch below.
            if (task.orderLines.isEmpty()) {
                tripAnalyticsManager.logOrderlineRequested(taskId, task.tripId)
                taskRepository.getOrderLineInfo(taskId).map {
                    tripAnalyticsManager.logOrderlineResult(
                            taskId,
                            task.tripId,
                            it
                    )
                    task.orderLines = mapOrderLineData(it)
                    taskRepository.insertOrderLines(taskId, task.orderLines)
                    task
                }.doOnError { tripAnalyticsManager.logOrderlineError(taskId, task.tripId, it) }
            } else {
                // Cached lines get this task's ids stamped on them; their store names are kept
                // because none is passed.
                setOrderLineInfo(task.orderLines, task.tripId, task.id)
                Single.just(task)
            }
        }
    }

    /**
     * Changes each line in place. Trip and task ids are always overwritten, even with null.
     */
    private fun setOrderLineInfo(
            orderLines: List<OrderItem>,
            tripId: String?,
            taskId: String?,
            storeName: String? = null
    ) {
        orderLines.forEach {
            it.taskId = taskId
            it.tripId = tripId
            // A null store name keeps the line's own, or an empty string if it has none.
            it.storeName = storeName ?: it.storeName ?: ""
        }
    }

    /**
     * Stamps each response's trip, task and store onto its own lines, then flattens them in
     * response order. For example, responses with 2 and 3 lines give 5 lines, each carrying its
     * own response's ids.
     */
    private fun mapOrderLineData(orderLineResponses: List<OrderLineResponse>): List<OrderItem> {
        if (orderLineResponses.isEmpty()) {
            return listOf()
        }
        orderLineResponses.forEach {
            setOrderLineInfo(
                    orderLines = it.orderLines,
                    tripId = it.tripId,
                    taskId = it.taskId,
                    storeName = it.storeName
            )
        }
        val orderLines: MutableList<OrderItem> = mutableListOf()
        orderLineResponses.forEach { orderLines.addAll(it.orderLines) }
        return orderLines.toList()
    }

    /**
     * Subtracts the rejected quantity of the matching return items from the quantity of each substitute.
     * @param orderItem OrderItem
     * @return Pair<Int, Double> remaining quantity and its total value for all the substitutes under the order.
     */
    private fun substituteLinesQuantityAndValue(
            orderItem: OrderItem,
            returnItemList: List<ReturnItem>
    ): Pair<Int, Double> {
        var quantity = 0
        var value = 0.0
        // map is used only for its side effects and its result is discarded. Substitutes are
        // matched to returns by itemId against productId, using the first match.
        orderItem.substitutedLines.map { subStitute ->
            val returnItem = returnItemList.firstOrNull { it.productId == subStitute.itemId }
            val rejectedQuantity: Int = returnItem?.rejectedQuantity ?: 0
            subStitute.apply {
                // Each substitute's stored quantity is reduced in place. For example, substitutes
                // of qty 2 at 3.0 and qty 1 at 5.0, with 1 of the first rejected, give (2, 8.0).
                this.quantity -= rejectedQuantity
                quantity += this.quantity
                value += this.quantity * subStitute.unitPrice
            }
        }
        return Pair(quantity, value)
    }

    private fun verifyOrderItemsAndBuildDto(
            task: Task,
            driver: Driver,
            orderLines: List<OrderItem>,
            returnItemList: List<ReturnItem>
    ): DeliveryOrderDetails {
        val orderItemDetails = getOrderItemDetails(orderLines, returnItemList)
        return DeliveryOrderDetails(task, driver, orderItemDetails, task.tripId)
    }

    private fun verifyOrderItemsAndBuildChainingDto(
            tripId: String,
            taskIds: List<String>,
            driver: Driver,
            orderLines: List<OrderItem>,
            returnItemList: List<ReturnItem>
    ): ChainDeliveryOrderDetails {
        val orderItemDetails = getOrderItemDetails(orderLines, returnItemList)
        return ChainDeliveryOrderDetails(taskIds, driver, orderItemDetails, tripId)
    }

    /**
     * zip subscribes to all three sources and fails if any of them fails. The task source runs
     * getTask and then populateTask with the same taskId that selects the return items.
     */
    fun loadDeliveryDetailsData(taskId: String?): Single<DeliveryOrderDetails> {
        return Single.zip(
                getTask(taskId)
                        .flatMap { populateTask(it, taskId) },
                driverInteractor.getDriver(),
                getReturnItemsTask(taskId),
                Function3<Task, Driver, List<ReturnItem>, DeliveryOrderDetails> { task, driver, returnItemIds ->
                    verifyOrderItemsAndBuildDto(
                            task = task,
                            driver = driver,
                            orderLines = task.orderLines,
                            returnItemList = returnItemIds
                    )
                })
    }

    fun loadDeliveryDetailsDataForChaining(
            taskIds: List<String>,
            tripId: String? = null,
            requestIdentifiers: List<TaskInfoItem>? = null
    ): Single<ChainDeliveryOrderDetails> {
        // A given trip id is used directly, and otherwise the current chain trip id is fetched
        // first.
        return if (tripId != null) {
            getOrderItemsDto(
                    taskIds = taskIds,
                    requestIdentifiers = requestIdentifiers,
                    tripId = tripId
            )
        } else {
            currentChainTripInteractor.getCurrentTripId().flatMap {
                getOrderItemsDto(
                        taskIds = taskIds,
                        requestIdentifiers = requestIdentifiers,
                        tripId = it
                )
            }
        }
    }

    /**
     * The current stop supplies the request identifiers for this one task. No trip id is passed,
     * so the current trip id is looked up afterwards.
     */
    fun loadDeliveryDetailsDataForChainingWithCurrentStop(
            taskId: String
    ): Single<ChainDeliveryOrderDetails> =
            currentChainTripInteractor.getCurrentStop().flatMap {
                loadDeliveryDetailsDataForChaining(
                        listOf(taskId),
                        requestIdentifiers = it.getRequestIdentifierByTaskId(listOf(taskId))
                )
            }

    private fun getOrderItemsDto(
            taskIds: List<String>,
            requestIdentifiers: List<TaskInfoItem>?,
            tripId: String
    ): Single<ChainDeliveryOrderDetails> =
            Single.zip(
                    populateTaskForChaining(taskIds, requestIdentifiers, tripId),
                    driverInteractor.getDriver(),
                    getReturnItemsTask(taskIds.lastOrNull()),
                    Function3<List<OrderItem>, Driver, List<ReturnItem>, ChainDeliveryOrderDetails> { tasks, driver, returnItemIds ->
                        verifyOrderItemsAndBuildChainingDto(
                                tripId = tripId,
                                taskIds = taskIds,
                                driver = driver,
                                orderLines = tasks.toMutableList(),
                                returnItemList = returnItemIds
                        )
                    })

    private fun populateTaskForChaining(
            taskIds: List<String>,
            requestIdentifiers: List<TaskInfoItem>?,
            tripId: String = "N/A"
    ): Single<List<OrderItem>> {
        // This is logged when the method is called, before the returned Single is subscribed to.
        tripAnalyticsManager.logOrderlineRequestedForChaining(
                taskIds,
                tripId,
                requestIdentifiers
        )
        // Null request identifiers are sent as an empty list.
        return taskDetailRepository.getOrderLinesInfo(taskIds, requestIdentifiers.orEmpty())
                .map {
                    tripAnalyticsManager.logOrderlineResultForChaining(it)
                    mapOrderLineData(it)
                }.doOnError {
                    // The error is logged and then passed on, so the zip in getOrderItemsDto fails
                    // with it.
                    tripAnalyticsManager.logOrderlineErrorForChaining(taskIds, tripId, it)
                }
    }
}
