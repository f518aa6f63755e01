/*
 * Serializable address record with an id and two optional attribute groups, all nullable.
 */
package com.miroro.sparkdriver.data.model

import java.io.Serializable

data class AddressInfo (
        val id: String?,
        val attributes: AddressInfoAttribute?,
        val miscAttributes: MiscellaneousAttribute?
) : Serializable
