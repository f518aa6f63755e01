/*
 * Serializable holder for a customer's first and last name.
 */
package com.miroro.sparkdriver.data.model

import java.io.Serializable

data class BilledCustomer(
    val firstName: String?,
    val lastName: String?
) : Serializable {
    val fullName: String
        get() = String.format("%s %s", firstName.orEmpty(), lastName.orEmpty()).trim()
}
