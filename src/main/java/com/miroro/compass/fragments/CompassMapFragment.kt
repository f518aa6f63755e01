/*
 * Hosts a WebView that shows an in-store map page and keeps it in step with a PositionViewModel,
 * either the one passed in or one scoped to this fragment. onViewCreated takes the WebView from a
 * fresh binding, hands the model a controller around it and starts the observers. A store id leads
 * to store details, which loadInStoreMap turns into a URL loaded with REST headers, and a
 * JavaScript bridge lets the page send messages back to the model. Position updates become
 * coordinates, headings and accuracy points posted to shared live data and, once a floor converter
 * is known, a blue-dot update. Pins, zoom-out requests, long presses and raw script messages flow
 * from the model to the page, and onDestroyView stops the bridge, destroys the WebView and clears
 * the controller.
 */
package com.miroro.compass.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.interfaces.MapListener
import com.miroro.compass.viewModel.PositionViewModel
import com.miroro.compass.viewModel.loadStoreDetails as showStoreDetails
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.data.CompassMapData
import com.miroro.compassSDK.databinding.CompassMapFragmentBinding
import com.miroro.compassSDK.events.EventManager
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.pin.AislePin
import com.miroro.compassSDK.pin.CoordPin
import com.miroro.compassSDK.pin.InternalPinsObj
import com.miroro.compassSDK.types.UnitType
import com.miroro.data.RestServiceHelper
import com.miroro.inStoreMaps.DeviceBridge
import com.miroro.inStoreMaps.model.MapSize
import com.miroro.inStoreMaps.model.StoreDetails
import com.miroro.inStoreMaps.util.InStoreMapsWebViewController
import com.lanleza.data.LanlezaData
import com.lanleza.map.MapHeading
import com.lanleza.map.RotatableAccuracyPoint
import com.lanleza.model.PositionData
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter

/**
 * mapListener receives every map-loaded result and the store-id failure. When viewModel is null,
 * the fragment falls back to a view model scoped to itself. restHelper supplies both the request
 * headers and the store map URL.
 */
