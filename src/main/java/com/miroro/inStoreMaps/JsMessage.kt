/*
 * Builds JavaScript statement strings that carry JSON requests to the map page. Each public method
 * fills a request model, serializes it with the shared Moshi instance, and passes the JSON to
 * createSendMessageFunction, which wraps it in a sendMessage('...') call. The pin methods map
 * their inputs to RenderPin.Pin entries and all go through the private
 * createRenderPinsRequestedMessage, which differs only by request type. The rotation and blue-dot
 * requests convert their values before serializing them.
 */
package com.miroro.inStoreMaps

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.pin.AislePin
import com.miroro.inStoreMaps.model.PinOptions
import com.miroro.inStoreMaps.model.PinType
import com.miroro.inStoreMaps.model.request.BlueDotPosition
import com.miroro.inStoreMaps.model.request.ChangeFloorLevel
import com.miroro.inStoreMaps.model.request.ChangeZoomLevel
import com.miroro.inStoreMaps.model.request.GetAisleData
import com.miroro.inStoreMaps.model.request.GetMapData
import com.miroro.inStoreMaps.model.request.GetPOIData
import com.miroro.inStoreMaps.model.request.PointOfInterest
import com.miroro.inStoreMaps.model.request.RenderPin
import com.miroro.inStoreMaps.model.request.SetCoordinateSpaceDiscoveryState
import com.miroro.inStoreMaps.model.request.UserRotation

/**
 * Provides methods to convert between Kotlin and Json requests
 */
object JsMessage {
    const val TAG = "Jsmessage"

    /**
     * A request for POI data based on the name, typeId, and store id
     */
    fun createPOIDataRequest(poi: PointOfInterest, storeId: Int): String {
        val adapter = moshi.adapter(GetPOIData::class.java)
        // The Payload takes its arguments in the order type id, store id, name, which differs from
        // the order in the KDoc.
        val payload = GetPOIData.Payload(poi.typeId, storeId, poi.name)
        return createSendMessageFunction(adapter.toJson(GetPOIData(payload = payload)))
    }

    fun createRotationRequest(angle: Double): String {
        val adapter = moshi.adapter(UserRotation::class.java)
        // The angle is converted first, so the payload holds the converted angle rather than the
        // caller's value.
        return createSendMessageFunction(adapter.toJson(UserRotation(payload = UserRotation.Payload(convertToInstoreAngle(angle)))))
    }

    fun createBlueDotRequest(coordinateImpl: CoordinateImpl, accuracy: Double): String {
        val adapter = moshi.adapter(BlueDotPosition::class.java)
        // The coordinate is sent unchanged. Only the accuracy is capped before it is serialized.
        return createSendMessageFunction(adapter.toJson(
            BlueDotPosition(payload = BlueDotPosition.Payload(
                coordinateImpl.x,
                coordinateImpl.y, lanlezaToInstoreAccuracy(accuracy)))))
    }

    fun createMapDataRequestMessage(): String {
        val adapter = moshi.adapter(GetMapData::class.java)
        // The request has no caller data, so a default-built GetMapData gives the whole message
        // body.
        val adapterJson =  adapter.toJson(GetMapData())
        return createSendMessageFunction(adapterJson)
    }

    fun createAisleDataRequestMessage(): String {
        val adapter = moshi.adapter(GetAisleData::class.java)
        val adapterJson =  adapter.toJson(GetAisleData())
        return createSendMessageFunction(adapterJson)
    }

    fun createToggleCoordinateSpaceDiscoveryRequest(isCoordinateSpaceDiscoveryEnabled: Boolean): String {
        val adapter = moshi.adapter(SetCoordinateSpaceDiscoveryState::class.java)
        return createSendMessageFunction(adapter.toJson(
                SetCoordinateSpaceDiscoveryState(
                        payload =
                        SetCoordinateSpaceDiscoveryState.Payload(
                                enabled = isCoordinateSpaceDiscoveryEnabled))))
    }


    fun createMapFloorRequestMessage(floor: Int): String {
        val adapter = moshi.adapter(ChangeFloorLevel::class.java)
        val floorChange = ChangeFloorLevel(payload = ChangeFloorLevel.Payload(floor))
        return createSendMessageFunction(adapter.toJson(floorChange))
    }

