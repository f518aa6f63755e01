/*
 * Maps a TripPickReadyStatus to its localized trip-details order status text through the given
 * Context. The when has no else branch, so it must cover every value of TripPickReadyStatus, and a
 * new value fails to compile until it gets a branch with its own string.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.Context
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus

fun TripPickReadyStatus.getString(context: Context) =
        when (this) {
            TripPickReadyStatus.READY -> {
                context.getString(R.string.trip_details_order_status_ready)
            }
            TripPickReadyStatus.NOT_STARTED -> {
                context.getString(R.string.trip_details_order_status_not_started)
            }
            TripPickReadyStatus.LOADING -> {
                context.getString(R.string.trip_details_order_status_loading)
            }
            TripPickReadyStatus.DISABLED -> {
                context.getString(R.string.trip_details_order_status_disabled)
            }
            TripPickReadyStatus.GETTING_READY -> {
                context.getString(R.string.trip_details_order_status_getting_ready)
            }
            TripPickReadyStatus.ERROR -> {
                context.getString(R.string.trip_details_order_status_error)
            }
        }