class CompassMapFragment (
    private val mapListener: MapListener? = null,
    private val viewModel: PositionViewModel? = null,
    private val restHelper: RestServiceHelper = RestServiceHelper()
) : Fragment() {


    /**
     * Created lazily by viewModels(), so it only comes into being if model is read while viewModel
     * is null.
     */
    private val sharedViewModel: PositionViewModel by viewModels()

    /**
     * Re-evaluated on each read, so the injected view model always wins over the fragment-scoped
     * one.
     */
    private val model: PositionViewModel
        get() = viewModel ?: sharedViewModel

    /**
     * Assigned in onViewCreated; the position observer and onDestroyView check isInitialized
     * before touching it.
     */
    lateinit var webView: WebView
    /**
     * Stays null until floorCoordinateConverter emits; while null, position updates post only the
     * unconverted values and no blue-dot update is sent.
     */
    private var floorConverter: IPSFloorCoordinatesConverter? = null

    /**
     * Called whenever the map's scale changes; does nothing by default.
     *
     * @param incrementalScaleFactor The ratio of the new scale to the old scale.
     */
    internal fun handleDoubleTap(incrementalScaleFactor: Float) {
    }
    /**
     * Its blue-dot flag is read again on every position update, not cached.
     */
    val feature = FeatureProvider()

    /**
     * Retrieves the web view settings and configurations.
     *
     * @return The WebSettings object representing the web view settings.
     */
    @SuppressLint("SetJavaScriptEnabled") // This is a WebView-specific warning
    private fun getWebViewSettings(): WebSettings {
        // JavaScript is needed for the page and the bridge; wide viewport with overview mode fits
        // the page to the view width; pinch zoom stays available while the on-screen zoom buttons
        // are hidden.
        val webSettings: WebSettings = webView.settings

        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        return webSettings
    }


    /**
     * Any main-frame load failure, whether a network error or an HTTP error status, ends in
     * InternalCompassData.notifyListenerOnMapLoaded(false).
     */
    private val webViewClientStoreMap = object : WebViewClient() {
        private var hasError: Boolean = false

        private fun handleError(request: WebResourceRequest, statusCode: Int, statusMessage: String?) {
            // Only the main frame counts, so a failed image or script inside the page does not
            // mark the map as failed.
            if (request.isForMainFrame) {
                val failUrl: String? = request.url?.toString()
                handleError(failUrl, statusCode, statusMessage)
            }
        }

        private fun handleError(failingUrl: String?, statusCode: Int, statusMessage: String?) {
            InternalCompassData.notifyListenerOnMapLoaded(false)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Cleared at the start of each page load so an earlier failure does not carry over.
            hasError = false
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)

            hasError = true

            val code: Int = error.errorCode
            // Falls back to "Unknown Error" when the platform gives no description.
            val desc: String? = error.description?.toString() ?: "Unknown Error"
            handleError(request, code, desc)
        }

        override fun onReceivedHttpError(
            view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            hasError = true
            handleError(request, errorResponse.statusCode, errorResponse.reasonPhrase)
        }

        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            Logger.logd("PositionViewModel","view scale changed ${oldScale}, ${newScale}")

            super.onScaleChanged(view, oldScale, newScale)
            // Scale callbacks can arrive after the fragment has detached, and reading resources
            // then would throw, so the update is skipped.
            if (activity == null) {
                Logger.loge("PositionViewModel", "onScaleChanged: Error - Activity not attached to Fragment. Skipping.")
                return // Exit the callback if the Fragment is not attached to an Activity.
            }

            // Converts the device-pixel scale to a density-independent one, e.g. a new scale of
            // 3.0 on a density of 3.0 gives 1.0.
            val zoomFatorForMap = newScale / resources.displayMetrics.density

            model.updateZoomScale(zoomFatorForMap)

            // Ratio of new to old scale, e.g. going from 2.0 to 3.0 gives 1.5.
            val incrementalScaleFactor = newScale/oldScale

            handleDoubleTap(incrementalScaleFactor)

        }



    }


    /**
     * Lazy so the bridge is built on first use with the current model; it then lives as long as
     * the fragment and is reused across view recreations, with isOpen and stopProcessingMessages
     * switching it on and off. It is given a Handler on the main looper.
     */
    private val deviceBridge by lazy {
        DeviceBridge(Handler(Looper.getMainLooper()), model)
    }
    /**
     * The binding is inflated anew in each onCreateView, so every view gets its own root.
     */
    private lateinit var binding: CompassMapFragmentBinding

    /**
     * Handles displaying the pins
     */
    private fun handlePins(pinsObj: InternalPinsObj) {
        // An empty list clears every pin on the map.
        if (pinsObj.pins.isEmpty()) {
            model.clearAllPinsRequest()
        } else {
            // The first pin decides the request type. For coordinate pins every element is cast
            // before anything is sent, so one pin of another type throws and the whole list is
            // dropped. Aisle pins pass the whole object on, and a first pin of any other type
            // sends nothing.
            when (pinsObj.pins.first()) {
                is CoordPin -> {
                    try {
                        model.sendXYPinRequest(pinsObj.pins.map {
                            (it as CoordPin).toCoordinateImpl()
                        })
                    } catch (e : ClassCastException)
                    {
                        // Lists mixing pin types are ignored
                    }
                }
                is AislePin-> {
                    try {
                        model.sendAislePinRequest(pinsObj)
                    }catch (e : ClassCastException){
                        // Lists mixing pin types are ignored
                    }
                }
            }
        }
    }

    /**
     * Instructs the WebView to load new InStoreMap view
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "ClickableViewAccessibility")
    private fun loadInStoreMap(storeDetailsObj: StoreDetails?) {

        // Null details or a null or empty store id reports failure straight to mapListener and
        // leaves the WebView untouched.
        if(storeDetailsObj?.storeId.isNullOrEmpty()) {
            mapListener?.onMapLoaded(false)
            return
        }

        with(webView) {
            // Called only for its side effects on the settings; the returned object is not used.
            getWebViewSettings()
            // On touch down the parent is told not to intercept, so a scrolling container cannot
            // steal map pans; up, cancel and outside hand interception back. Each event is passed
            // to the WebView and reported as consumed.
            setOnTouchListener { v, motionEvent ->
                v.parent?.apply {
                    when (motionEvent?.actionMasked) {
                        MotionEvent.ACTION_DOWN -> requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
                        MotionEvent.ACTION_CANCEL -> requestDisallowInterceptTouchEvent(false)
                        MotionEvent.ACTION_OUTSIDE -> requestDisallowInterceptTouchEvent(false)
                    }
                }
                webView.onTouchEvent(motionEvent)
                true
            }
            webViewClient = webViewClientStoreMap

            val headers = restHelper.getHeaders()
            // storeDetailsObj cannot be null here because the early return above handles that
            // case.
            val storeDetailsUrl = restHelper.storeMapUri(storeDetailsObj!!.storeId)

            // Fires once after the next layout, sends the measured size in device pixels to the
            // model, and removes itself so later layouts do not send the size again.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val webViewSizeInDevicePixewl = MapSize(webView.measuredWidth, webView.measuredHeight)
                    model.setWebViewSize(webViewSizeInDevicePixewl)
                    webView.measuredWidth
                    webView.measuredHeight
                }
            })
            // When getHeaders returns null, no URL is loaded.
            headers?.let {
                loadUrl(storeDetailsUrl, it)
            }

            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false

            // This line allows to interact with the webview from the javascript on the webpage
            requireActivity().runOnUiThread {
                addJavascriptInterface(deviceBridge, "deviceBridge")
            }
        }
    }

    /**
     * True until the map first reports that it has loaded
     */
    internal var isLoadingFirstTime = true


    companion object {
        const val TAG = "CompassMapFragment"
        private const val MAP_SCROLL_ANIMATION_DURATION = 500L
    }

    /**
     * Observes all the necessary things for the walmart map view
     */
    private fun observeWalmartMap() {
        // Every new store details value runs the whole WebView setup and load again.
        model.storeDetails.observe(viewLifecycleOwner) {
            loadInStoreMap(it)
        }

        model.shouldfullZoomOut().observe(viewLifecycleOwner) { shouldWe ->
            if (shouldWe) {
                model.fullZoomOut()
            }
        }

        // Null values are ignored; every other value goes through handlePins.
        model.compassPinsToSet.observe(viewLifecycleOwner) { pinsObj ->
            pinsObj?.let { handlePins(it) }
        }

        // On the first true, pins already waiting in CompassMapData.pinsToSetOnMap are applied
        // once. Every value, true or false, is still forwarded to mapListener.
        model.mapLoaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded && isLoadingFirstTime) {
                isLoadingFirstTime = false
                CompassMapData.pinsToSetOnMap.value?.let {
                    handlePins(it)
                }
            }
            mapListener?.onMapLoaded(loaded)
        }

        model.mapLongPressedData.observe(viewLifecycleOwner) {
            Logger.logd("CompassMapFragment","instoreMap clicked ${it}")
            // Long presses are acted on only when EventManager has a display pin cache.
            EventManager.getDisplayPinCache()?.let { pinCache ->
                model.internalLongPressOnCompassMap(pinCache, it)
            }
        }

        model.messageRequest.observe(viewLifecycleOwner) {
            Logger.logd("Jsmessage",it)

            // Each message is JavaScript source run in the page; the result callback is null, so
            // any return value is dropped.
            webView.evaluateJavascript(it,null)
        }
    }



    /**
     * Cleans up the deviceBridge assigned to the webview
     */
    override fun onDestroyView() {
        // The bridge is stopped first so page messages are not processed while the view is torn
        // down, and the controller is cleared last so the model drops its reference to the
        // destroyed WebView.
        super.onDestroyView()
        deviceBridge.stopProcessingMessages()

        if (::webView.isInitialized) {
            webView.destroy()
        }

        model.clearWebViewController()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)


    }
    /**
     * Inflates a new binding each time, so a recreated view gets a new WebView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = CompassMapFragmentBinding.inflate(inflater).also { binding = it }.root

    override fun onPause() {
        Log.d(TAG, "$this -> onPause")
        super.onPause()
    }

    override fun onResume() {
        Log.d(TAG, "$this -> onResume")
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "$this -> view created\nView: $view\nWebView: ${binding.compassMapView}")
        webView = binding.compassMapView
        // A view made again after onDestroyView takes messages from its new page again.
        deviceBridge.isOpen = true
        // The controller wraps the WebView of this view instance and is replaced on every view
        // creation.
        model.setWebViewController(InStoreMapsWebViewController(webView, MAP_SCROLL_ANIMATION_DURATION))

        // The launch runs in the view lifecycle scope and is cancelled with the view; the loaded
        // details come back through the storeDetails observer.
        model.storeId.observe(viewLifecycleOwner) { storeId ->
            storeId?.let { id ->
                viewLifecycleOwner.lifecycleScope.launch { model.showStoreDetails(id) }
            }
        }


        model.positionData.observe(viewLifecycleOwner) { position: PositionData ->
            Logger.logd("CompassMapFragment", "position: $position")
            // Needs both the blue-dot flag and an assigned WebView; otherwise the update is only
            // logged.
            if (feature.getBlueDotEnabled() && ::webView.isInitialized) {
                position.ipsPosition?.let {
                    val localCoordinate =
                        CoordinateImpl(it.x, it.y, it.z, UnitType.METERS)
                    LanlezaData.positionCoordinate.postValue(localCoordinate)
                    val heading = MapHeading(it.heading)
                    val compassHeading = MapHeading(it.mainOrientation)
                    val accuracy = it.accuracy
                    val lockProgress = it.lockProgress

                    val pinContent = RotatableAccuracyPoint(localCoordinate, heading, compassHeading, accuracy, lockProgress, 0)
                    LanlezaData.mapPosition.postValue(pinContent)

                    // Converted coordinate, heading and orientation are posted only once a
                    // converter has arrived.
                    floorConverter?.let { converter ->
                        val coordinateValue = converter.convertFromLanleza(it)
                        LanlezaData.convertedCoordinate.postValue(
                            CoordinateImpl(coordinateValue)
                        )
                        val wmHeading =  converter.convertFromLanleza(it.heading)
                        LanlezaData.convertedHeading.postValue(MapHeading(wmHeading))
                        val cHeading =  converter.convertFromLanleza(it.mainOrientation)
                        LanlezaData.convertedOrientation.postValue(MapHeading(cHeading))

                        // The blue dot gets the unconverted coordinate but the converted heading.
                        model.blueDotPosition(localCoordinate, wmHeading, it.accuracy)
                    }
                }
            } else {
                Logger.logd("CompassMapFragment", "BlueDot not Enabled")
            }
        }

        // The stored converter takes effect from the next position update.
        model.floorCoordinateConverter.observe(viewLifecycleOwner){ converter ->
            floorConverter = converter
        }
        model.positionLockProgress.observe(viewLifecycleOwner) { progress ->
        }
        model.calibrationNeeded.observe(viewLifecycleOwner) { needsCalibration ->
        }

        model.calibrationPercent.observe(viewLifecycleOwner) { calibrationPercent ->
            Logger.logd("CompassMapFragment","calibrationPercent $calibrationPercent")
        }

        // The map observers start after the position observers.
        observeWalmartMap()
    }
}
