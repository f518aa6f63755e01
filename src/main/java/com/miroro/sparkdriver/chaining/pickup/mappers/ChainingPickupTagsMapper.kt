/*
 * Produces the address-type tag for a pickup stop. It is a one-element list from
 * AddressType.getByValue only when the stop is a customer pickup with a non-empty access-point
 * addressType. Otherwise the list is null and the tag is disabled.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import com.miroro.sparkdriver.features.tripTags.TagsProvider

class ChainingPickupTagsMapper {
    fun getTags(stop: Stop): TagsProvider {
        val isIconVisibilityForAddressLocation = stop.isCustomerPickUp() && stop.accessPoint.addressType.isNotNullOrEmpty()

        return TagsProvider(
            addressTypeList = if (isIconVisibilityForAddressLocation) listOf(AddressType.getByValue(stop.accessPoint.addressType)) else null,
            isAddressTypeTagEnabled = isIconVisibilityForAddressLocation,
        )
    }
}
