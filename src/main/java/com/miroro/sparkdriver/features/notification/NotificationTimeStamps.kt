/*
 * Holds three nullable Long timings, one per delivery leg named by the fields; nothing here
 * computes them.
 */
package com.miroro.sparkdriver.features.notification

data class NotificationTimeStamps(val timeToArriveFromAOSToDevice: Long?,
                                  val timeToArriveFromPushServerToDevice: Long?,
                                  val timeToArriveFromAOSToPushServer: Long?)
