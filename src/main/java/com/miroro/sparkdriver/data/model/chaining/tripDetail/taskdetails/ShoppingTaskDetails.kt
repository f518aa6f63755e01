/*
 * Holds a shopping task's raw status text, which defaults to NOT_STARTED, and its shop time in
 * minutes.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails

import java.io.Serializable

data class ShoppingTaskDetails(
        val status: String =  "NOT_STARTED",
        val shopTimeInMin: Int
) : Serializable
