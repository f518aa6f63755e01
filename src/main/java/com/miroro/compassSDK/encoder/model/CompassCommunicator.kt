/*
 * Contract for turning location data into a message string and back.
 */
package com.miroro.compassSDK.encoder.model

interface CompassCommunicator {
    fun translateTo(data: LocationComData): String

    fun translateFrom(outMsg: String): LocationComData?

}
