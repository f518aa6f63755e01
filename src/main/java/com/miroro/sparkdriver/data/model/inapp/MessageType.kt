/*
 * Names two message kinds, PUSH and UNDEFINED, as an enum.
 */
package com.miroro.sparkdriver.data.model.inapp

enum class MessageType {
    PUSH, UNDEFINED
}
