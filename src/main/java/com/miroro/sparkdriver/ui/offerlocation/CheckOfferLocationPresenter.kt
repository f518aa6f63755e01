/*
 * Fetches the last known location through `AppLocationManager` on the presenter's schedulers.
 * Results go to the caller's lambda, and errors go to the attached view.
 */
package com.miroro.sparkdriver.ui.offerlocation

import android.annotation.SuppressLint
import android.location.Location
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.tracking.AppLocationManager

class CheckOfferLocationPresenter(private val appLocationManager: AppLocationManager) :
    LifecyclePresenter<ICheckOfferLocationView>() {

    @SuppressLint("MissingPermission")
    fun retrieveLastLocation(success: (Location) -> Unit, position: Int) {
        // `autoDispose` keeps the subscription for disposal. Success calls the lambda whether or
        // not a view is attached, but an error is dropped when `getView()` is null.
        autoDispose(applySchedulers(appLocationManager.retrieveLastLocation())
            .subscribe(
                { location -> success(location) },
                { throwable -> getView()?.onRetrieveLocationError(success, position, throwable) }
            ))
    }
}
