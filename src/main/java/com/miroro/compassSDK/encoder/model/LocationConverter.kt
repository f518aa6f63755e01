/*
 * Contract for encoding location data to a string and decoding it back.
 */
package com.miroro.compassSDK.encoder.model

interface LocationConverter {
    fun encodeMessage(locationData: LocationComData):String
    fun decodeMessage(outMsg:String):LocationComData?
}
