package com.miroro.inStoreMaps

import android.os.Handler
import android.webkit.JavascriptInterface
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.miroro.inStoreMaps.model.ClickedPin
import com.miroro.inStoreMaps.model.DeviceBridgeMessage
import com.miroro.inStoreMaps.model.LongPressed
import com.miroro.inStoreMaps.model.LongPressedPayLoad
import com.miroro.inStoreMaps.model.MapDataLoadedMessage
import com.miroro.inStoreMaps.model.MapDataReadyMessage
import com.miroro.inStoreMaps.model.MapDataReadyPayload
import com.miroro.inStoreMaps.model.NotificationMessage
import com.miroro.inStoreMaps.model.NotificationPayload
import com.miroro.inStoreMaps.model.POIData
import com.miroro.inStoreMaps.model.SelectedMapArea
import com.miroro.inStoreMaps.model.request.PinsRenderedMessage

/**
 * Pass into a WebView.addJavascriptInterface() as the javascript-native bridge.
 * Messages from the javascript are parsed and forwarded to the [MessageReceiver] through the [Handler].
 */
class DeviceBridge(private val handler: Handler,
                            private val messageReceiver: MessageReceiver) {

    /**
     * POIData.Status values are read through POIData.StatusAdapter. Other types use Moshi's
     * built-in adapters.
     */
    private var moshi = Moshi.Builder()
        .add(POIData.Status::class.java, POIData.StatusAdapter())
        .build()


    /**
     * Current Runnable, removed from the handler by [stopProcessingMessages]
     */
    internal var currentRunnable: Runnable? = null

    /**
     * Flag indicating whether we should process messages
     * Note: We volitile this variable to ensure that we don't call post when its false
     */
    @Volatile
    internal var isOpen = true

    /**
     * These callbacks are only called from runnables posted to the handler, never directly from
     * the JavaScript worker thread. onMapDataReady may receive null when the payload is absent.
     */
    interface MessageReceiver {
        fun onMapDataReady(mapData: MapDataReadyPayload?)
        fun onPinClicked(clickedPin: ClickedPin?)
        fun onPinCleared()
        fun onMapLongPressed(coordPayLoad: LongPressedPayLoad?)
        fun onMapLoaded(numberOfFloors: Int)
        fun onNotification(notificationPayload: NotificationPayload?)
        fun onPOIDataResult(poiData: POIData?)
        fun onPinsRendered(selectedMapArea: SelectedMapArea)
    }

    /**
     * Stops [DeviceBridge] from processing future messages
     */
    fun stopProcessingMessages() {
        // Cleared first so later processMessage calls return false instead of posting.
        isOpen = false
        // remove the current callback from the queue
        currentRunnable?.let {
            // This only drops the runnable if it is still queued. One that is already running
            // finishes.
            handler.removeCallbacks(it)
        }
        // Say goodbye to the current runnable
        currentRunnable = null
    }

    /**
     * The getters below throw on malformed JSON. They return null when the message or its payload
     * is absent.
     */
    internal fun getMapData(message: String): MapDataReadyPayload? {
        val adapter: JsonAdapter<MapDataReadyMessage> = moshi.adapter(MapDataReadyMessage::class.java)
        return adapter.fromJson(message)?.payload
    }

    internal fun getNotificationMessage(message: String): NotificationPayload? {
        val adapter: JsonAdapter<NotificationMessage> = moshi.adapter(NotificationMessage::class.java)
        return adapter.fromJson(message)?.payload
    }

    internal fun getSelectedMapArea(message: String): SelectedMapArea? {
        val adapter: JsonAdapter<PinsRenderedMessage> = moshi.adapter(PinsRenderedMessage::class.java)
        return adapter.fromJson(message)?.payload
    }

    internal fun getLongPressed(message: String): LongPressedPayLoad? {
        val adapter: JsonAdapter<LongPressed> = moshi.adapter(LongPressed::class.java)
        return adapter.fromJson(message)?.payload
    }

    /**
     * The whole message is parsed as ClickedPin, with no payload envelope unwrapped.
     */
    internal fun getClickedPin(message: String): ClickedPin? {
        val adapter = moshi.adapter(ClickedPin::class.java)
        val clickedPin = adapter.fromJson(message)
        return clickedPin
    }

    /**
     * This runs inside the posted runnable, so a parse exception here is raised on the handler
     * thread, outside the try in processMessage.
     */
    internal fun getNumberOfFloors(message: String): Int {
        val adapter: JsonAdapter<MapDataLoadedMessage> = moshi.adapter(MapDataLoadedMessage::class.java)
        val mapPayload = adapter.fromJson(message)?.payload
        // If the MapPayload is not null return the size of the floors otherwise return one;
        return if (mapPayload !=null) {
            mapPayload.floors.size
        } else {
            1
        }
    }

    /**
     * The message itself is the POIData, with no payload envelope.
     */
    internal fun getPOIData(message: String): POIData? {
        val adapter: JsonAdapter<POIData> = moshi.adapter(POIData::class.java)
        return adapter.fromJson(message)
    }




    /**
     * This is the method triggered by the javascript running in the [WebView]
     * when a message is sent from the javascript. Used by [Android WebView]
     *(https://developer.android.com/reference/android/webkit/WebView.html#addJavascriptInterface(java.lang.Object, java.lang.String)}
     * This method is triggered from a worker thread, and thus the work is posted onto the handler
     * to ensure it's all performed on a single thread.
     *
     */
    @JavascriptInterface
    fun postMessage(message: String?): Boolean {
        // Null or empty input returns false without any parsing.
        return if (!message.isNullOrEmpty()) {
            val adapter = moshi.adapter(DeviceBridgeMessage::class.java)
            // A parse failure returns false from postMessage itself, not only from this try
            // expression.
            val jsMessage = try {
                adapter.fromJson(message)
            } catch (e: Exception) {
                e.toString()
                return false
            }
            // A missing or empty type also gives false. The full raw message is passed on so each
            // branch can parse its own shape.
            with(jsMessage?.type) {
                if (this !=null && this.isNotEmpty()) {
                    processMessage(this, message)
                } else {
                    false
                }
            }
        } else {
            false
        }
    }

    /**
     * Returns true only when a runnable was built and posted while open. Unknown types, null
     * payloads, ignored types and parse errors all return false.
     */
    internal fun processMessage(type: String, message: String): Boolean {
        try {
            // Most branches parse here on the calling thread, so a null or failed parse means
            // nothing is posted. MAP_LOADED and MAP_DATA_READY parse later, inside their
            // runnables.
            currentRunnable = when (type) {
                TYPE_MAP_LOADED -> Runnable {
                    messageReceiver.onMapLoaded(getNumberOfFloors(message))
                }
                TYPE_NOTIFICATION -> {
                    getNotificationMessage(message)?.let { notifyMessage ->
                        Runnable {
                            messageReceiver.onNotification(notifyMessage)
                        }
                    }
                }
                TYPE_MAP_DATA_READY -> Runnable {
                    messageReceiver.onMapDataReady(getMapData(message))
                }
                // These types are accepted but ignored. No runnable is built, so false is
                // returned.
                TYPE_AISLE_DATA_READY -> null
                TYPE_POI_CLICKED -> null
                TYPE_PIN_CLICKED -> {
                    getClickedPin(message)?.let { clickedPin ->
                        Runnable {
                            messageReceiver.onPinClicked(clickedPin)
                        }
                    }
                }
                TYPE_PINS_RENDERED -> {
                    getSelectedMapArea(message)?.let { selectedMapArea ->
                        Runnable {
                            messageReceiver.onPinsRendered(selectedMapArea)
                        }
                    }
                }
                // This uses the same callback as PINS_RENDERED. Both payloads are read as
                // SelectedMapArea.
                TYPE_PINS_XY_RENDERED -> {
                    getSelectedMapArea(message)?.let { selectedMapArea ->
                        Runnable {
                            messageReceiver.onPinsRendered(selectedMapArea)
                        }
                    }
                }
                TYPE_PIN_SELECTION_CLEARED -> Runnable {
                    messageReceiver.onPinCleared()
                }
                TYPE_POI_DATA_RESULT -> {
                    getPOIData(message)?.let { poiData ->
                        Runnable {
                            messageReceiver.onPOIDataResult(poiData)
                        }
                    }
                }
                TYPE_COORDINATE_SPACE_DISCOVERY_TAP -> {
                    getLongPressed(message)?.let { longPressed ->
                        Runnable {
                            messageReceiver.onMapLongPressed(longPressed)
                        }
                    }
                }
                else -> throw IllegalArgumentException("Unknown type")
            }
        } catch ( e: Throwable) {
            e.localizedMessage
            // When the when-expression throws, the assignment never happens. Without this reset,
            // the previous message's runnable would be posted again.
            currentRunnable = null
        }

        // isOpen is checked after parsing, so a stop that happens during parsing still prevents
        // this post. It is checked again when the runnable runs, so queued work is skipped once
        // stopped.
        val runnable = currentRunnable?.let { posted -> Runnable { if (isOpen) posted.run() } }
        currentRunnable = runnable
        if (isOpen && runnable !=null) {
            handler.post(runnable)
            return true
        } else {
            return false
        }
    }

    companion object {
        internal val TAG = "DeviceBridge"
        private const val TYPE_MAP_LOADED = "MAP_LOADED"
        private const val TYPE_NOTIFICATION = "NOTIFICATION"
        private const val TYPE_MAP_DATA_READY = "MAP_DATA_READY"
        private const val TYPE_POI_CLICKED = "POI_CLICKED"
        private const val TYPE_PIN_CLICKED = "PIN_CLICKED"
        private const val TYPE_PINS_RENDERED = "PINS_RENDERED"
        private const val TYPE_PIN_SELECTION_CLEARED = "PIN_SELECTION_CLEARED"
        private const val TYPE_AISLE_DATA_READY = "AISLE_DATA_READY"
        private const val TYPE_PINS_XY_RENDERED = "PINS_XY_RENDERED"
        /**
         * This matches the string POI_DATA_REQUESTED, not the constant's name.
         */
        private const val TYPE_POI_DATA_RESULT = "POI_DATA_REQUESTED"
        private const val TYPE_COORDINATE_SPACE_DISCOVERY_TAP = "COORDINATE_SPACE_DISCOVERY_TAP"
    }
}
