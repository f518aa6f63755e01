/*
 * Packs a driver's profile values into an inquiry Fields object under fixed snake_case keys, with
 * one call building all five fields.
 */
package com.miroro.sparkdriver.features.idVerification.persona.util

import com.jalrador.sdk2.inquiry.Fields

class PersonaFieldsManager {

    fun wrapRequiredFields(
        firstName: String?,
        lastName: String?,
        phoneNo: String?,
        market: String?,
        email: String
    ): Fields {
        // A null name, phone or market becomes an empty string, so all five keys are present in
        // every result; the non-null email is passed as is.
        return Fields.Builder()
            .field(FIELD_FIRST_NAME, firstName ?: "")
            .field(FIELD_LAST_NAME, lastName ?: "")
            .field(FIELD_PHONE_NUMBER, phoneNo ?: "")
            .field(FIELD_DRIVER_MARKET_NAME, market ?: "")
            .field(FIELD_DRIVER_EMAIL, email)
            .build()
    }
}

private const val FIELD_FIRST_NAME = "name_first"
private const val FIELD_LAST_NAME = "name_last"
private const val FIELD_PHONE_NUMBER = "phone_number"
private const val FIELD_DRIVER_MARKET_NAME = "driver_market_name"
private const val FIELD_DRIVER_EMAIL = "email_address"
