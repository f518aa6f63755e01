package com.miroro.sparkdriver.data.model.login

/**
 * A guest (picker) signed in, as the sign-in service answers it; turned into a Driver by
 * DriverInteractor.
 */
data class GuestUser(
    val driverUserId: String,
    val driverUUID: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val emailId: String? = null,
    val phoneNo: String? = null
)
