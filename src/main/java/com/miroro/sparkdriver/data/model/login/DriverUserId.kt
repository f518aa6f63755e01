package com.miroro.sparkdriver.data.model.login

/**
 * The body of a login type question: which driver is signing in.
 */
data class DriverUserId(
    val driverUserId: String
)
