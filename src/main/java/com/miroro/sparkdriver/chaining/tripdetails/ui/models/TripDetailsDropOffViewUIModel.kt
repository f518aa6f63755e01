/*
 * Carries the display values for one drop-off entry in trip details, plus PublishSubjects through
 * which the view reports taps: item-label taps arrive as ItemClickData and, when the subject is
 * supplied, alcohol-license taps arrive as Unit. The icon can come from iconRes, which must be a
 * drawable resource id, or from iconUrl.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import androidx.annotation.DrawableRes
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.tripDetails.ItemClickData
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import io.reactivex.subjects.PublishSubject


/**
 * As a data class, its equals, hashCode and copy cover every property, including the subjects and
 * tagsProvider; iconRes and iconUrl both default to null, so a row can have no icon.
 */
data class TripDetailsDropOffViewUIModel(
    val lineType: TripDetailsLineType,
    @DrawableRes val iconRes: Int? = null,
    val iconUrl: String? = null,
    val itemsLabelClickObserver: PublishSubject<ItemClickData>,
    val alcoholLicenseInfoClickObserver: PublishSubject<Unit>? = null,
    val timeInfoLabel: String,
    val timeInfoValue: String,
    val userInfoLabel: String,
    val userInfoValue: String,
    val tagsProvider: TagsProvider,
    val itemQuantity: String?,
    val isPickerFlow: Boolean  = false,
    val isOrderLineEnabled: Boolean,
    val distance: String? = null,
    val taskIds: List<String>,
    val orderId: String? = null,
    val showPlaceNameInBold: Boolean = false,
    val tripPaymentRequired: Boolean = false,
    val dynamicBatched: Boolean = false,
    val tripId: String,
    val timeStamp: String? = null,
    val requestIdentifiers: List<TaskInfoItem>? = null,
)
