/*
 * Wraps a Scandit-based multi-barcode scanner view for React Native. The manager creates each
 * MultiScannerView with a new ScanditManager and OverlayManager, and maps JS props onto the view's
 * setters. It also registers itself as the view's ScannerEventListener, so scan results come back
 * through it and are sent to JS as events. Camera permission results and host lifecycle calls are
 * forwarded to the most recently created view through the subscriber fields. Those fields are
 * filled in createViewInstance and cleared in onDropViewInstance, so callbacks that arrive after
 * the drop do nothing.
 */
package com.wm.wmbarcode.react

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.common.MapBuilder
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.scandit.datacapture.core.source.FrameSourceState
import com.wm.LifecycleEventSubscriber
import com.wm.PermissionEventSubscriber
import com.wm.ScannerEventListener
import com.wm.wmscanner.config.OverlayManager
import com.wm.wmscanner.config.ScanditConfig
import com.wm.wmscanner.core.CameraSourceHelper
import com.wm.wmscanner.core.ScanditManager
import com.wm.wmscanner.model.ScannerError
import com.wm.wmscanner.model.ScannerOutput
import com.wm.wmscanner.util.LocationUtil
import com.wm.wmscanner.view.MultiScannerView
import com.wm.wmscanner.view.ScannerConfigurator
import kotlinx.coroutines.launch

class WmMultiScannerViewManager : SimpleViewManager<MultiScannerView>(), PermissionListener, LifecycleEventListener, ScannerEventListener {
    /**
     * These four fields are set together and cleared together, and point at one view; creating a
     * second instance overwrites them, so an earlier view stops receiving permission and lifecycle
     * callbacks.
     */
    private var permissionEventSubscriber: PermissionEventSubscriber? = null
    private var lifecycleEventSubscriber: LifecycleEventSubscriber? = null
    private var multiScannerView: MultiScannerView? = null
    private var themedReactContext: ThemedReactContext? = null

    companion object {
        private const val PROP_LICENSE = "license"
        private const val PROP_CONFIG = "config"
        private const val PROP_OVERLAY_CONFIG = "overlayConfig"
        private const val PROP_CAMERA_IDLE_TIMEOUT = "cameraIdleTimeout"
        private const val PROP_IS_SCANNING = "isScanning"
        private const val PROP_IS_TORCH_ON = "isTorchOn"
        /**
         * Tags the camera request made in createViewInstance; onRequestPermissionsResult forwards
         * whatever code it receives to the view without checking it here.
         */
        private const val PERMISSION_REQUEST_CODE = 8888
    }

    override fun getName(): String {
        return "WmMultiScannerView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): MultiScannerView {
        val activity = reactContext.currentActivity
        val multiScannerView = MultiScannerView(
            context = reactContext,
            listener = this,
            scanditManager = getScanditManager(),
            overlayManager = OverlayManager()
        )
        // The fields are filled before the permission request, so a result that arrives later
        // finds the subscriber already set.
        permissionEventSubscriber = multiScannerView
        lifecycleEventSubscriber = multiScannerView
        this.multiScannerView = multiScannerView
        themedReactContext = reactContext
        reactContext.addLifecycleEventListener(this)

        // Permission is requested only when the camera is not yet granted and the current activity
        // can take a listener; otherwise the view is returned and no request is made.
        if (ContextCompat.checkSelfPermission(reactContext, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED && activity is PermissionAwareActivity
        ) {
            activity.requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CODE,
                this@WmMultiScannerViewManager
            )
        }

        return this@WmMultiScannerViewManager.multiScannerView!!
    }

