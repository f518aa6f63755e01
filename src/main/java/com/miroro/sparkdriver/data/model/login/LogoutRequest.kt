package com.miroro.sparkdriver.data.model.login

/**
 * Body of the logout call: the driver whose session ends.
 */
data class LogoutRequest(
    val driverUserId: String
)
