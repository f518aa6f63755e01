/*
 * Builds the StopDetailsUiModel card for an access-point pickup stop. The access point supplies
 * the name and a flattened address, and the wrapper supplies the time text, labels and navigate
 * icon. The two observers are passed straight through as the contact and navigate button handlers.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.extensions.addIfNotNull
import com.miroro.sparkdriver.extensions.contactCustomerImageRes
import com.miroro.sparkdriver.extensions.formatDisplayTimeStamp
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import io.reactivex.subjects.PublishSubject

class AccessPointPickupMapper(
    private val resourceWrapper: PickupChecklistResourceWrapper,
) {
    private fun getAddress(address: Address): String {
        val lines = buildList {
            addIfNotNull(address.line1)
            addIfNotNull(address.line2)
            // This entry comes from a string template, so it is never null, and a null city, state
            // or zip prints as "null". joinToString separates entries with ", ". For example, "1
            // Main St", "Apt 2" and Springfield/IL/62701 give "1 Main St, Apt 2, \nSpringfield,
            // IL, 62701".
            addIfNotNull("\n${address.city}, ${address.state}, ${address.zip}")
        }
        return lines.joinToString()
    }

    /**
     * The stop's formatted timestamp is passed through the wrapper to produce the pickup time
     * label.
     */
    private fun getStartTime(time: String): String =
        resourceWrapper.getStopPickupTime(time)

    fun getAccessPointPickupModel(
        stop: Stop,
        contactObserver: PublishSubject<String>,
        navigateObserver: PublishSubject<String>,
    ) =
        StopDetailsUiModel(
            null,
            title2 = stop.accessPoint.name,
            subtitle = getAddress(stop.accessPoint.address),
            subtitle2 = getStartTime(stop.formatDisplayTimeStamp()),
            showFirstButton = true,
            actionId = stop.stopId,
            firstButtonObserver = contactObserver,
            firstButtonRes = stop.contactCustomerImageRes,
            firstButtonLabel = resourceWrapper.getContact(),
            secondButtonRes = resourceWrapper.getNavigateIcon(),
            secondButtonLabel = resourceWrapper.getNavigate(),
            showSecondButton = stop.isCustomerPickUp(),
            secondButtonObserver = navigateObserver
        )
}
