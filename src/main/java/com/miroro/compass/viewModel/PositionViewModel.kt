/*
 * Connects an embedded in-store map web page with Android UI observers. Outgoing commands are
 * built as JavaScript message strings by JsMessage and pushed through _messageRequest, while the
 * page's replies arrive through the DeviceBridge.MessageReceiver and InStoreMap overrides. Scale,
 * floor, selected area, web view controller and web view size are shared state: scrolling and
 * zooming need the controller and size set first, and onMapLoaded starts a chain that asks for
 * floor, zoom level and map data. Long presses post or look up location data on a background
 * dispatcher and report the outcome through the pin cache's callback.
 */
package com.miroro.compass.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanleza.completion.SearchResult
import com.lanleza.conversion.CoordinateAdapter
import com.lanleza.data.ConverterHolder
import com.lanleza.map.MapContent
import com.lanleza.map.RotatableAccuracyPoint
import com.lanleza.map.MapHeading
import com.lanleza.map.RouteDrawable
import com.lanleza.model.FloorMap
import com.lanleza.model.PositionData
import com.lanleza.model.StoreLocation
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.android.components.lifecycle.toSingleEventLiveData
import com.miroro.compassSDK.dispatchers.WalmartDispatchers
import com.miroro.compassSDK.events.models.DisplayPinCache
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.models.PinPayLoad
import com.miroro.compassSDK.models.StoreMapZoomLevel
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.pin.AislePin
import com.miroro.compassSDK.pin.CommonCompassErrors
import com.miroro.compassSDK.pin.InternalPinsObj
import com.miroro.compassSDK.pin.Pin
import com.miroro.compassSDK.types.UnitType
import com.miroro.data.ingestion.locationIngestion.client.LocationIngestionClient
import com.miroro.data.ingestion.locationIngestion.models.EventLocation
import com.miroro.data.ingestion.locationIngestion.models.EventRoc
import com.miroro.data.source.proxyAPI.getAssetDetails.GetAssetDetails
import com.miroro.data.source.proxyAPI.getAssetDetails.models.AssetData
import com.miroro.inStoreMaps.DeviceBridge
import com.miroro.inStoreMaps.JsMessage
import com.miroro.inStoreMaps.model.ClickedPin
import com.miroro.inStoreMaps.model.CoordinatePair
import com.miroro.inStoreMaps.model.InStoreMap
import com.miroro.inStoreMaps.model.Location
import com.miroro.inStoreMaps.model.LongPressedPayLoad
import com.miroro.inStoreMaps.model.MapDataReadyPayload
import com.miroro.inStoreMaps.model.MapSize
import com.miroro.inStoreMaps.model.NotificationPayload
import com.miroro.inStoreMaps.model.POIData
import com.miroro.inStoreMaps.model.PinOptions
import com.miroro.inStoreMaps.model.PinType
import com.miroro.inStoreMaps.model.SelectedMapArea
import com.miroro.inStoreMaps.model.StoreDetails
import com.miroro.inStoreMaps.model.height
import com.miroro.inStoreMaps.model.request.PointOfInterest
import com.miroro.inStoreMaps.model.width
import com.miroro.inStoreMaps.util.InStoreMapsWebViewController
import com.miroro.inStoreMaps.util.MapConversionUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSHeading
import kotlin.math.roundToInt

/**
 * One instance is both the receiver of page callbacks and the map interface that callers drive, so
 * state written by one side (clicked pin, POI list, scale) is read by the other.
 */
