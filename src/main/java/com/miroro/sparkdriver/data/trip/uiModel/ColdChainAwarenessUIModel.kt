/*
 * Holds the cold-chain state for a trip screen: an optional expiry detail, an enabled flag and an
 * orange-alert flag, plus an optional subject that publishes an alert model when the info icon is
 * tapped.
 */
package com.miroro.sparkdriver.data.trip.uiModel

import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import io.reactivex.subjects.PublishSubject

data class ColdChainAwarenessUIModel(
    val coldChainExpiryDetail: ColdChainExpiryDetail? = null,
    val isColdChainAwarenessEnabled: Boolean = false,
    val alertInOrange: Boolean = false,
    val coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>? = null,
)