    /**
     * Every dropped view has its camera put into STANDBY, is released from its ScanditManager and
     * has its overlays cleared; the tracked fields and the lifecycle listener are reset only when
     * the dropped view is the one currently tracked.
     */
    override fun onDropViewInstance(view: MultiScannerView) {
        super.onDropViewInstance(view)
        if (view === multiScannerView) {
            permissionEventSubscriber = null
            lifecycleEventSubscriber = null
            multiScannerView = null
            themedReactContext?.removeLifecycleEventListener(this)
            themedReactContext = null
        }
        val scanditManager = view.scanditManager
        val state = FrameSourceState.STANDBY
        scanditManager.camera?.let { camera ->
            CameraSourceHelper.switchToDesiredState(camera, state)
        }
        scanditManager.releaseView(view)
        val overlayManager = view.overlayManager
        overlayManager.overlays.clear()
    }

    /**
     * Builds a new manager with a default ScanditConfig on every call, so each view owns its own
     * instance.
     */
    private fun getScanditManager(): ScanditManager {
        return ScanditManager(scanditConfig = ScanditConfig())
    }

    @ReactProp(name = PROP_CAMERA_IDLE_TIMEOUT)
    fun setCameraIdleTimeout(view: MultiScannerView, cameraIdleTimeout: Double = 0.0) {
        // The JS number is truncated toward zero, so 2.9 becomes 2.
        view.setCameraIdleTimeout(cameraIdleTimeout.toInt())
    }

    @ReactProp(name = PROP_CONFIG)
    fun setConfig(view: MultiScannerView, config: ReadableMap?) {
        // A null config leaves the view unchanged, and a key of the wrong type is treated as
        // absent.
        config?.let {
            val barcodeExclusionList = if (it.hasKey("barcodeExclusionList") && it.getType("barcodeExclusionList") == ReadableType.Array) {
                it.getArray("barcodeExclusionList")
            } else {
                null
            }
            
            val exclusionList: ArrayList<String?> = arrayListOf()
            // Only string entries are kept, so ["a", 5, "b"] yields a two-item exclusion list.
            barcodeExclusionList?.let { list ->
                for (i in 0 until list.size()) {
                    if (list.getType(i) == ReadableType.String) {
                        exclusionList.add(list.getString(i))
                    }
                }
            }
            
            val barcodeType = if (it.hasKey("barcodeType") && it.getType("barcodeType") == ReadableType.String) {
                it.getString("barcodeType")
            } else {
                null
            }
            
            // The configurator is constructed inside a coroutine on the view's own scope rather
            // than inline in the setter.
            view.coroutineScope.launch {
                ScannerConfigurator(
                    view = view,
                    barcodeType = barcodeType,
                    disabledSymbologies = exclusionList
                )
            }
        }
    }

    @ReactProp(name = PROP_LICENSE)
    fun setLicenseAndDataCaptureView(view: MultiScannerView, license: String?) {
        // Runs each time the license prop is set; a null license is passed through orEmpty instead
        // of being skipped.
        view.setupDataCaptureView(licenseKey = license.orEmpty())
    }

    @ReactProp(name = PROP_OVERLAY_CONFIG)
    fun setOverlayConfig(view: MultiScannerView, overlayConfig: ReadableMap?) {
        overlayConfig?.let {
            // If reading the map or applying the overlays throws, the exception is swallowed, and
            // the overlay manager's color counter is reset and its overlays emptied.
            try {
                val defaultOverlayColor = if (it.hasKey("defaultOverlayColor") && it.getType("defaultOverlayColor") == ReadableType.String) {
                    it.getString("defaultOverlayColor")
                } else {
                    null
                }

                val updateOverlayColors = if (it.hasKey("updateOverlay") && it.getType("updateOverlay") == ReadableType.Map) {
                    it.getMap("updateOverlay")
                } else {
                    null
                }

                val updateOverlayColorsArray = com.facebook.react.views.text.d.d(updateOverlayColors)
                view.setOverlays(defaultOverlayColor = defaultOverlayColor, updateOverlayColors = updateOverlayColorsArray)
            } catch (_: Exception) {
                val overlayManager = view.overlayManager
                overlayManager.colorCounter = 0
                overlayManager.overlays.clear()
            }
        }
    }

    @ReactProp(name = PROP_IS_SCANNING)
    fun setScanningMode(view: MultiScannerView, isScanning: Boolean) {
        view.setScanState(isScanning)
    }