class PositionViewModel(app: Application) : AndroidViewModel(app), DeviceBridge.MessageReceiver,
    InStoreMap {


    companion object {
        /**
         * Lower bound for updateZoomScale's clamp and for canZoomOut; fullZoomOut and
         * onPinsRendered zoom by MIN_SCALE / currentScale to land on it.
         */
        internal val MIN_SCALE = StoreMapZoomLevel.minScale

        /**
         * Upper bound for updateZoomScale's clamp and for canZoomIn.
         */
        internal val MAX_SCALE = StoreMapZoomLevel.maxScale

        /**
         * Starting value of currentScale, so the first onMapLoaded maps this scale to a
         * StoreMapZoomLevel.
         */
        internal val initialWebViewScale = StoreMapZoomLevel.FIRST.maxScale

        private const val ERROR_TIME_DELAY_IN_MS = 10000L
        private const val MAP_DATA_READY_RESPONSE_TIMEOUT_DELAY_IN_MS = 10000L
        /**
         * Tolerance for the canZoomIn/canZoomOut comparisons; for example, with a bound of 3.0 a
         * scale of 2.995 differs by 0.005, below 0.01, so it already counts as at the bound.
         */
        private const val SCALE_ERROR = .01f

        /**
         * Default for currentFloor before the page reports anything.
         */
        const val FIRST_FLOOR = 1
    }

    val TAG = "PositionViewModel"


    /**
     * Last payload from onMapDataReady; it becomes null if the page sends a null payload.
     */
    internal var mapData: MapDataReadyPayload? = null
    /**
     * Last collection passed to requestPins; hasProductPins reads it.
     */
    var pins: Collection<PinOptions>? = null
    /**
     * Last non-null pin reported by onPinClicked; unSelectPins builds its deselect request from
     * this pin's data.
     */
    var clickedPin: ClickedPin? = null
    /**
     * Area that scrollToSelectedArea centers on; it stays null until updatePanAndZoomToFitArea
     * accepts an area.
     */
    internal var selectedMapArea: SelectedMapArea? = null
    /**
     * Assigned only after every pin in the object has been cast to AislePin in
     * sendAislePinRequest.
     */
    var displayPinObj: InternalPinsObj? = null

    /**
     * While null, every scroll and zoom call on the controller is skipped.
     */
    private var webViewController: InStoreMapsWebViewController? = null
    /**
     * Viewport size in pixels used to center the selected area; scrollToSelectedArea does nothing
     * until it is set.
     */
    private var webViewSize: MapSize? = null

    /**
     * Single outgoing channel to the page: each value is one JavaScript message string. setValue
     * calls must run on the main thread, and postValue can merge several posts into the latest one
     * before delivery, which is why paired commands are concatenated into one string.
     */
    val _messageRequest: MutableLiveData<String> = MutableLiveData()
    /**
     * reload re-emits the current value here to make observers load the page again.
     */
    private val _storeMapUrl: MutableLiveData<String> = MutableLiveData()

    private val _aisles: MutableLiveData<List<Location>> = MutableLiveData()

    /**
     * True only when onMapLoaded reports more than one floor.
     */
    private val _areFloorButtonsVisible: MutableLiveData<Boolean> = MutableLiveData()

    val areFloorButtonsVisible: LiveData<Boolean>
        get() = _areFloorButtonsVisible

    /**
     * Receives the floor number each time a floor request is sent.
     */
    private val _aisleLevel: MutableLiveData<Int> = MutableLiveData()

    /**
     * Fed by the currentScale setter on every assignment.
     */
    private val _zoomScale = MutableLiveData<Float>()

    private val _poiList = MutableLiveData<List<PointOfInterest>>()
    private val _clickedPoi = MutableLiveData<PointOfInterest>()
    /**
     * Only Result.success is produced in this class, from onPOIDataResult.
     */
    private val _poiData = MutableLiveData<Result<POIData?>>()
    private val _mapLongPressedData = MutableLiveData<CoordinateImpl>()
    private val _mapLoadedForPins = MutableLiveData<Boolean>()
    private val _mapLoaded = MutableLiveData<Boolean>()

    /**
     * Only a real change sends a floor request; assigning the floor already held sends nothing,
     * which is why onMapLoaded sends the current floor explicitly.
     */
    var currentFloor = FIRST_FLOOR
        set(value) {
            if (field != value) {
                field = value
                sendMapFloorRequest(value)
            }
        }
    /**
     * Last zoom level sent to the page; it starts as null, so the first request is always sent.
     */
    private var currentZoomLevel: StoreMapZoomLevel? = null
    /**
     * A value above 1 turns on the floor buttons in onMapLoaded and the aisle data request in
     * requestPins.
     */
    var numberOfFloors = 1
        internal set(value) {
            if (field != value) {
                field = value
            }
        }
    internal var currentStoreId: String = ""

    internal var itemId = ""
    /**
     * Full POI list from the page, including entries that share a typeId, so shouldZoomOut can
     * match a POI by floor; _poiList only gets one entry per typeId.
     */
    internal var unFilteredPOIList: List<PointOfInterest> = emptyList()
        private set

    val jsMessage = JsMessage

    internal var isStoreModeEnabled = false
    val messageRequest: LiveData<String> = _messageRequest
    val storeMapUrl: LiveData<String> = _storeMapUrl
    val zoomScale: LiveData<Float> = _zoomScale.toSingleEventLiveData()
    val poiList: LiveData<List<PointOfInterest>> = _poiList.toSingleEventLiveData()
    val clickedPoi: LiveData<PointOfInterest> = _clickedPoi.toSingleEventLiveData()
    val poiData: LiveData<Result<POIData?>> = _poiData.toSingleEventLiveData()
    val mapLongPressedData: LiveData<CoordinateImpl> = _mapLongPressedData
    val aisles: LiveData<List<Location>> = _aisles
    val mapLoaded: LiveData<Boolean> = _mapLoaded.toSingleEventLiveData()
    val mapLoadedForPins: LiveData<Boolean> = _mapLoadedForPins.toSingleEventLiveData()

    /**
     * True when at least one requested pin carries a type; for example, a request whose pins all
     * have a null type sets it to false.
     */
    var shouldPanOnRender = true
        internal set

    /**
     * Every assignment is posted to _zoomScale, even when the value is unchanged, so
     * updateZoomScale checks for equality before assigning.
     */
    internal var currentScale = initialWebViewScale
        set(value) {
            field = value
            _zoomScale.postValue(value)
        }

    /**
     * Set to ZOOMING_IN or ZOOMING_OUT just before each programmatic zoom call on the controller
     * in this class.
     */
    var autoZoomState: AutoZoomState = AutoZoomState.NOT_ZOOMING

    private val appContext: Context get() = getApplication<Application>().applicationContext

    /**
     * Converts map units to screen pixels as size × scale × density; for example, 100 units at
     * scale 2 on a density of 3 gives 600 px.
     */
    private fun toPixelSize(size: Float): Float {
        val density = appContext.resources.displayMetrics.density
        return size * currentScale * density
    }

    /**
     * Scrolls so the selected area sits centered in the viewport: the offset is the area's
     * top-left corner in pixels minus half of the space left over around the area. For example,
     * topLeft x 50 at scale 1 and density 2 gives 100 px; an area 20 units wide gives 40 px; in a
     * 400 px view (400 − 40) / 2 = 180, so x = 100 − 180 = −80.
     */
    private fun scrollToSelectedArea() {
        val mapArea = selectedMapArea ?: return
        val webSize = webViewSize ?: return

        // An area without topLeft falls back to a default-constructed CoordinatePair.
        val mapCoordinate = mapArea.topLeft ?: CoordinatePair()
        val mapX = mapCoordinate.x.toFloat()
        val mapY = mapCoordinate.y.toFloat()
        val areaWidth = toPixelSize(mapArea.width()).roundToInt()
        val areaHeight = toPixelSize(mapArea.height()).roundToInt()

        val x = (toPixelSize(mapX) - ((webSize.width - areaWidth) / 2)).toInt()
        val y = (toPixelSize(mapY) - ((webSize.height - areaHeight) / 2)).toInt()

        Logger.logd(TAG, "mapArea2 = $mapArea, webSize = $webSize, x = $x, y = $y")

        scrollMapTo(x, y, true)
    }

    /**
     * Uses setValue, so callers must be on the main thread; the same floor is also posted to
     * _aisleLevel.
     */
    private fun sendMapFloorRequest(currentFloor: Int) {
        _messageRequest.value = jsMessage.createMapFloorRequestMessage(currentFloor)
        _aisleLevel.postValue(currentFloor)
    }

    /**
     * Sends a zoom level only when it differs from the last one sent, unless forceZoomLevelChange
     * is true; the level is recorded before the message goes out.
     */
    fun sendZoomLevelChangedRequest(
        zoomLevel: StoreMapZoomLevel,
        forceZoomLevelChange: Boolean = false
    ) {
        if ((currentZoomLevel == zoomLevel).not() || forceZoomLevelChange) {
            Logger.logd(TAG, "zoom level request $zoomLevel")
            currentZoomLevel = zoomLevel
            _messageRequest.value = jsMessage.createZoomLevelChangedMessage(zoomLevel.zoomValue)
        }
    }

    /**
     * Looks in unFilteredPOIList for a POI whose typeId matches the pin id on the current floor,
     * and returns false when none matches or the POI's floor does not parse as an Int.
     * Returns true only when that POI covers an area, not a single point.
     */
    private fun shouldZoomOut(selectedMapArea: SelectedMapArea): Boolean {
        val pin = selectedMapArea.pins.firstOrNull()
        return if (pin?.isPointOfInterest() == true) {
            val poi = unFilteredPOIList.firstOrNull { poi ->
                pin.id?.toInt() == poi.typeId && poi.floor.toIntOrNull() == currentFloor
            } ?: return false
            // A POI whose bounds collapse to one point, for example minX = maxX = 10 and minY =
            // maxY = 5, gives false; any width or height gives true.
            !(poi.minX == poi.maxX && poi.minY == poi.maxY)
        } else false
    }

    /**
     * When the rendered pin is a POI that covers an area, zooms fully out by MIN_SCALE /
     * currentScale; for example, a scale of 4 with a minimum of 1 zooms by 0.25.
     */
    override fun onPinsRendered(options: SelectedMapArea) {
        options.toString()
        if (shouldZoomOut(options)) {
            webViewController?.let { controller ->
                autoZoomState = AutoZoomState.ZOOMING_OUT
                controller.zoomBy(MIN_SCALE / currentScale)
            }
        }
    }

    /**
     * Grouped pins, when present and non-empty, replace the aisle list; otherwise the pin's own
     * zone, aisle and section become a one-item list. A pin without data leaves _aisles as it was.
     */
    private fun updateAislesForClickedPin(clickedPin: ClickedPin) {
        clickedPin.data?.let {
            val groupedPins = it.groupedPins
            if (groupedPins != null && groupedPins.isNotEmpty()) {
                _aisles.value = groupedPins
            } else {
                val location = Location(it.zone, it.aisle, it.section)
                _aisles.value = listOf(location)
            }
        }
    }

    override fun onNotification(notificationPayload: NotificationPayload?) {
        Logger.logi(TAG, "Notifications ${notificationPayload}")
    }

    override fun onPinCleared() {
    }

    override fun onMapLongPressed(coordPayLoad: LongPressedPayLoad?) {
    }

    /**
     * The order matters here. The zoom level is forced because currentZoomLevel may already match
     * from an earlier load. The floor is sent directly because the currentFloor setter would skip
     * an unchanged value. The map data request comes last, and its answer arrives in
     * onMapDataReady.
     */
    override fun onMapLoaded(numberOfFloors: Int) {
        InternalCompassData.notifyListenerOnMapLoaded(true)
        val storeMapZoomLevel = StoreMapZoomLevel.getZoomLevel(currentScale)
        storeMapZoomLevel?.let {
            sendZoomLevelChangedRequest(it, true)
        }
        this.numberOfFloors = numberOfFloors
        sendMapFloorRequest(currentFloor)
        _mapLoaded.postValue(true)
        _areFloorButtonsVisible.value = (this.numberOfFloors > 1)
        _messageRequest.value = jsMessage.createMapDataRequestMessage()
    }

    /**
     * mapData is always replaced, but a null payload or a null POI list keeps the previous POI
     * lists. For example, typeIds [3, 3, 7] post two entries to _poiList while unFilteredPOIList
     * keeps three.
     */
    override fun onMapDataReady(mapData: MapDataReadyPayload?) {
        this.mapData = mapData
        mapData?.pointsOfInterest?.let {
            unFilteredPOIList = it
            _poiList.postValue(it.distinctBy { poi -> poi.typeId })
        }
    }

    /**
     * Null clicks are ignored; isPinSelected becomes null when the pin has no data.
     */
    override fun onPinClicked(clickedPin: ClickedPin?) {
        clickedPin.toString()
        if (clickedPin != null) {
            this.clickedPin = clickedPin
            isPinSelected = clickedPin.data?.selected
            updateAislesForClickedPin(clickedPin)
        }
    }

    /**
     * Copied from the last clicked pin's data.selected in onPinClicked.
     */
    var isPinSelected: Boolean? = false

    /**
     * On multi-floor maps, aisle data is requested before the render request. Both use setValue,
     * so this must run on the main thread.
     */
    override fun requestPins(optionsCollection: Collection<PinOptions>) {
        pins = optionsCollection
        shouldPanOnRender = optionsCollection.any { it.type != null }
        if (numberOfFloors > 1) _messageRequest.value = jsMessage.createAisleDataRequestMessage()
        _messageRequest.value = jsMessage.createRenderPinsRequestedMessage(optionsCollection)
    }

    override fun requestSinglePin(options: PinOptions) {
        requestPins(listOf(options))
    }

    /**
     * Setting the same URL again still notifies observers, which makes the page load again.
     */
    override fun reload() {
        _storeMapUrl.value = storeMapUrl.value
    }

    override fun onPOIDataResult(poiData: POIData?) {
        _poiData.value = Result.success(poiData)
    }

    /**
     * Changes pins that are already rendered rather than drawing a new set.
     */
    override fun alterPins(optionsCollection: Collection<PinOptions>) {
        _messageRequest.value =
            jsMessage.createAlterRenderedPinsRequested(optionsCollection)
    }

    /**
     * Acts only when the last clicked pin was selected, and sends deselect options for that pin
     * and for each grouped location in one message. clickedPin itself is not changed, so a second
     * call sends the same request again.
     */
    override fun unSelectPins() {
        val data = clickedPin?.data ?: return
        if (data.selected == true) {
            val groupedPins = data.groupedPins
            val pinOptionsList = mutableListOf(
                PinOptions(
                    data.zone,
                    data.aisle,
                    data.section,
                    type = PinType.AISLE_SECTION,
                    isSelected = false
                )
            )
            if (groupedPins != null && groupedPins.isNotEmpty()) {
                for (location in groupedPins) {
                    pinOptionsList.add(
                        PinOptions(
                            location.zone,
                            location.aisle,
                            location.section,
                            type = PinType.AISLE_SECTION,
                            isSelected = false
                        )
                    )
                }
            }
            _messageRequest.value = jsMessage.createAlterRenderedPinsRequested(pinOptionsList)
        }
    }

    fun setWebViewController(webViewController: InStoreMapsWebViewController?) {
        this.webViewController = webViewController
    }

    fun clearWebViewController() {
        this.webViewController = null
    }

    fun setWebViewSize(webViewSize: MapSize) {
        this.webViewSize = webViewSize
    }

    /**
     * An area with width and height is kept as given. A zero-sized area with a center is turned
     * into a point at that center, which changes the caller's object. A zero-sized area without a
     * center leaves the previous area in place, and the view still scrolls to that previous area.
     */
    fun updatePanAndZoomToFitArea(selectedMapArea: SelectedMapArea) {
        if (selectedMapArea.width() > 0 && selectedMapArea.height() > 0) {
            this.selectedMapArea = selectedMapArea
        } else {
            // A zero-sized area is collapsed onto its center point
            selectedMapArea.center?.let {
                selectedMapArea.topLeft = CoordinatePair(it.x, it.y)
                selectedMapArea.bottomRight = CoordinatePair(it.x, it.y)
                this.selectedMapArea = selectedMapArea
            }
        }

        scrollToSelectedArea()
    }

    fun scrollMapTo(x: Int, y: Int, animateScroll: Boolean) {
        webViewController?.scrollTo(x, y, animateScroll)
    }

    /**
     * True while the scale is more than SCALE_ERROR below MAX_SCALE; canZoomOut applies the same
     * test against MIN_SCALE.
     */
    fun canZoomIn(): Boolean {
        return Math.abs(currentScale - MAX_SCALE) > SCALE_ERROR
    }

    fun canZoomOut(): Boolean {
        return Math.abs(currentScale - MIN_SCALE) > SCALE_ERROR
    }

    /**
     * Returns the controller's result, or false when no controller is set; autoZoomState changes
     * only when a controller exists.
     */
    fun autoZoomIn(): Boolean {
        return webViewController?.let { controller ->
            autoZoomState = AutoZoomState.ZOOMING_IN
            controller.zoomIn()
        } ?: false
    }

    fun autoZoomOut(): Boolean {
        return webViewController?.let { controller ->
            autoZoomState = AutoZoomState.ZOOMING_OUT
            controller.zoomOut()
        } ?: false
    }

    /**
     * The FIRST zoom level request is sent even when no controller is set, and it is skipped if
     * FIRST was already the last level sent.
     */
    fun fullZoomOut() {
        webViewController?.let { controller ->
            autoZoomState = AutoZoomState.ZOOMING_OUT
            controller.zoomBy(MIN_SCALE / currentScale)
        }
        sendZoomLevelChangedRequest(StoreMapZoomLevel.FIRST)
    }

    /**
     * The early return compares the raw value. Otherwise the new scale is clamped to the range
     * before it is stored and mapped to a zoom level; for example, a value above MAX_SCALE is
     * stored as MAX_SCALE.
     */
    fun updateZoomScale(newScale: Float) {
        if (currentScale == newScale) {
            return
        }
        currentScale = newScale.coerceIn(MIN_SCALE, MAX_SCALE)

        val storeMapZoomLevel = StoreMapZoomLevel.getZoomLevel(currentScale)
        storeMapZoomLevel?.let {
            sendZoomLevelChangedRequest(it, false)
        }

    }

    /**
     * The converter comes from ConverterHolder. Without one, no position is sent, the blue dot
     * is disabled and NoStoreOffsetData is reported. The position and rotation are posted as one
     * string so both reach the page together.
     */
    fun blueDotPosition(position: CoordinateImpl, heading: IPSHeading, accuracy: Double) {
        // The converted coordinate is tagged as INCHES and keeps the aisle location of the
        // incoming position.
        val convertedPosition = ConverterHolder.converter?.let {
            val coordinate = it.convertFromLanleza(CoordinateAdapter(position))
            CoordinateImpl(
                coordinate.x,
                coordinate.y,
                coordinate.z,
                UnitType.INCHES,
                position.aisleLocation
            )
        }

        val updatedCoord =
            convertedPosition?.let { MapConversionUtil.waspToInstoreMap(convertedPosition) }

        // Uses postValue, so this can be called from a background thread.
        if (updatedCoord != null) {
            // Current Position
            _messageRequest.postValue(
                jsMessage.createBlueDotRequest(updatedCoord, accuracy) +
                        jsMessage.createRotationRequest(heading.angle)
            )
        } else {
            feature.setBlueDotEnabled(false)
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.NoStoreOffsetData)
        }
    }

    /**
     * Null or empty pins give false, two or more give true, and a single pin gives true unless its
     * type is DEPARTMENT or POINT_OF_INTEREST; a single pin with a null type gives true.
     */
    internal fun hasProductPins(): Boolean {
        return pins?.let {
            if (it.isEmpty()) false
            else if (it.size != 1) true
            else {
                val pinType = it.single().type

                if (pinType == null)
                    true
                else {
                    if (pinType == PinType.DEPARTMENT || pinType == PinType.POINT_OF_INTEREST)
                        false
                    else true
                }
            }
        } ?: false
    }

    /**
     * Mutable and internal so other code in the module can post store details; observers see the
     * read-only storeDetails.
     */
    internal val _storeDetails = MutableLiveData<StoreDetails>()

    val storeDetails: LiveData<StoreDetails> = _storeDetails.toSingleEventLiveData()

    val storeId: LiveData<String> get() = storeIdDataLive
    private val storeIdDataLive: MutableLiveData<String> by lazy(StoreIdDataInitializer)

    /**
     * Uses postValue so background callers such as the long-press flow can draw XY pins.
     */
    fun sendXYPinRequest(pinsList: List<CoordinateImpl>) {
            _messageRequest.postValue(
                jsMessage.createRenderXYLocationPinsRequestedMessage(pinsList)
            )
    }
    /**
     * Every pin is cast before anything is stored. If any pin is not an AislePin, the cast throws
     * and the exception is caught, so no message is sent and displayPinObj keeps its earlier
     * value.
     */
    fun sendAislePinRequest(displayPinObj: InternalPinsObj) {
        try {
            val pins = displayPinObj.pins.map {
                it as AislePin
            }
            this.displayPinObj = displayPinObj
            _messageRequest.postValue(
                jsMessage.createRenderAisleLocationPinsRequestedMessage(pins)
            )
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * Both clear commands go in one posted string, so a merged postValue cannot drop either of
     * them.
     */
    fun clearAllPinsRequest() {
        _messageRequest.postValue(
            jsMessage.createRenderXYLocationPinsRequestedMessage(emptyList()) +
                    jsMessage.createRenderAisleLocationPinsRequestedMessage(emptyList())
        )
    }

    val feature = FeatureProvider()

    /**
     * Launches the work in a new CoroutineScope on the given dispatcher, which defaults to IO and
     * can be replaced by callers.
     */
    fun internalLongPressOnCompassMap(
        displayPinCache: DisplayPinCache,
        storeMap: CoordinateImpl,
        dispatcher: CoroutineDispatcher = WalmartDispatchers.IO
    ) {

        CoroutineScope(dispatcher).launch {
            internalLongPressOnCompassMap(storeMap, displayPinCache)
        }

    }

    /**
     * For asset pins, the long-pressed location is posted first, and a false result reports
     * FETCHING_SERVER_DATA with no pins and stops before any pin is drawn. In both branches an XY
     * pin is drawn at the store map coordinate, and the aisle lookup uses the wasp coordinate.
     */
    suspend fun longPressCont(
        displayPinCache: DisplayPinCache,
        waspCoord: CoordinateImpl,
        storeMap: CoordinateImpl
    ) {
        var aisleDataList :AssetData?
        val isAssetPin = displayPinCache.idType == IdTypes.ASSET

        if (isAssetPin) {
            val postResult = LocationIngestionClient.postLocation(
                IdTypes.ASSET.description,
                displayPinCache.id,
                EventLocation(
                    storeId = InternalCompassData.compassConfig?.site,
                    roc = EventRoc(waspCoord.x, waspCoord.y)
                ).also {
                    it.toString()
                }
            )
            if (postResult == false) {
                val displayPinLocationsPayLoad = DisplayPinLocationsPayLoad(
                    mapType = MapTypes.WalmartMap,
                    idType = displayPinCache.idType,
                    error = CommonCompassErrors.FETCHING_SERVER_DATA,
                    longPressed = true,
                    pins = null
                ).encodeLocation(listOf(waspCoord))

                displayPinCache.callback?.invoke(displayPinLocationsPayLoad)
                return

            } else {
                sendXYPinRequest(listOf(storeMap))
                aisleDataList = GetAssetDetails.getAisleWithXY(
                    displayPinCache.id,
                    waspCoord.x,
                    waspCoord.y
                )


            }
        } else {
            sendXYPinRequest(listOf(storeMap))
            aisleDataList = GetAssetDetails.getAisleWithXY(displayPinCache.id, waspCoord.x, waspCoord.y)
        }

            // Exactly one PinPayLoad is built for the pin's id. A failed aisle lookup gives an
            // empty location list, false and FETCHING_AISLE_DATA, while the top-level error is set
            // only for asset pins.
            val pinPayLoadList = mutableListOf<PinPayLoad>()
            var pinPayloadElement :CommonCompassErrors?=null
            if (aisleDataList == null) {
                // Only the asset flow reports the failed aisle lookup as the generic error
                if (isAssetPin) {
                    pinPayloadElement = CommonCompassErrors.FETCHING_AISLE_DATA
                }
                pinPayLoadList.add(
                    PinPayLoad(
                        displayPinCache.id,
                        emptyList(),
                        false,
                        CommonCompassErrors.FETCHING_AISLE_DATA
                    )
                )
            } else {
                pinPayLoadList.add(
                    PinPayLoad(
                        displayPinCache.id,
                        aisleDataList.aisleLocations,
                        true,
                        null
                    )
                )
            }
            val displayPinLocationsPayLoad = DisplayPinLocationsPayLoad(
                mapType = MapTypes.WalmartMap,
                idType = displayPinCache.idType,
                pins = pinPayLoadList,
                error = pinPayloadElement,
                longPressed = true,
                )
            // The wasp coordinate, not the store map coordinate, is encoded into the message
            // passed to the callback.
            val innerMessage =
                displayPinLocationsPayLoad.encodeLocation(listOf(waspCoord))
            displayPinCache.callback?.invoke(innerMessage)


    }

    /**
     * Posts from an IO coroutine; postValue hands the value to observers on the main thread.
     */
    internal fun loadStoreDetails(storeId: String) {
        CoroutineScope(WalmartDispatchers.IO).launch {
            storeIdDataLive.postValue(storeId)
        }
    }

    fun setItemId(id: String) {
        itemId = id
    }

    private val buildingSearchResultsData: MutableLiveData<SearchResult> by lazy(BuildingSearchResultsDataInitializer)
    val buildingSearchResults: LiveData<SearchResult> get() = buildingSearchResultsData


    private val featureProvider = FeatureProvider()

    /**
     * Each backing LiveData below is created by its initializer on first access and is exposed
     * only through a read-only LiveData getter.
     */
    private val compassPinsToSetLive by lazy(CompassPinsToSetInitializer)

    val compassPinsToSet: LiveData<InternalPinsObj>
        get() = compassPinsToSetLive

    private val shouldFullZoomOutLive by lazy(ShouldFullZoomOutInitializer)

    /**
     * Exposed as a function rather than a property, but it returns the same lazily created
     * instance each time.
     */
    fun shouldfullZoomOut(): LiveData<Boolean> {
        return shouldFullZoomOutLive
    }

    private val resetZoomAndCenterLive by lazy(ResetZoomAndCenterInitializer)

    val resetZoomAndCenter: LiveData<Boolean>
        get() = resetZoomAndCenterLive

    val aisleLevel: LiveData<Int> = _aisleLevel.toSingleEventLiveData()

    private val storeLocationsLive by lazy(StoreLocationsInitializer)

    val storeLocations: LiveData<List<StoreLocation>>
        get() = storeLocationsLive


    private val calibrationNeededLive by lazy(CalibrationNeededInitializer)

    val calibrationNeeded: LiveData<Boolean>
        get() = calibrationNeededLive


    private val calibrationPercentLive by lazy(CalibrationPercentInitializer)

    val calibrationPercent: LiveData<Double> get() = calibrationPercentLive

    private val lockProgressLive by lazy(LockProgressInitializer)
    /**
     * Private alias whose value is exposed publicly as positionLockProgress.
     */
    private val lockProgress
        get() = lockProgressLive

    /**
     * Backing value for positioningEngineState, reached through the private engineState alias.
     */
    private val engineStateLive by lazy(EngineStateInitializer)

    private val engineState
        get() = engineStateLive

    val positioningEngineState: LiveData<Int>
        get() = engineState

    private val proximityTriggerStateLive by lazy(ProximityTriggerStateInitializer)

    private val proximityTriggerState
        get() = proximityTriggerStateLive

    val proximityTriggers: LiveData<Any>
        get() = proximityTriggerState

    private val proximityStateLive by lazy(ProximityStateInitializer)

    val proximityState: LiveData<Any>
        get() = proximityStateLive

    private val mapPositionLive by lazy(MapPositionInitializer)

    val mapPosition: LiveData<RotatableAccuracyPoint>
        get() = mapPositionLive


    private val contentToSetLive by lazy(ContentToSetInitializer)

    val contentToSet: LiveData<List<MapContent>>
        get() = contentToSetLive

    private val lanlezaPinsToSetLive by lazy(LanlezaPinsToSetInitializer)

    val lanlezaPinsToSet: LiveData<List<Pin>>
        get() = lanlezaPinsToSetLive

    private val positionDataLive by lazy(PositionDataInitializer)

    val positionData: LiveData<PositionData>
        get() = positionDataLive

    private val lanlezaPositionCoordinateLive by lazy(LanlezaPositionCoordinateInitializer)

    val lanlezaPositionCoordinate: LiveData<CoordinateImpl>
        get() = lanlezaPositionCoordinateLive


    private val floorCoordinateConverterLive by lazy(FloorCoordinateConverterInitializer)

    val floorCoordinateConverter: LiveData<IPSFloorCoordinatesConverter>
        get() = floorCoordinateConverterLive


    val positionLockProgress: LiveData<Double>
        get() = lockProgress
    /**
     * route and routeWaypointsChanged have the same RouteDrawable type but separate backing
     * LiveData objects.
     */
    private val routeLive by lazy(RouteInitializer)

    val route: LiveData<RouteDrawable>
        get() = routeLive

    private val routeWaypointsChangedLive by lazy(RouteWaypointsChangedInitializer)

    internal val routeWaypointsChanged: LiveData<RouteDrawable>
        get() = routeWaypointsChangedLive



    /**
     * Exposed publicly as routeErrors through the private routeError alias.
     */
    private val routeErrorLive by lazy(RouteErrorInitializer)

    private val routeError
        get() = routeErrorLive

    val routeErrors: LiveData<IPSError>
        get() = routeError

    /**
     * Orientation and heading each have their own MapHeading LiveData, so observers of one are not
     * notified by the other.
     */
    private val lanlezaConvertedOrientationLive by lazy(LanlezaConvertedOrientationInitializer)

    val lanlezaConvertedOrientation: LiveData<MapHeading>
        get() = lanlezaConvertedOrientationLive


    private val lanlezaConvertedHeadingLive by lazy(LanlezaConvertedHeadingInitializer)

    val lanlezaConvertedHeading: LiveData<MapHeading>
        get() = lanlezaConvertedHeadingLive

    private val lanlezaConvertedCoordinateLive by lazy(LanlezaConvertedCoordinateInitializer)

    val lanlezaConvertedCoordinate: LiveData<CoordinateImpl>
        get() = lanlezaConvertedCoordinateLive


    private val lanlezaOffsetLive by lazy(LanlezaOffsetInitializer)

    val lanlezaOffset: LiveData<CoordinateImpl>
        get() = lanlezaOffsetLive


    private val centerMapLive by lazy(CenterMapInitializer)

    val centerMap: LiveData<MapContent>
        get() = centerMapLive

    private val averageAntennaSNRLive by lazy(AverageAntennaSNRInitializer)

    val averageAntennaSNR: LiveData<Float>
        get() = averageAntennaSNRLive

    /**
     * contentToSet, contentToUpdate and contentToRemove are separate streams; removals are
     * identified by strings rather than MapContent objects.
     */
    private val contentToUpdateLive by lazy(ContentToUpdateInitializer)

    val contentToUpdate: LiveData<List<MapContent>>
        get() = contentToUpdateLive

    private val contentToRemoveLive by lazy(ContentToRemoveInitializer)

    val contentToRemove: LiveData<List<String>>
        get() = contentToRemoveLive

    private val mapLoadSuccessLive by lazy(MapLoadSuccessInitializer)
    val mapLoadSuccess: LiveData<Boolean>
        get() = mapLoadSuccessLive

    private val locationMapLive by lazy(LocationMapInitializer)

    val locationMap: LiveData<FloorMap>
        get() = locationMapLive


}
