/*
 * Wraps a location converter to turn location data into a message string and back. It caps the
 * encoded length and reports decode failures instead of throwing them.
 */
package com.miroro.compassSDK.encoder

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.AnalyticsHelper
import com.miroro.compassSDK.encoder.model.CompassCommunicator
import com.miroro.compassSDK.encoder.model.LocationComData
import com.miroro.compassSDK.encoder.model.LocationConverter
import com.miroro.compassSDK.pin.CommonCompassErrors

class CompassCommunicatorImpl : CompassCommunicator {
    /**
     * Defaults to the built-in converter; the second constructor replaces it.
     */
    private var locationConverter: LocationConverter = LocationConverterImpl()

    constructor()

    constructor(converter: LocationConverter) {
        locationConverter = converter
    }

    override fun translateTo(data: LocationComData): String {
        val encodedMsg = locationConverter.encodeMessage(data)
        // An encoding over 200 characters is never returned; the caller gets the fixed marker
        // string instead.
        if(encodedMsg.length>200) {
            //return keyword for EncodingOverFlow
            return "EncodingOverFlow"
        }
        return encodedMsg
    }

    override fun translateFrom(outMsg: String): LocationComData? {
        var toLocationComData : LocationComData?
        try {
            toLocationComData = locationConverter.decodeMessage(outMsg)
        }catch (e:Exception){
            InternalCompassData.updateCompassStatusListenerOnError(CommonCompassErrors.DECODING_ERROR)
            AnalyticsHelper.trackExceptionErrors(context = "decodeLocation", error = e.message?:"unknown exception message")
            toLocationComData = null
        }
        return toLocationComData
    }
}
