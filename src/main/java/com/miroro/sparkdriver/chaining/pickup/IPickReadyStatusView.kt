/*
 * Declares how a view shows the pick-ready status fetch while loading, on success and on failure;
 * updatePickStatus also receives the caller's CompositeDisposable.
 */
package com.miroro.sparkdriver.chaining.pickup

import com.miroro.sparkdriver.chaining.shared.model.PickupStatusUiModel
import io.reactivex.disposables.CompositeDisposable

interface IPickReadyStatusView {
    fun showPickReadyStatusProgress()

    fun hidePickReadyStatusProgress()

    fun updatePickStatus(
        pickupStatusUiModel: PickupStatusUiModel,
        compositeSubscription: CompositeDisposable
    )

    fun showFetchPickStatusError()

}
