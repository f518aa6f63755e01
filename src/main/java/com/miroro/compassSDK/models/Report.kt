/*
 * Bundles a user, device and store number with their list of events.
 */
package com.miroro.compassSDK.models

data class Report (val userID: String, val deviceID: String, val store: Int, val events: List<ReportEvent>)
