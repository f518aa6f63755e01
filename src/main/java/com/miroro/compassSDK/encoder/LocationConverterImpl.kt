/*
 * Converts location data to and from text laid out as store/[x,y#x,y]/version, with each number
 * passed through the base-60 helpers. Encoding builds that string and then applies
 * base64StrEncoding. Decoding applies base64StrDecoding, then parses the pieces and returns null
 * if any part is malformed.
 */
package com.miroro.compassSDK.encoder

import com.miroro.compassSDK.encoder.model.LocationComData
import com.miroro.compassSDK.encoder.model.LocationConverter
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.types.UnitType
import com.miroro.compassSDK.util.BaseConversion.base64StrDecoding
import com.miroro.compassSDK.util.BaseConversion.base64StrEncoding
import com.miroro.compassSDK.util.BaseConversion.intBase10ConvertToBase60
import com.miroro.compassSDK.util.BaseConversion.intConvertFromBase60
import kotlin.math.roundToInt

internal class LocationConverterImpl : LocationConverter {
    val TAG = "LOCATIONCONVERTER"

    override fun encodeMessage(locationData: LocationComData):String{
        val stringEncoding = createStringEncoding( locationData)
        return base64StrEncoding(stringEncoding)
    }

    override fun decodeMessage(outMsg: String): LocationComData? {
        val base64Msg = base64StrDecoding(outMsg)
        return decodeToLocationData(base64Msg)
    }

    fun decodeToLocationData(base64Msg: String): LocationComData? {
        // Exactly three parts are expected: store, bracketed coordinates and version; any other
        // count yields null.
        val result = base64Msg.split("/".toRegex()).toTypedArray()

        if(result.size != 3)
            return null

        val store = intConvertFromBase60(result[0])
        val version = intConvertFromBase60(result[2])
        val coordinateList = mutableListOf<CoordinateImpl>()
        // The coordinate part must be at least two characters long; substring then drops its first
        // and last characters, which are taken to be the brackets.
        if(result[1].length < 2)
            return null
        val setsOfCoordinate = result[1].substring(1, result[1].length-1).split("#".toRegex()).toTypedArray()
        if(store==null||version==null)
            return null
        for(set in setsOfCoordinate){
            val coordinate = set.split(",".toRegex()).toTypedArray()
            val x = coordinate.firstOrNull()?.let { intConvertFromBase60(it)  }
            val y = coordinate.lastOrNull()?.let { intConvertFromBase60(it) }
            // Each pair needs exactly two fields that both parse; one bad pair rejects the whole
            // message, so "a,b,c" gives null.
            if(coordinate.size != 2|| x == null || y == null)
                return null
            // Decoded coordinates are whole numbers, with z set to 0 and the unit set to INCHES.
            coordinateList.add(CoordinateImpl(x.toDouble(), y.toDouble(), 0.0, UnitType.INCHES))
        }
        return LocationComData(store, coordinateList, version)
    }

    fun createStringEncoding(locationData: LocationComData): String {
        var stringEncoding = "${intBase10ConvertToBase60(locationData.store)}/["
        locationData.coordinates.forEachIndexed { index, coordinate ->
            stringEncoding += "${intBase10ConvertToBase60(coordinate.x.roundToInt())},${intBase10ConvertToBase60(coordinate.y.roundToInt())}"
            // '#' goes only between pairs, never after the last one.
            if(index+1<locationData.coordinates.size){
                stringEncoding += "#"
            }
        }
        stringEncoding += "]/"
        stringEncoding += intBase10ConvertToBase60(locationData.version)
        return stringEncoding
    }
}
