package com.miroro.voice.utils

/**
 * The list of message type expected from the backend and acknowledgements.
 */
internal enum class ConverseWebsocketMessageType(val ackType: ConverseWebsocketMessageAckType?) {
    GET_MESSAGES(ConverseWebsocketMessageAckType.GET_MESSAGES_ACK),
    USER_MESSAGE_REPLY(ConverseWebsocketMessageAckType.REPLY_ACK),
    GET_MESSAGES_CONTINUED(null),
    ERROR(null),
    ACK(null),
    MESSAGE_SEND_FAILED(null);

    companion object {
        /**
         * Returns null for unknown type names and for types that need no acknowledgement.
         */
        fun getAckType(messageType: String?) =
            entries.find { it.name == messageType }?.ackType?.name
    }
}
