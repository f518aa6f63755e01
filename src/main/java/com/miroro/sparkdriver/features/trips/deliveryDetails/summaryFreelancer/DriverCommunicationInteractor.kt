/*
 * Fetches the proxy phone and SMS numbers for a contact and packages them as a ContactInfo,
 * logging the request, the result and any error to TripAnalyticsManager. Both overloads pick the
 * first SMS channel and the first PHONE channel from the returned channel list, falling back to
 * the caller's default number for calls. The task/trip overload reads from TaskRepository and then
 * adds the tenant name from the current trip. The comms-only overload reads from
 * TaskDetailRepository and takes the tenant name from its caller.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.data.model.comms.ChannelType
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import io.reactivex.Single

class DriverCommunicationInteractor(
    private val taskRepository: TaskRepository,
    private val taskDetailRepository: TaskDetailRepository,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val currentTripInteractor: CurrentTripInteractor
) {
    /**
     * The request is logged before the repository call is made, and the result is logged inside
     * map, once per emitted contact response.
     */
    fun getContactInformation(
        commsId: String,
        taskId: String?,
        tripId: String?,
        defaultNumber: String,
        tripTemplateType: TripTemplateType = TripTemplateType.DELIVERY
    ): Single<ContactInfo> {
        tripAnalyticsManager.logContactInfoRequested(commsId, taskId, tripId, tripTemplateType)
        return taskRepository.contactInfo(commsId)
            .map {
                tripAnalyticsManager.logContactInfoResult(it, commsId, taskId, tripId, tripTemplateType)
                // Only the first SMS channel counts; if there is none, smsNumber becomes an empty
                // string rather than null.
                val sms = it.channels.firstOrNull { channel -> channel.channelType == ChannelType.SMS }
                val smsNumber = sms?.proxyContact.orEmpty()

                // If the channels list doesn't include a Phone channel,
                // fall back to the one we have passed in as defaultNumber
                val callNumber = it.channels
                    .firstOrNull { channel -> channel.channelType == ChannelType.PHONE }
                    ?.proxyContact
                    ?: defaultNumber
                // A null taskId becomes the literal "NotApplicable". The tenant name is left at
                // ContactInfo's default here and filled in by the flatMap below.
                ContactInfo(associateId = taskId ?: "NotApplicable", tripId = tripId, phoneNumber = callNumber, smsNumber = smsNumber)
            }
            .flatMap { contactInfo ->
                currentTripInteractor.getCurrentTrip().map {
                    // Takes the tenant name from the current trip's delivery start point, so it
                    // reflects the active trip rather than taskId or tripId.
                    contactInfo.copy(
                        tenantName = it.deliveryStartPoint.tenantDetails.name
                    )
                }.onErrorReturn {
                    // A failed current-trip lookup still yields the contact info without a tenant
                    // name, so such errors never reach the doOnError logger below; only repository
                    // or mapping errors do.
                    contactInfo
                }
            }
            .doOnError { tripAnalyticsManager.logContactInfoError(taskId ?: "NotApplicable", it, tripId, tripTemplateType) }
    }
    /**
     * This overload has no task or trip, so commsId doubles as the associate id and tripId is
     * fixed to "NotApplicable". It does no current-trip lookup: tenantName is copied through as
     * given, even when null.
     */
    fun getContactInformation(
        commsId: String,
        defaultNumber: String,
        tenantName: String?,
        tripTemplateType: TripTemplateType = TripTemplateType.DELIVERY
    ):  Single<ContactInfo> {
        // commsId is passed in both the comms and task positions, and the template type is not
        // logged here, though it is logged on error.
        tripAnalyticsManager.logContactInfoRequested(commsId, commsId)
        return taskDetailRepository.getCommscontactInfo(commsId)
            .map {
                tripAnalyticsManager.logContactInfoResult(it, commsId, commsId)
                val sms = it.channels.firstOrNull { channel -> channel.channelType == ChannelType.SMS }
                val smsNumber = sms?.proxyContact.orEmpty()

                // If the channels list doesn't include a Phone channel,
                // fall back to the one we have passed in as defaultNumber
                val callNumber = it.channels
                    .firstOrNull { channel -> channel.channelType == ChannelType.PHONE }
                    ?.proxyContact ?: defaultNumber
                ContactInfo(
                    associateId =  commsId,
                    tripId = "NotApplicable",
                    phoneNumber = callNumber,
                    smsNumber = smsNumber,
                    tenantName = tenantName
                )
            }
            .doOnError { tripAnalyticsManager.logContactInfoError(commsId, it, tripTemplateType = tripTemplateType) }
    }
}
