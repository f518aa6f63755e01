/*
 * Loads the order items of a delivery and turns them into adapter rows, grouped by product type,
 * with each row paired with a header that carries its type's item count. initialize stores its
 * arguments and then takes one of two paths depending on the chaining feature flag. The legacy
 * path loads one task and groups its items through an Rx multimap. The chaining path loads several
 * tasks, groups items by store name and shows store chips; chip clicks come back through
 * filterOptionSelectorObserver and rebuild the list. deliveryDetails is assigned only when a load
 * succeeds, so every reader of it runs after that point.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders

import com.miroro.sparkdriver.chaining.tripdetails.model.ChainDeliveryOrderDetails
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.OrderItemType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.trip.DeliveryDetailsModel
import com.miroro.sparkdriver.data.model.trip.OrderItemDetails
import com.miroro.sparkdriver.extensions.getStringResId
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui.OrderDetailsHeaderItem
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui.OrderDetailsItem
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.wrapper.DeliveryDetailsOrderDetailsResourceWrapper
import com.miroro.sparkdriver.ui.ClickableChipsContainerView
import com.miroro.sparkdriver.ui.ClickableChipsContainerView.CategoryChipModel
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap

class DeliveryDetailsOrderDetailsPresenter(
    private val interactor: DeliveryDetailsOrderDetailsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val resourceWrapper: DeliveryDetailsOrderDetailsResourceWrapper
) :
    LifecyclePresenter<IDeliveryDetailsOrderDetailsView>() {

    /**
     * Lateinit, and set only by a successful load; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deliveryDetails: DeliveryDetailsModel
    /**
     * Filled only on the chaining path; handleFilterOption looks up a tapped store's items here.
     */
    private var orderItemsByStoreNameMap: Map<String, List<OrderItemViewModel>>? =
        null
    /**
     * Task ids from initialize; a null list stops the chaining path before any load.
     */
    private var taskIds: List<String>? = null
    private var tripId: String? = null
    private var showHeader: Boolean = false
    /**
     * Passed unchanged to the chaining interactor call.
     */
    private var requestIdentifiers:ArrayList<TaskInfoItem>? = null

    fun initialize(
        taskIds: List<String>?,
        showHeader: Boolean = true,
        tripId: String?,
        requestIdentifiers: ArrayList<TaskInfoItem>?
    ) {
        this.taskIds = taskIds
        this.tripId = tripId
        this.requestIdentifiers = requestIdentifiers
        // All fields are assigned before loadData, because loadData and the load methods read
        // them.
        this.showHeader = showHeader
        loadData()
    }

    private fun loadData() {
        if (featureFlagProvider.isChainingTripModelEnabled) {
            view?.setupLayoutForChaining()
            // The chip observer is subscribed before the load starts, so chips built later publish
            // into a live subscription; with null taskIds only an error is logged and nothing is
            // shown.
            taskIds?.let { taskIds ->
                setupStoreNameSelectorObserver()
                loadDeliveryDetailsDataForChaining(taskIds, tripId)
            } ?: logger.printErrorLog(TAG, null, "taskId is missing")
        } else {
            // This path uses only the first task id; an empty or null list passes null to the
            // interactor.
            loadDeliveryDetailsData()
        }
    }

    private fun loadDeliveryDetailsData() {
        autoDispose(
            interactor.loadDeliveryDetailsData(taskIds?.firstOrNull())
                .applySchedulers()
                .map {
                    val customerField = it.task.customerInfo
                    // Assigned inside map as a side effect so it is set before handleSuccess reads
                    // it for the header and totals.
                    deliveryDetails = DeliveryDetailsModel(
                        orderId = it.task.orderId,
                        driver = it.driver,
                        orderItemDetails = it.orderItemDetails,
                        tripId = it.tripId,
                        taskId = listOf(it.task.id),
                        customerName = customerField?.fullName,
                        customerAddress = customerField?.fullAddress,
                        contactNumber = it.task.contactNumber,
                        task = it.task
                    )

                    return@map it
                }
                .flattenAsObservable { it.orderItemDetails.orderItemList }
                .toMultimap { it.productType }
                .flatMap { types: Map<OrderItemType, Collection<OrderItemViewModel>> ->
                    Single.just(
                        TreeMap(
                            types
                        )
                    )
                }
                .subscribe(
                    {
                        handleSuccess(it)
                    },
                    { e ->
                        logger.printErrorLog(TAG, e, "Error on loading delivery details")
                    }
                )
        )
    }

    private fun loadDeliveryDetailsDataForChaining(taskId: List<String>, tripId: String?) {
        autoDispose(
            interactor.loadDeliveryDetailsDataForChaining(taskId, tripId, requestIdentifiers)
                .applySchedulers()
                .subscribe(this::handleSuccessForChaining, { throwable ->
                    logger.printErrorLog(TAG, throwable, "Error on loading delivery details")
                })
        )
    }

    private fun handleSuccessForChaining(chainDeliveryOrderDetails: ChainDeliveryOrderDetails) {
        // Only driver, items, trip id and task ids are set here; customer fields and task keep
        // whatever defaults DeliveryDetailsModel gives them.
        deliveryDetails = DeliveryDetailsModel(
            driver = chainDeliveryOrderDetails.driver,
            orderItemDetails = chainDeliveryOrderDetails.orderItemDetails,
            tripId = chainDeliveryOrderDetails.tripId,
            taskId = chainDeliveryOrderDetails.taskIds
        )
        // groupBy keeps store names in the order they first appear in the item list.
        val groupedOrderItems =
            chainDeliveryOrderDetails.orderItemDetails.orderItemList.groupBy { it.storeName }
        orderItemsByStoreNameMap = groupedOrderItems
        setupLayout(chainDeliveryOrderDetails.orderItemDetails)
    }

    private fun setupLayout(orderItemDetails: OrderItemDetails) {
        // Chips are built before the list, and the first list holds every item, which matches the
        // preselected "all" chip.
        setupStoreNameSelectorView(orderItemDetails.orderItemList)
        showOrderDetailsListView(prepareListForChaining(orderItemDetails.orderItemList))
    }

    private fun handleSuccess(orderDetailsMap: TreeMap<OrderItemType, Collection<OrderItemViewModel>>) {
        // Both setup calls read deliveryDetails, which the map step assigned earlier in the same
        // chain.
        setupLayoutAccordingToDriverType()
        setupSearchViewOrderInfo()

        val listItems = prepareList(orderDetailsMap)

        if (listItems.isEmpty()) {
            view?.showNoContentView()
        } else {
            view?.updateOrderDetailsAdapter(listItems)
        }
    }

    /**
     * Every item becomes one row, and all rows of a type share one header instance; the header
     * count comes from getItemsQuantity, not from the number of rows.
     */
    private fun prepareList(orderDetailsMap: TreeMap<OrderItemType, Collection<OrderItemViewModel>>): ArrayList<AbstractFlexibleItem<*>> {
        val listItems = arrayListOf<AbstractFlexibleItem<*>>()
        // Flags are read once per build and passed to every row.
        val isHeavyOrderEnabled = featureFlagProvider.isHeavyOrderEnabled
        val isBillableWeightEnabled = featureFlagProvider.isBillableWeightEnabled

        orderDetailsMap.forEach { (orderItemType, orderDetails) ->
            val headerItem = OrderDetailsHeaderItem(
                productType = orderItemType.getStringResId(),
                productTypeCount = orderDetails.getItemsQuantity()
            )

            orderDetails.forEach {
                listItems.add(
                    OrderDetailsItem(
                        it,
                        headerItem,
                        isHeavyOrderEnabled,
                        isBillableWeightEnabled
                    )
                )
            }
        }
        return listItems
    }

    private fun prepareListForChaining(orderItemList: List<OrderItemViewModel>): ArrayList<AbstractFlexibleItem<*>> {
        val outputList: ArrayList<AbstractFlexibleItem<*>> = arrayListOf()
        val isHeavyOrderEnabled = featureFlagProvider.isHeavyOrderEnabled
        val isBillableWeightEnabled = featureFlagProvider.isBillableWeightEnabled
        // The items are grouped here rather than by the caller; TreeMap sorts the product types,
        // and items within a type keep their list order.
        val map = TreeMap(orderItemList.groupBy { it.productType })
        for ((key, value) in map) {
            val headerItem = OrderDetailsHeaderItem(
                productType = key.getStringResId(),
                productTypeCount = value.getItemsQuantity()
            )
            value.forEach {
                val orderDetails = OrderDetailsItem(
                    it,
                    headerItem,
                    isHeavyOrderEnabled,
                    isBillableWeightEnabled
                )
                outputList.add(orderDetails)
            }
        }
        return outputList
    }

    private fun setupLayoutAccordingToDriverType() {
        // A freelancer gets the customer header only when showHeader is true; any other driver
        // gets the associate header, and only if the task is non-null.
        if (deliveryDetails.driver.isSparkFreelancer) {
            if (showHeader) {
                val customerName = deliveryDetails.customerName
                val customerAddress = deliveryDetails.customerAddress
                val orderId = deliveryDetails.orderId
                val quantity = deliveryDetails.orderItemDetails.orderTotalQuantity

                view?.setupCustomerInfo(customerName, customerAddress, quantity, orderId)
            } else {
                view?.hideHeader()
            }
        } else {
            val task = deliveryDetails.task
            task?.let {
                view?.fillAssociateHeader(it)
            }
        }
    }

    private fun setupSearchViewOrderInfo() {
        val orderItemDetails = deliveryDetails.orderItemDetails
        view?.showOrderInfo(orderItemDetails.orderTotalValue, orderItemDetails.orderTotalQuantity)
    }

    /**
     * Each published chip title re-filters the list; a stream error is logged and ends the
     * subscription.
     */
    private fun setupStoreNameSelectorObserver() {
        autoDispose(
            filterOptionSelectorObserver.subscribe({ storeName ->
                handleFilterOption(storeName)
            }, {
                logger.printErrorLog(TAG, it, "storeNameSelectorObserver failed")
            })
        )
    }

    // Store chips are only shown when the items come from more than one store
    private fun setupStoreNameSelectorView(orderItemList: List<OrderItemViewModel>) {
        // Example: items from stores S1, S1, S2 give two keys, so the chips are "all" (3), S1 (2)
        // and S2 (1); with a single store no chips are shown. Chip quantities count list entries,
        // not summed item quantities.
        orderItemList.groupBy { it.storeName }.takeIf { it.keys.size > 1 }
            ?.let { filterMap ->

                val keys = filterMap.keys.toList()

                val chipsList = arrayListOf<ClickableChipsContainerView.CategoryChipModel>()

                // The "all" chip comes first and is preselected; like the store chips, it
                // publishes its title to the same subject.
                chipsList.add(
                    CategoryChipModel(
                        title = resourceWrapper.allCategoriesLabel,
                        quantity = orderItemList.size,
                        publisher = filterOptionSelectorObserver,
                        isPreSelected = true
                    )
                )

                keys.forEach { storeName ->
                    filterMap[storeName].orEmpty().let { orderDetailsList ->
                        if (shouldAddStoreNameChip(storeName, orderDetailsList)) {
                            chipsList.add(
                                CategoryChipModel(
                                    title = storeName,
                                    quantity = orderDetailsList.size,
                                    publisher = filterOptionSelectorObserver
                                )
                            )
                        }
                    }
                }

                view?.showStoreNameSelectorView(chipsConfig = ClickableChipsContainerView.ChipsConfig(chipsList))
            }
    }

    private fun handleFilterOption(storeName: String) {
        // The tapped chip is identified by its title, so the "all" label is compared as a string.
        val orderItemList = if (storeName == resourceWrapper.allCategoriesLabel)
            deliveryDetails.orderItemDetails.orderItemList
        else {
            // An unknown store, or a map not yet filled, gives an empty list, which leads to the
            // no-content view.
            orderItemsByStoreNameMap?.get(storeName).orEmpty()
        }

        showOrderDetailsListView(prepareListForChaining(orderItemList))
    }

    private fun showOrderDetailsListView(listItems: ArrayList<AbstractFlexibleItem<*>>) {
        // An empty list shows the placeholder view instead of an empty adapter.
        if (listItems.isEmpty()) {
            view?.showNoContentView()
        } else {
            view?.updateOrderDetailsAdapter(listItems)
        }
    }

    private fun shouldAddStoreNameChip(
        storeName: String,
        orderDetailsList: List<OrderItemViewModel>
    ) =
        storeName.isNotBlank() && orderDetailsList.isNotEmpty()

    // Substituted items count with the quantities of their substitutes
    private fun Collection<OrderItemViewModel>.getItemsQuantity(): Int =
        this.fold(0) { x, y ->
            return@fold if (y.hasSubstitutedItems())
                // Example: an item of quantity 2 whose substitutes have quantities 1 and 3 counts
                // 4, and a plain item of quantity 5 counts 5, for a total of 9; null
                // substitutedLines add 0.
                x + (y.substitutedLines?.sumBy { it.quantity } ?: 0)
            else
                x + y.quantity
        }

    /**
     * True only when the chaining model is off.
     */
    fun checkIfNeedToUpdateNavigateIcon() = !featureFlagProvider.isChainingTripModelEnabled

    /**
     * Chips publish the selected title here; a PublishSubject delivers only to current
     * subscribers, which is why loadData subscribes before the chips exist.
     */
    val filterOptionSelectorObserver = PublishSubject.create<String>()

    companion object {
        // Log tag used by every error log in this presenter.
        private const val TAG = "DeliveryDetailsOrderDetailsPresenter"
    }
}
