/*
 * Contract shared by AppModule and CanadaModule: each method builds the Intent or Fragment for one
 * screen, so AppModuleRouter can pick either implementation per screen with the same arguments.
 */
package com.miroro.sparkdriver.modules

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Trip

interface IModuleRoute {
    fun getTripDetailsAvailableActivity(context: Context, availableOffer: AvailableOffer, driver: Driver): Intent
    fun getChainTripDetailsHomeActivity(context: Context, tripId: String, anyTripInProgress: Boolean, canStartTrip: Boolean): Intent
    fun getCompletedTripDetailsIntent(context: Context, tripExternalId: String): Intent
    fun getMyMetricsFragment(): Fragment
    fun getMyMetricsFragmentTag(): String
    /**
     * Unlike getChainTripDetailsHomeActivity, this takes a full Trip and a Driver rather than just
     * a trip id.
     */
    fun getTripDetailsHomeActivity(context: Context, trip: Trip, anyTripInProgress: Boolean, canStartTrip: Boolean, driver: Driver): Intent
}
