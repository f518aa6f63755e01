/*
 * View contract for the identity inquiry screen: the presenter asks it to launch the inquiry, then
 * reports the outcome through the complete, declined or dismissed callback.
 */
package com.miroro.sparkdriver.features.idVerification.persona

import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Fields

interface IPersonaView {

    fun launchPersonaInquiryFlow(templateId: String, environment: Environment, fields: Fields, referenceId: String)

    fun onCompleteFlow(inquiryData: DriverInquiryData, inquiryId: String, startTimeInUTC: String)

    fun onDeclinedFlow()

    fun onDismissedFlow()

}
