/*
 * Chooses between CanadaModule and AppModule for each screen. When CanadaModule.isAvailable
 * confirms that the tenant matches and the screen class loads, the Canada Intent or Fragment is
 * used; otherwise AppModule's is used. The check runs on every call, so a module installed
 * mid-session is picked up by the next request. Chain offer and chain trip details never consult
 * CanadaModule and always go to AppModule.
 */
package com.miroro.sparkdriver.modules

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Trip

class AppModuleRouter(
    private val appModule: AppModule,
    private val canadaModule: CanadaModule
) {

    /**
     * The isAvailable check must come first: CanadaModule builds its Intent from a class loaded by
     * name, and that throws when the class is absent.
     */
    fun getTripDetailsAvailableActivity(context: Context, availableOffer: AvailableOffer, driver: Driver): Intent {
        return if (canadaModule.isAvailable(context, CanadaModule.TRIP_DETAILS_AVAILABLE))
            canadaModule.getTripDetailsAvailableActivity(context, availableOffer, driver)
        else
            appModule.getTripDetailsAvailableActivity(context, availableOffer, driver)
    }

    fun getTripDetailsAvailableActivity(context: Context, chainOfferModel: ChainOfferModel, driver: Driver): Intent =
        appModule.getTripDetailsAvailableActivity(context, chainOfferModel, driver)

    fun getChainTripDetailsHomeActivity(
        context: Context,
        tripId: String,
        anyTripInProgress: Boolean,
        canStartTrip: Boolean
    ): Intent =
        appModule.getChainTripDetailsHomeActivity(context, tripId, anyTripInProgress, canStartTrip)

    fun getCompletedTripDetailsIntent(context: Context, tripExternalId: String): Intent {
        return if (canadaModule.isAvailable(context, CanadaModule.TRIP_DETAILS_COMPLETED))
            canadaModule.getCompletedTripDetailsIntent(context, tripExternalId)
        else
            appModule.getCompletedTripDetailsIntent(context, tripExternalId)
    }

    /**
     * The fragment and its tag use the same MY_METRICS check, so both come from the same module.
     */
    fun getMyMetricsFragment(context: Context): Fragment {
        return if (canadaModule.isAvailable(context, CanadaModule.MY_METRICS))
            canadaModule.getMyMetricsFragment()
        else
            appModule.getMyMetricsFragment()
    }

    fun getMyMetricsFragmentTag(context: Context): String {
        return if (canadaModule.isAvailable(context, CanadaModule.MY_METRICS))
            canadaModule.getMyMetricsFragmentTag()
        else
            appModule.getMyMetricsFragmentTag()
    }

    /**
     * Same pattern keyed on TRIP_DETAILS_HOME; the Canada Intent carries the full Trip, Driver and
     * both flags as extras.
     */
    fun getTripDetailsHomeActivity(
        context: Context,
        trip: Trip,
        anyTripInProgress: Boolean,
        canStartTrip: Boolean,
        driver: Driver
    ): Intent = if (canadaModule.isAvailable(context, CanadaModule.TRIP_DETAILS_HOME))
        canadaModule.getTripDetailsHomeActivity(context, trip, anyTripInProgress, canStartTrip, driver)
    else
        appModule.getTripDetailsHomeActivity(context, trip, anyTripInProgress, canStartTrip, driver)
}
