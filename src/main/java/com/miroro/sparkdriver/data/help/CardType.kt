/*
 * Enumerates nine card kinds; NONE is an ordinary member, so callers must check for it themselves.
 */
package com.miroro.sparkdriver.data.help

enum class CardType {
    NONE,
    CANCEL_TRIP,
    CANCEL_TRIP_DROP_ABUSE,
    CONTACT_SUPPORT_CALL,
    CONTACT_SUPPORT_CHAT,
    CONTACT_SUPPORT_CHAT_RESUME,
    CONTACT_SUPPORT_UNAVAILABLE,
    RESOURCE_CENTER,
    REPORT_AN_ISSUE
}
