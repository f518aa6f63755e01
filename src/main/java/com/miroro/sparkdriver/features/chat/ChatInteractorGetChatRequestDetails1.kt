/*
 * Function object that pairs a trip id with a driver, trip id first.
 */
package com.miroro.sparkdriver.features.chat

import com.miroro.sparkdriver.data.model.Driver

private object ChatInteractorGetChatRequestDetails1: (String, Driver) -> Pair<String, Driver> {
    override fun invoke(tripId: String, driver: Driver) =
        tripId to driver
}
