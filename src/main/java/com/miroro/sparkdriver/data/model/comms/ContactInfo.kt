package com.miroro.sparkdriver.data.model.comms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The numbers the driver calls or texts a customer on (from the comms service, else the task's own
 * number), for the task of associateId, with the store's tenant name when known.
 */
@Parcelize
data class ContactInfo(
    val associateId: String,
    val tripId: String?,
    val phoneNumber: String,
    val smsNumber: String,
    val tenantName: String? = null,
    val orderId: String = ""
) : Parcelable
