/*
 * Wraps a HomeChainingTripLiteResponse consumer as a function object, passing each trip-lite
 * result straight to onTripLiteFetched without changes.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse

internal class FetchHomeTripLiteListDataCallback(private val onTripLiteFetched: (HomeChainingTripLiteResponse) -> Unit):
        (HomeChainingTripLiteResponse) -> Unit{

    override fun invoke(result: HomeChainingTripLiteResponse) {
        onTripLiteFetched.invoke(result)
    }

}
