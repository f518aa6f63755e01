/*
 * Bundles the current password, replacement password and login ID into one Serializable request
 * value.
 */
package com.miroro.sparkdriver.data.model.change_password

import java.io.Serializable

data class ChangePasswordRequest(
    private val oldPassword: String,
    private val passwordToReset: String,
    private val loginId: String
) : Serializable
