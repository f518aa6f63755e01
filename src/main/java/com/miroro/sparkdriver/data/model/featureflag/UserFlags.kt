package com.miroro.sparkdriver.data.model.featureflag

import java.io.Serializable

/**
 * Which account actions the sign-in screen offers.
 */
data class UserFlags(
    val signUp: Boolean = false,
    val forgotPassword: Boolean = false
) : Serializable
