/*
 * Supplies the Canada screens by reflection: each target class is loaded by name under
 * com.miroro.sparkdriver.canada, and nothing here refers to those classes directly. Callers must
 * get a true result from isAvailable before calling any builder method, because the builders load
 * the class directly and throw if it is missing. Intents carry their data as extras under fixed
 * string keys.
 */
package com.miroro.sparkdriver.modules

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Trip

class CanadaModule : IModuleRoute {
    companion object {
        private const val MODULE = "canada"
        private const val PACKAGE = "com.miroro.sparkdriver"
        const val TRIP_DETAILS_HOME = "CaTripDetailsHomeActivity"
        const val TRIP_DETAILS_AVAILABLE = "CaTripDetailsAvailableActivity"
        const val TRIP_DETAILS_COMPLETED = "CaTripDetailsCompletedActivity"
        const val MY_METRICS = "features.trips.myMetrics.CaMyMetricsFragment"
    }

    private fun getMarket(): String = "ca"

    private fun classFromName(activity: String): Class<*> {
        // Names resolve under "com.miroro.sparkdriver.canada". For example, MY_METRICS gives
        // com.miroro.sparkdriver.canada.features.trips.myMetrics.CaMyMetricsFragment.
        return Class.forName("$PACKAGE.$MODULE.$activity")
    }

    /**
     * Class.forName throws when the class can't be loaded, for example while the module is not
     * installed; the catch turns that into false.
     */
    private fun isScreenAvailable(activity: String): Boolean {
        return try {
            classFromName(activity) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Both conditions must hold: the CANADA_MODULE_TENANT string resource has to equal "ca", and
     * the named class has to load. The market comparison runs first, so no class lookup happens
     * for other tenants.
     */
    fun isAvailable(context: Context, activity: String): Boolean =
        getMarket() == context.getString(R.string.CANADA_MODULE_TENANT) && isScreenAvailable(activity)

    override fun getTripDetailsAvailableActivity(context: Context, availableOffer: AvailableOffer, driver: Driver): Intent =
        Intent(context, classFromName(TRIP_DETAILS_AVAILABLE)).apply {
            // The extra keys are plain strings, and the target activity must read the same keys.
            putExtra("TripDetailsActivity.INTENT_OFFER_EXTRA", availableOffer)
            putExtra("TripDetailsActivity.INTENT_DRIVER_EXTRA", driver)
        }

    override fun getChainTripDetailsHomeActivity(
        context: Context,
        tripId: String,
        anyTripInProgress: Boolean,
        canStartTrip: Boolean
    ): Intent {
        TODO()
    }

    override fun getCompletedTripDetailsIntent(context: Context, tripExternalId: String): Intent =
        Intent(context, classFromName(TRIP_DETAILS_COMPLETED)).apply {
            putExtra("TripDetailsActivity.INTENT_TRIP_EXTERNAL_ID_EXTRA", tripExternalId)
        }

    override fun getMyMetricsFragment(): Fragment {
        // Creates the fragment through its no-argument constructor; the cast fails if the loaded
        // class is not a Fragment.
        return classFromName(MY_METRICS).newInstance() as Fragment
    }

    override fun getTripDetailsHomeActivity(
        context: Context,
        trip: Trip,
        anyTripInProgress: Boolean,
        canStartTrip: Boolean,
        driver: Driver
    ): Intent = Intent(context, classFromName(TRIP_DETAILS_HOME)).apply {
        putExtra("TripDetailsActivity.INTENT_TRIP_EXTRA", trip)
        putExtra("TripDetailsActivity.INTENT_DRIVER_EXTRA", driver)
        putExtra("TripDetailsActivity.INTENT_ANY_TRIP_IN_PROGRESS_EXTRA", anyTripInProgress)
        putExtra("TripDetailsActivity.INTENT_CAN_START_TRIP_EXTRA", canStartTrip)
    }

    /**
     * For MY_METRICS this yields "CaMyMetricsFragment".
     */
    override fun getMyMetricsFragmentTag(): String = classFromName(MY_METRICS).simpleName
}
