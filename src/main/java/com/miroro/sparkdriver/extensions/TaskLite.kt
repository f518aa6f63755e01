package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.PaymentType
import com.miroro.sparkdriver.data.model.TaskLite

/**
 * A missing restrictionInfo counts as no restriction, and the same holds for the pharmacy and
 * ID-scan checks below.
 */
fun TaskLite.containsAlcohol(): Boolean {
    return restrictionInfo?.containAlcohol ?: false
}

fun TaskLite.containsPharmacy(): Boolean {
    return restrictionInfo?.containPharmacy ?: false
}

fun TaskLite.deliveryPaymentRequired(): Boolean {
    // Compares the stored string against the enum constant's name. A null billingInfo or payment
    // type gives false.
    return billingInfo?.paymentType == PaymentType.PAY_ON_DELIVERY.name
}

/**
 * Returns the address type from the customer's address attributes. If it is missing or
 * [AddressType.NONE], falls back to the address type of the first guided delivery instruction.
 * If neither exists, defaults to [AddressType.NONE].
 */
fun TaskLite.getAddressType(): AddressType {
    val addressType = customerInfo?.addressInfo?.attributes?.addressType
    val guidedInstructions = customerInfo?.addressInfo?.miscAttributes?.guidedDeliveryInstructions
        ?.firstOrNull()?.addressType

    // The guided instruction is used only when the customer's type is absent or NONE. With no
    // guided instruction, the result is NONE.
    return if ((addressType == null || addressType == AddressType.NONE) && guidedInstructions != null) {
        guidedInstructions
    } else {
        addressType ?: AddressType.NONE
    }
}

fun TaskLite.isScanEnabled(): Boolean {
    return restrictionInfo?.idScanEnabled ?: false
}
