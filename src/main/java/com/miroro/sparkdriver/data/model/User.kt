package com.miroro.sparkdriver.data.model

/**
 * The signed-in driver's account: what login sends and what the service answers, with the tokens
 * kept on the device.
 */
open class User() {

    constructor(username: String?, password: String?) : this() {
        this.username = username
        this.password = password
    }

    var username: String? = null
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var authToken: String = ""
    var refreshToken: String = ""

    /**
     * How long the auth token stays valid, as the login service states it.
     */
    var validity: Long = 0

    var authenticationResultMsg: String? = null
    var isAuthenticationSuccess: Boolean = false
    var isChangePassword: Boolean = false
    var isUserLocked: Boolean = false
    var isPreviousSessionExist: Boolean = false
    var isDeviceIdBlocked: Boolean = false
}
