/*
 * Names the two service kinds: converse and chat.
 */
package com.miroro.voice.utils

enum class ServiceType {
    CONVERSE,
    CHAT
}
