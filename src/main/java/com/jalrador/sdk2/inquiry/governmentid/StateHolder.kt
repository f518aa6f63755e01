/*
 * Exposes a government ID step's state through a read-only state property.
 */
package com.jalrador.sdk2.inquiry.governmentid

internal interface StateHolder {
    val state: GovernmentIdState
}
