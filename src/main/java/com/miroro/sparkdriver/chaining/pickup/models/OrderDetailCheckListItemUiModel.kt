/*
 * Describes one order row inside a checklist step, with identifiers, item count text and a divider
 * style.
 */
package com.miroro.sparkdriver.chaining.pickup.models

import com.miroro.sparkdriver.data.model.LoadedLocationType
import io.reactivex.subjects.PublishSubject

/**
 * loadedLocation may be null; taps go through a subject emitting String values.
 */
data class OrderDetailCheckListItemUiModel(

    val customerName: String,
    val orderNumber: String,
    val osn: String,
    val loadedLocation: LoadedLocationType?,
    val itemCountText: String,
    val isItemClickEnabled: Boolean,
    val itemClickObserver: PublishSubject<String>,
    val itemId: String,
    val dividerType: DividerType
)
