/*
 * Lists the contact kinds a CustomerContact can hold.
 */
package com.miroro.sparkdriver.analytics

enum class ContactType {
    SMS,
    CALL,
    LEGACY_CALL
}
