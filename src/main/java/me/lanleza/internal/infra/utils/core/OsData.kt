/*
 * Read-only set of device, operating system, network and locale facts, all exposed as strings
 * except the integer API level.
 */
package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

@Keep
interface OsData : DiProvidable {
    val apiLevel: Int
    val model: String
    val manufacturer: String
    val deviceDescription: String
    val osType: String
    val osVersion: String
    val carrierName: String
    val connectionType: String
    val userCountryByNetwork: String
    val locale: String
}
