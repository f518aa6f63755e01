/*
 * Routes the driver's proof-of-delivery choice to the view and runs the photo save.
 */
package com.miroro.sparkdriver.features.trips.proofofdelivery

import android.net.Uri
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.util.LogMessagesUtil

class ChooseTakePicturePresenter
constructor(
    private val chooseTakePictureInteractor: ChooseTakePictureInteractor
) : LifecyclePresenter<IChooseTakePictureView>() {

    // With no view attached, this does nothing.
    fun pictureDelivery() = view?.navigateToPhotoProofOfDelivery()

    fun noPictureDelivery() = view?.navigateToUserSignature()

    // doFinally sends the view to the signature screen after success and after failure alike; a
    // failed save is only logged.
    fun saveProofOfDelivery(trip: Trip, task: Task, photoUri: Uri) {
        chooseTakePictureInteractor.saveProofOfDelivery(trip, task, photoUri)
            .applySchedulers()
            .doFinally { view?.navigateToUserSignature() }
            .subscribe({
            }, {
                LogMessagesUtil.printErrorLog("ChooseTakePicturePresenter", it)
            }).autoDispose()
    }
}
