/*
 * Loads a task's order items, groups them by product type into a sorted map, flattens that map
 * into one list and hands it to the view. The view also receives two subjects, which report
 * checklist selections and image zoom taps back to this presenter. initialize stores the task id,
 * subscribes to both subjects, then loads data through the chaining or non-chaining interactor
 * call, chosen by a feature flag. Failures and empty results both show the no-content view and
 * enable the confirm pickup button.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.OrderItemType
import com.miroro.sparkdriver.data.model.common.DefaultNetworkException
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel

import io.reactivex.Single

import java.util.ArrayList
import java.util.TreeMap

import io.reactivex.subjects.PublishSubject

class PickupItemChecklistPresenter(
    private val interactor: DeliveryDetailsOrderDetailsInteractor,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<IPickupOrderItemCheckListView>() {

    private var taskId: String? = null
    /**
     * Passed to the adapter; each emission carries the full current selection, not a single
     * toggled item.
     */
    val checkReturnItemObserver: PublishSubject<List<OrderItemViewModel>> by lazy { PublishSubject.create() }
    val zoomImageClickObserver: PublishSubject<String> by lazy { PublishSubject.create() }
    private var orderLines: List<OrderItemViewModel> = emptyList()

    /**
     * Compares counts only, e.g. 3 loaded lines and 3 selected gives true.
     */
    private fun areAllItemsSelected(selectedOrderLineItems: List<OrderItemViewModel>) =
        orderLines.size == selectedOrderLineItems.size

    /**
     * Network exceptions get their own message and any other error a generic one. Either way the
     * empty state follows, so pickup can still be confirmed.
     */
    private fun handleFailure(t: Throwable) {
        if (t is DefaultNetworkException) {
            view?.showNetworkError()
        } else
            view?.showError()

        updatedUIForEmptyOrderLines()
    }

    private fun handleSuccess(orderDetailsMap: TreeMap<OrderItemType, Collection<OrderItemViewModel>>) {
        // Replacing orderLines here keeps later selection checks measured against the latest load.
        orderLines = prepareList(orderDetailsMap)
        if (orderLines.isNullOrEmpty()) {
            updatedUIForEmptyOrderLines()
        } else {
            view?.updateOrderDetailsAdapter(orderLines, checkReturnItemObserver, zoomImageClickObserver)
        }
    }

    private fun loadData() {
        if (featureFlagProvider.isChainingTripModelEnabled)
            loadDeliveryDetailsDataForChaining()
        else loadDeliveryDetailsData()
    }

    /**
     * Passes taskId even when it is null, unlike the chaining path.
     */
    private fun loadDeliveryDetailsData() {
        // Groups the order items by product type into a sorted map
        interactor.loadDeliveryDetailsData(taskId)
                .applySchedulers()
                .flattenAsObservable { details -> details.orderItemDetails.orderItemList }
                .toMultimap { item -> item.productType }
                .flatMap { map -> Single.just(TreeMap<OrderItemType, Collection<OrderItemViewModel>>(map)) }
                .subscribe({ this.handleSuccess(it) }, { this.handleFailure(it) })
                .autoDispose()
    }

    private fun loadDeliveryDetailsDataForChaining() {
        // With a null taskId nothing is loaded and the view is left untouched.
        taskId?.let {
            interactor.loadDeliveryDetailsDataForChainingWithCurrentStop(it)
                .applySchedulers()
                .flattenAsObservable { details -> details.orderItemDetails.orderItemList }
                .toMultimap { item -> item.productType }
                .flatMap { map -> Single.just(TreeMap<OrderItemType, Collection<OrderItemViewModel>>(map)) }
                .subscribe({ this.handleSuccess(it) }, { this.handleFailure(it) })
                .autoDispose()
        }
    }

    /**
     * Items come out in TreeMap key order, so each product type's items sit together, in the order
     * the stream delivered them.
     */
    private fun prepareList(orderDetailsMap: TreeMap<OrderItemType, Collection<OrderItemViewModel>>): ArrayList<OrderItemViewModel> {
        val list = ArrayList<OrderItemViewModel>()
        orderDetailsMap.values.iterator().forEach { orderItems -> orderItems.forEach { list.add(it) } }
        return list
    }

    /**
     * PublishSubject drops events sent before subscription, so this must run before the adapter is
     * given the subjects.
     */
    private fun setupReturnItemChecklistObserver() {
        checkReturnItemObserver
                .subscribe({ item ->
                    view?.updateSelectedReturnItems(item, areAllItemsSelected(item))
                })
                .autoDispose()

        zoomImageClickObserver
                .subscribe {
                    view?.zoomImage(it)
                }
                .autoDispose()
    }

    private fun updatedUIForEmptyOrderLines() {
        view?.showNoContentView()
        // With nothing to check, confirming is allowed straight away.
        view?.enableConfirmPickupButton()
    }

    fun initialize(taskId: String?) {
        this.taskId = taskId
        // Each call adds further subscriptions to both subjects, so the view would get each event
        // once per call.
        setupReturnItemChecklistObserver()
        loadData()
    }
}
