package com.miroro.sparkdriver.data.model.login

import com.miroro.sparkdriver.data.model.User

/**
 * A guest (picker) signed in, as the sign-in service answers it: a User (tokens, validity, name)
 * kept as the current user, turned into a Driver by DriverInteractor.
 */
data class GuestUser(
    val driverUserId: String,
    val driverUUID: String,
    val emailId: String? = null,
    val phoneNo: String? = null
) : User()
