/*
 * Sends scanner-screen lifecycle, permission, camera and ML analysis events to the anivia tracker.
 * Each public hook does nothing when context is null; otherwise it builds an event named
 * "scannerFragment" whose "action" attribute names the hook, then calls track. On its first call
 * with a context, track creates the tracker and the DeviceRepository, then adds the shared
 * commonAttributes to each event and queues it on the tracker's executor. commonAttributes is
 * filled in two stages: OS and platform values in init, and device values when the repository is
 * first created.
 */
package com.miroro.sparkdriver.scanner.analytics

import android.content.Context
import android.os.Build
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.text.Text
import com.miroro.sparkdriver.scanner.ScanMode
import com.lanletra.anivia.AniviaConfig
import com.lanletra.anivia.Event as AniviaEvent
import com.lanletra.anivia.EventTracker as AniviaTracker
import com.lanletra.anivia.EventInsertTask
import okhttp3.OkHttpClient
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

object ScannerAnalytics {

    /**
     * Runs from init, so these two keys are already present before any event is tracked.
     */
    private fun addCommonAttributes() {
        commonAttributes[AnalyticsKeys.OS_VERSION] = Build.VERSION.RELEASE
        commonAttributes[AnalyticsKeys.PID] = "android"
    }

    /**
     * Called only once, from track, right after deviceRepository is first set. Reading fingerprint
     * here triggers its lazy load or creates the UUID. All values are captured at that moment, so
     * a later locale change is not reflected.
     */
    private fun addDeviceInfo() {
        commonAttributes[AnalyticsKeys.DEVICE_MANUFACTURER] = Build.MANUFACTURER
        commonAttributes[AnalyticsKeys.DEVICE_MODEL] = Build.MODEL

        commonAttributes[AnalyticsKeys.DEVICE_ID] = deviceRepository?.fingerprint

        commonAttributes[AnalyticsKeys.LANGUAGE] = Locale.getDefault().displayLanguage

        commonAttributes[AnalyticsKeys.DEVICE_BUILD] = Build.FINGERPRINT
        commonAttributes[AnalyticsKeys.DEVICE_BUILD_HOST] = Build.HOST
        commonAttributes[AnalyticsKeys.DEVICE_BUILD_BRAND] = Build.BRAND
        commonAttributes[AnalyticsKeys.DEVICE_BUILD_NAME] = Build.DEVICE
        commonAttributes[AnalyticsKeys.DEVICE_BUILD_PRODUCT] = Build.PRODUCT
    }

    /**
     * Connect, read and write timeouts are 30 s each; the client is built only when the tracker is
     * first created.
     */
    private val aniviaHttpClient: OkHttpClient by lazy {
        OkHttpClient().newBuilder().run {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)

            build()
        }
    }

    /**
     * These builder values are passed unchanged to AniviaConfig, which is created on the first
     * tracker build.
     */
    private val aniviaConfig: AniviaConfig by lazy {
        AniviaConfig.Builder().run {
            tape = 1
            env = "promise"
            secretProfile = "aniviadb-spark"

            AniviaConfig(this)
        }
    }

    /**
     * Shared by every tracked event; values are typed Any? because deviceRepository?.fingerprint
     * is nullable.
     */
    private val commonAttributes = HashMap<String, Any?>()

    private var aniviaTracker: AniviaTracker? = null

    private var deviceRepository: DeviceRepository? = null

    init {
        addCommonAttributes()
    }

    /**
     * Example: buildEvent("scannerFragment", "onAttach") gives an event named "scannerFragment"
     * with action=onAttach. It is public so callers can add attributes before calling track, as
     * onCreate does.
     */
    fun buildEvent(event: String, action: String): AniviaEvent {
        val barcodeEvent = AniviaEvent(event)
        barcodeEvent.addAttribute("action", action)
        return barcodeEvent
    }

    /**
     * initialize() runs before the tracker is stored, so the tracker is never visible before it is
     * set up.
     */
    private fun buildAniviaTracker(context: Context) {
        aniviaTracker = AniviaTracker(context, OkHttpSender(aniviaHttpClient), aniviaConfig).run {
            appInfo.applicationId = AnalyticsKeys.APPLICATION_ID
            initialize()

            this
        }
    }

    /**
     * Order matters: the tracker is built first, then device info is added, then attributes are
     * attached, then the event is queued. Only the first context is used to build the tracker and
     * the repository; later contexts are ignored for that.
     */
    fun track(context: Context, event: AniviaEvent) {
        if (aniviaTracker == null) {
            buildAniviaTracker(context)
        }

        if (deviceRepository == null) {
            deviceRepository = DeviceRepository(context)

            // we can add this here because we will have access to the repository, context
            addDeviceInfo()
        }

        // Every event gets the common keys, including the device keys added just above on the
        // first call.
        event.addAttributes(commonAttributes)

        // The insert runs on the tracker's executor, so track returns without waiting for
        // OkHttpSender's blocking POST.
        aniviaTracker?.also { tracker -> EventInsertTask(tracker, event).run { tracker.executor.execute(this) } }
    }

    /**
     * With a null context nothing is tracked, and the tracker is not created either.
     */
    fun onAttach(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "onAttach"))
        }
    }

    fun onCreateView(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "onCreateView"))
        }
    }

    fun onDestroyView(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "onDestroyView"))
        }
    }

    fun onDestroy(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "onDestroy"))
        }
    }

    // prompt
    fun requestCameraPermission(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "requestCameraPermission"))
        }
    }

    fun shouldShowRequestPermissionRationale(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "shouldShowRequestPermissionRationale"))
        }
    }

    // accepted
    fun rationalePositive(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "rationalePositive"))
        }
    }

    // reject
    fun rationaleNegative(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "rationaleNegative"))
        }
    }

    // failures
    fun failedToGetCameraPreview(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "failedToGetCameraPreview"))
        }
    }

    fun failedToGetSurfaceProvider(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "failedToGetSurfaceProvider"))
        }
    }

    fun failedToGetViewPort(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "failedToGetViewPort"))
        }
    }

    fun failedToGetCameraPreviewWhileTouching(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "failedToGetCameraPreviewWhileTouching"))
        }
    }

    // start
    fun startScanning(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "startScanning"))
        }
    }

    // ml vision
    fun analyzeBarcode(context: Context?, barcodes: List<Barcode?>?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "analyzeBarcode"))
        }
    }

    fun analyzePassport(context: Context?, text: Text?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "analyzePassport"))
        }
    }

    /**
     * Example: for a ScanMode constant named X, the event carries action=onCreate plus
     * scanMode="X".
     */
    fun onCreate(context: Context?, scanMode: ScanMode) {
        context?.let {
            val aniviaEvent = buildEvent("scannerFragment", "onCreate")
            aniviaEvent.addAttribute("scanMode", scanMode.name)
            track(context, aniviaEvent)
        }
    }

    // perm
    fun hasCameraPermission(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "hasCameraPermission"))
        }
    }

    // cameraX lifecycle
    fun cameraProviderFutureListenerInvoked(context: Context?) {
        context?.let {
            track(context, buildEvent("scannerFragment", "cameraProviderFutureListenerInvoked"))
        }
    }
}
