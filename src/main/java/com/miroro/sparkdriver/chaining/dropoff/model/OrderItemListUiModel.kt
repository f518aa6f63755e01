/*
 * Groups order items under a title. showDetails is mutable, and collapseButtonObserver is a
 * subject that emits this model type.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

import io.reactivex.subjects.PublishSubject

data class OrderItemListUiModel(
    val title: String,
    val orderList: List<OrderItemUiModel>,
    var showDetails: Boolean = false,
    val collapseButtonObserver: PublishSubject<OrderItemListUiModel>
)
