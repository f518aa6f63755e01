/*
 * Holds the options for the help screen: which cards to show, the reject action, the
 * order-not-ready settings, the context category and the trip's help data.
 */
package com.miroro.sparkdriver.features.help.uiModel

import android.os.Parcel
import android.os.Parcelable
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.features.help.data.HelpTripMetaData
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpScreenUIModel(
    val shouldShowPartnerContactCard: Boolean = false,
    val shouldShowCancelTripCard: Boolean = false,
    val rejectActionType: RejectActionType = RejectActionType.REJECT_TYPE_NONE,
    val shouldCheckDeliveryArea: Boolean = false,
    val orderNotReadyEnabled: Boolean = false,
    val orderNotReadyWaitTimer: Int = Int.MIN_VALUE,
    val contextAwareCategory: ContextAwareCategory? = ContextAwareCategory.USING_THE_APP,
    val helpTripMetaData: HelpTripMetaData? = null
): Parcelable
