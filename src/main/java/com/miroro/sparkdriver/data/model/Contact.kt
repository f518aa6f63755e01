/*
 * Holds optional contact details, and Serializable lets instances pass through Java serialization.
 */
package com.miroro.sparkdriver.data.model

import java.io.Serializable

data class Contact (val email: String?, val phoneNumber: String?, val mobileOS: String?) : Serializable
