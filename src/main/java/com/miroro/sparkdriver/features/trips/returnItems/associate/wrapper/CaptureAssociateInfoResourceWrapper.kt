/*
 * Reads the return title and the return recipient title by resource id through ResourceWrapper,
 * afresh on every call.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class CaptureAssociateInfoResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    fun getReturnTitle(): String = resourceWrapper.getString(R.string.return_title)

    fun getReturnRecipientTitle(): String = resourceWrapper.getString(R.string.return_recipient_title)
}
