/*
 * Parcelable bundle of driver details for ID verification; every field has a default, so it can be
 * built with no arguments.
 */
package com.miroro.sparkdriver.features.idVerification.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverInquiryData(
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNo: String? = null,
    val market: String? = null,
    val driverUUID: String = "",
    val email: String = "",
    val flowType: IdFlowType = UnknownIdFlowType
) : Parcelable
