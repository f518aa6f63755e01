package com.miroro.sparkdriver.chaining.shared.model

import androidx.annotation.DrawableRes
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import io.reactivex.subjects.PublishSubject

/**
 * What StopDetailsView shows for a stop: up to four lines of text and two labeled buttons (the
 * first is contact, the second navigate) that send actionId, the stop id, to their observers.
 */
data class StopDetailsUiModel(
    val title: String?,
    val title2: String?,
    val subtitle: String?,
    val subtitle2: String?,
    val showFirstButton: Boolean,
    val actionId: String,
    val firstButtonObserver: PublishSubject<String>?,
    @DrawableRes val firstButtonRes: Int?,
    val firstButtonLabel: String,
    val showSecondButton: Boolean = false,
    val secondButtonObserver: PublishSubject<String>? = null,
    @DrawableRes val secondButtonRes: Int? = null,
    val secondButtonLabel: String = "",
    val stopStatusInfo: StatusInfo? = null,
    val orderLabelInfo: OrderLabelInfo? = null
)
