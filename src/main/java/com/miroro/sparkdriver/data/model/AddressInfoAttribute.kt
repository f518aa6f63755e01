/*
 * Pairs an optional address type with an optional access code, serializable.
 */
package com.miroro.sparkdriver.data.model

import java.io.Serializable

data class AddressInfoAttribute (
        val addressType: AddressType?,
        val accessCode: String?
) : Serializable
