/*
 * Turns a raw websocket text frame into one of three response models. It first reads the frame's
 * type field with org.json and matches it to a ConverseWebsocketMessageType constant. That
 * constant picks which model Moshi decodes the whole frame into. Any failure along the way is
 * logged and yields null.
 */
package com.miroro.voice.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.miroro.voice.model.ConverseWebsocketErrorMessageResponse
import com.miroro.voice.model.ConverseWebsocketGenericResponse
import com.miroro.voice.model.ConverseWebsocketReceiveMessageResponse
import com.miroro.voice.model.ConverseWebsocketSendMessageAckResponse
import org.json.JSONObject

const val TYPE = "type"
/**
 * Built once and shared by every parse call.
 */
private val webSocketMoshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

fun parseMessageReceivedFromWebsocket(message: String): ConverseWebsocketGenericResponse? {
    return try {
        // Uppercasing lets "ack" match ACK. A missing type field or an unknown name throws and
        // ends in the catch.
        val type = ConverseWebsocketMessageType.valueOf(JSONObject(message).getString(TYPE).uppercase())
        // This when is used as an expression, so every enum constant must have a branch here.
        when (type) {
            ConverseWebsocketMessageType.ERROR ->
                webSocketMoshi.adapter(
                    ConverseWebsocketErrorMessageResponse::class.java,
                ).fromJson(message)
            ConverseWebsocketMessageType.GET_MESSAGES,
            ConverseWebsocketMessageType.GET_MESSAGES_CONTINUED,
            ConverseWebsocketMessageType.USER_MESSAGE_REPLY ->
                webSocketMoshi.adapter(
                    ConverseWebsocketReceiveMessageResponse::class.java,
                ).fromJson(message)
            ConverseWebsocketMessageType.ACK,
            ConverseWebsocketMessageType.MESSAGE_SEND_FAILED ->
                webSocketMoshi.adapter(
                    ConverseWebsocketSendMessageAckResponse::class.java,
                ).fromJson(message)
        }
    } catch (e: Exception) {
        LogUtils.d(
            "ConverseWebsocket",
            "Exception occurred while parsing: ${e.message}"
        )

        null // Parsing failed for this type
    }
}