    fun createZoomLevelChangedMessage(scale: Float): String {
        val adapter = moshi.adapter(ChangeZoomLevel::class.java)
        val zoom = ChangeZoomLevel(payload = ChangeZoomLevel.Payload(scale))
        return createSendMessageFunction(adapter.toJson(zoom))
    }


    /**
     * This method and createAlterRenderedPinsRequested build identical pin lists and differ only
     * in the request type they send.
     */
    fun createRenderPinsRequestedMessage(optionsCollection: Collection<PinOptions>): String {
        val pins = optionsCollection.map {
            // This sends the enum constant's name, or null when the option has no type.
            val type = it.type?.name
            RenderPin.Pin(type, it.zone, it.aisle, it.section, it.grouped, it.isSelected, id = it.id)
        }
        return createRenderPinsRequestedMessage(pins, RenderPin.RenderPinRequestType.RENDER_PINS_REQUESTED)
    }

    fun createAlterRenderedPinsRequested(optionsCollection: Collection<PinOptions>): String {
        val pins = optionsCollection.map {
            val type = it.type?.name
            RenderPin.Pin(type, it.zone, it.aisle, it.section, it.grouped, it.isSelected, id = it.id)
        }
        return createRenderPinsRequestedMessage(pins, RenderPin.RenderPinRequestType.ALTER_RENDERED_PINS_REQUESTED)
    }

    fun createRenderAisleLocationPinsRequestedMessage(aisle: List<AislePin>): String {
        val pins = aisle.map {
            // This uses the type property of PinType, not the enum name as the PinOptions mapping
            // does.
            val type = PinType.AISLE_SECTION.type
            // Every aisle pin is sent ungrouped, selected and without an id.
            RenderPin.Pin(type, it.zone, it.aisle, it.section, false, true, null)
        }
        return createRenderPinsRequestedMessage(pins, RenderPin.RenderPinRequestType.RENDER_PINS_REQUESTED)
    }

    fun createRenderXYLocationPinsRequestedMessage(pinsList: List<CoordinateImpl>): String {
        val pins = pinsList.map {
            // XY pins carry only coordinates, and their zone, aisle, section, grouping, selection
            // and id are all null.
            RenderPin.Pin("RENDER_XY_LOCATION_PINS", null, null, null, null, null, null, x = it.x, y = it.y )
        }
        return createRenderPinsRequestedMessage(pins, RenderPin.RenderPinRequestType.RENDER_XY_LOCATION_PINS)
    }

    private fun createRenderPinsRequestedMessage(list: List<RenderPin.Pin>, requestType: RenderPin.RenderPinRequestType): String {
        val adapter = moshi.adapter(RenderPin::class.java)
        val renderPinsRequestMessageObj = RenderPin(requestType, RenderPin.Payload(list))
        val requestMessage = adapter.toJson(renderPinsRequestMessageObj)
        return createSendMessageFunction(requestMessage)
    }

    /**
     * Converts from Lanleza clockwise rotations based on y-axis of 0 to a counterclockwise
     * rotation such that 0 is the x-axis.
     */
    private fun convertToInstoreAngle(angle: Double): Double {
        // The result is not wrapped into any range. For example, 30 becomes 60, 90 becomes 0 and
        // 180 becomes -90.
        return 90 - angle
    }


    /**
     * The accuracy is capped at 16.0. For example, 5.0 stays 5.0 and 20.0 becomes 16.0. A NaN
     * input fails the comparison and also returns 16.0.
     */
    private fun lanlezaToInstoreAccuracy(accuracy: Double): Double {
        if (accuracy < 16.0) {
            return accuracy
        } else  return  16.0
    }


    /**
     * KotlinJsonAdapterFactory lets Moshi serialize the Kotlin request classes through reflection,
     * including their default parameter values.
     */
    private var moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * The JSON is placed inside a single-quoted string literal, so it must be escaped before it
     * goes in.
     */
    private const val FUNCTION_SEND_MESSAGE = "sendMessage('%s');"

    private fun createSendMessageFunction(message: String): String {
        // Backslashes are doubled before quotes are escaped. If the order were reversed, the
        // backslash added before each quote would be doubled too and the quote would end the
        // literal. For example, a'b becomes a\'b. The JSON is a format argument rather than the
        // format string, so any % signs in it pass through unchanged.
        return String.format(FUNCTION_SEND_MESSAGE, message.replace("\\", "\\\\").replace("'", "\\'"))
    }
}
