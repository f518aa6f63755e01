/*
 * Builds the default navigation targets for the app: each method returns an Intent or Fragment for
 * a trip details or metrics screen. AppModuleRouter falls back to AppModule when the Canada module
 * is not available. For chain offers and chain trips, it uses a feature flag to choose between the
 * redesigned TripDetailsActivity and the older activities.
 */
package com.miroro.sparkdriver.modules

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity

class AppModule(private val featureFlagProvider: FeatureFlagProvider) : IModuleRoute {

    override fun getTripDetailsAvailableActivity(context: Context, availableOffer: AvailableOffer, driver: Driver): Intent =
        TripDetailsAvailableActivity.createInstance(context, availableOffer, driver)

    /**
     * Not part of IModuleRoute. The flag is read on every call, so a change takes effect for the
     * next Intent built. The redesign branch does not use the driver; only the offer is wrapped in
     * OfferLiteData.
     */
    fun getTripDetailsAvailableActivity(context: Context, chainOfferModel: ChainOfferModel, driver: Driver): Intent =
        if (featureFlagProvider.isOfferRedesignEnabled) {
            TripDetailsActivity.createInstance(context, TripDetailsPresenter.TripDetailsSource.OfferLiteData(chainOfferModel))
        } else {
            TripDetailsAvailableActivity.createInstance(context, chainOfferModel, driver)
        }

    override fun getChainTripDetailsHomeActivity(
        context: Context,
        tripId: String,
        anyTripInProgress: Boolean,
        canStartTrip: Boolean
    ): Intent =
        if (featureFlagProvider.isOfferRedesignEnabled) {
            // The redesigned screen gets only the trip id and the two flags, wrapped in
            // TripLiteData, rather than a full Trip.
            TripDetailsActivity.createInstance(context, TripDetailsPresenter.TripDetailsSource.TripLiteData(tripId, anyTripInProgress, canStartTrip))
        } else {
            TripDetailsHomeActivity.createInstance(context, tripId, anyTripInProgress, canStartTrip)
        }

    override fun getCompletedTripDetailsIntent(context: Context, tripExternalId: String): Intent =
        TripDetailsCompletedActivity.createInstance(context, tripExternalId)

    override fun getMyMetricsFragment(): Fragment = MyMetricsFragment.getFragment()

    override fun getTripDetailsHomeActivity(
        context: Context,
        trip: Trip,
        anyTripInProgress: Boolean,
        canStartTrip: Boolean,
        driver: Driver
    ): Intent =
        TripDetailsHomeActivity.createInstance(context, trip, anyTripInProgress, canStartTrip, driver)

    /**
     * A fixed tag string, whereas CanadaModule returns its fragment class's simple name.
     */
    override fun getMyMetricsFragmentTag(): String = "MyMetricsFragment"
}
