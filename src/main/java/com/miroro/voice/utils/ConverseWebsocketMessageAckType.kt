package com.miroro.voice.utils

/**
 * The acknowledgement type expected for available message types.
 */
enum class ConverseWebsocketMessageAckType {
    /**
     * Names are sent as strings, so renaming an entry changes the wire value.
     */
    REPLY_ACK, GET_MESSAGES_ACK
}
