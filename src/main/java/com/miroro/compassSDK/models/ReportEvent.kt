/*
 * One event: a Long timestamp with a type and message string.
 */
package com.miroro.compassSDK.models

data class ReportEvent (val eventTime: Long, val eventType: String, val eventMessage: String)
