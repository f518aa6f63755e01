/*
 * Groups a task, its list header and optional base display settings into one order row, with
 * RxJava PublishSubjects that emit clicks on the items label, the alcohol licence info and the
 * cold chain expiry icon.
 */
package com.miroro.sparkdriver.data.trip.uiModel

import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.TaskListHeader

import io.reactivex.subjects.PublishSubject

data class OrderItemUIModel(
    val task: Task,
    val header: TaskListHeader,
    val itemsLabelClickObserver: PublishSubject<Task>,
    val alcoholLicenseInfoObserver: PublishSubject<Unit>?,
    val orderItemBaseUIModel: OrderItemBaseUIModel?,
    val coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>? = null,
)
