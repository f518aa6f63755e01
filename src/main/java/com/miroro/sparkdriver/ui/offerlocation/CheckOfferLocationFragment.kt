/*
 * Base fragment for screens that need the last known location. It binds a presenter to the view's
 * lifecycle and forwards location requests to it. When a request fails, it logs the error, reports
 * it to analytics and opens a sheet that asks the user to enable location. The sheet calls back
 * with the caller's original success lambda, so a location obtained after enabling goes to the
 * same caller.
 */
package com.miroro.sparkdriver.ui.offerlocation

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.ui.BaseFragment
import javax.inject.Inject

abstract class CheckOfferLocationFragment<VB : ViewBinding> : BaseFragment<VB>(),
    ICheckOfferLocationView {

    @Inject
    lateinit var tripLocationPresenter: CheckOfferLocationPresenter

    @Inject
    lateinit var locationAnalyticsManager: LocationAnalyticsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle, not the fragment's, is passed in, so the presenter's binding follows
        // this view. A request made before this point has no attached view to receive errors.
        tripLocationPresenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    @SuppressLint("MissingPermission")
    fun retrieveLastLocation(position: Int, success: (Location) -> Unit) {
        logger.printLog("CheckTripLocationFragment", "retrieveLastLocation for position: $position")
        tripLocationPresenter.retrieveLastLocation(success, position)
    }

    /**
     * The analytics call passes null as its first argument, so only the error message is reported.
     */
    override fun onRetrieveLocationError(locationData: (location: Location) -> Unit, position: Int, throwable: Throwable) {
        logger.printErrorLog("CheckTripLocationFragment", throwable, "onRetrieveLocationError for position: $position")
        locationAnalyticsManager.errorOnRetrievingLastLocation(null, throwable.message)
        showDialog(EnableOfferLocationBottomSheet.newInstance { locationData(it) })
    }

}