    @ReactProp(name = PROP_IS_TORCH_ON)
    fun setTorchOn(view: MultiScannerView, isTorchOn: Boolean) {
        view.setIsTorchOn(isTorchOn)
    }

    /**
     * Maps each native event name passed to receiveEvent below to its bubbling JS prop name; the
     * names emitted by the listener methods must match these keys.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        val builder = MapBuilder.builder<String, Any>()
        builder.put(
            "scanReceived",
            MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", "onScanReceived")
            )
        )
        builder.put(
            "scanError",
            MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", "onScanError")
            )
        )
        builder.put(
            "barcodeClicked",
            MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", "onBarcodeClicked")
            )
        )
        builder.put(
            "cameraIdleDetected",
            MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", "onCameraIdleDetected")
            )
        )
        return builder.build()
    }

    /**
     * Lifecycle calls reach a view only while one is tracked; after onDropViewInstance the
     * subscriber is null and these calls do nothing.
     */
    override fun onHostResume() {
        lifecycleEventSubscriber?.onResume()
    }

    override fun onHostPause() {
        lifecycleEventSubscriber?.onPause()
    }

    override fun onHostDestroy() {
        lifecycleEventSubscriber?.onDestroy()
    }

    /**
     * An event is sent only for a ReactContext and a non-empty result; a null barcode entry still
     * produces an item, with value and type set to the string "null", because Kotlin's toString on
     * null returns that string.
     */
    override fun onMultiScanReceived(context: Context, output: ScannerOutput) {
        if (context is ReactContext) {
            val barcodes = output.barcodes
            
            if (barcodes.isEmpty()) {
                return
            }

            val scannedItems = Arguments.createArray()
            for (item in barcodes) {
                val itemMap = Arguments.createMap()
                itemMap.putString("value", item?.value.toString())
                itemMap.putString("type", item?.type.toString())
                itemMap.putMap("location", LocationUtil.toWritableMap(item?.location))
                scannedItems.pushMap(itemMap)
            }
            val payload = Arguments.createMap()
            payload.putArray("scannedItems", scannedItems)
            // The event is addressed to output.viewId, so it reaches the view that produced the
            // scan rather than the tracked one.
            context.getJSModule(RCTEventEmitter::class.java).receiveEvent(output.viewId, "scanReceived", payload)
        }
    }

    override fun onScanError(context: Context, error: ScannerError) {
        if (context is ReactContext) {
            val payload = Arguments.createMap()
            payload.putString("code", error.code)
            payload.putString("description", error.description)
            context.getJSModule(RCTEventEmitter::class.java).receiveEvent(error.viewId, "scanError", payload)
        }
    }

    /**
     * Only the first barcode of the tapped output is reported, and any others are ignored; an
     * empty output sends nothing.
     */
    override fun onBarcodeTapped(context: Context, output: ScannerOutput) {
        if (context is ReactContext) {
            val barcodes = output.barcodes

            if (barcodes.isEmpty()) {
                return
            }

            val barcode = barcodes[0]
            val map = Arguments.createMap()
            map.putString("value", barcode?.value.toString()) //--- Scanned code
            map.putString("type", barcode?.type.toString()) //--- Type of barcode
            map.putMap("location", LocationUtil.toWritableMap(barcode?.location))
            context.getJSModule(RCTEventEmitter::class.java).receiveEvent(output.viewId, "barcodeClicked", map)
        }
    }

    override fun cameraIdleDetected(context: Context, viewId: Int) {
        if (context is ReactContext) {
            val map = Arguments.createMap()
            // The payload is empty; only the target viewId carries information.
            context.getJSModule(RCTEventEmitter::class.java).receiveEvent(viewId, "cameraIdleDetected", map)
        }
    }

    /**
     * The request code is forwarded without filtering, and true is always returned, which marks
     * the result as handled.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        permissionEventSubscriber?.handlePermissionResult(requestCode)
        return true
    }
}
