package com.miroro.sparkdriver.data.model.comms

/**
 * The comms service's answer for a customer: the masked channels (SMS, phone) the driver reaches
 * the customer through.
 */
data class CommsContactInfo(
    val channels: List<CommsChannel> = emptyList()
)

data class CommsChannel(
    val channelType: ChannelType? = null,
    val proxyContact: String? = null
)

enum class ChannelType {
    SMS,
    PHONE
}
