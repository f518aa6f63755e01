/*
 * Provides the "WmScannerView" React Native component. Each created ScannerView gets its own
 * ScanditManager2 and this manager as its listener, and the @ReactProp setters parse the JS props
 * and pass plain values to the view. onScanReceived and onScanError turn the listener callbacks
 * into "scanReceived" and "scanError" events that bubble to the onScanReceived and onScanError
 * props, with optional analytics logging. The manager keeps only the most recently created view in
 * its fields and forwards host lifecycle and camera permission results to it until that view is
 * dropped. From view creation until that drop, a Choreographer callback re-lays out the view's
 * container children on every frame.
 */
package com.wm.wmbarcode.react;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.wm.LifecycleEventSubscriber;
import com.wm.PermissionEventSubscriber;
import com.wm.ScanEventListener;
import com.wm.barcodescanner.haptics.HapticConfig;
import com.wm.barcodescanner.haptics.HapticType;
import com.wm.wmlogger.ScanLogger;
import com.wm.wmscanner.config.ScanditConfig;
import com.wm.wmscanner.core.ScanditManager2;
import com.wm.wmscanner.model.ScanMetadata;
import com.wm.wmscanner.view.HapticsResetTask;
import com.wm.wmscanner.view.ScannerConfigTask;
import com.wm.wmscanner.view.ScannerView;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class WmScannerViewManager extends SimpleViewManager<ScannerView> implements ScanEventListener, PermissionListener, LifecycleEventListener {
    public static final String NAME = "WmScannerView";
    /**
     * Both subscribers point at the latest view: they are set in createViewInstance and nulled
     * when that view is dropped, and the host and permission callbacks do nothing while they are
     * null.
     */
    private PermissionEventSubscriber permissionEventSubscriber;
    private LifecycleEventSubscriber lifecycleEventSubscriber;
    private ThemedReactContext themedReactContext;
    /**
     * Holds only the most recent view; creating another one overwrites it, though
     * onDropViewInstance still cleans up every instance.
     */
    private ScannerView scanditScannerView;
    /**
     * Set through the logging prop and shared by all views; when it is null, onScanReceived and
     * onScanError skip logging.
     */
    private ScanLogger scanLogger;

    @Override
    public @NonNull String getName() {
        return NAME;
    }

    @Override
    public void onScanReceived(Context reactContext, int reactTag, ScanMetadata scanMetadata, String symbology, String barcode, long timestamp, boolean shouldLog, Map<String, String> decodedValues) {
        // Events can be sent only through a ReactContext; with any other Context the whole call
        // does nothing.
        if(reactContext instanceof ReactContext){
            WritableMap event = Arguments.createMap();
            event.putString("type", symbology);
            event.putString("value", barcode);
            WritableNativeMap decodedVals = null;
            // decodedValue is sent as null when there are no decoded values; otherwise each entry
            // is copied into a flat string map.
            if(decodedValues != null && !decodedValues.isEmpty()){
                decodedVals = decodedValues != null ? new WritableNativeMap() : null;
                for(Map.Entry<String,String> entry : decodedValues.entrySet()){
                    decodedVals.putString(entry.getKey(), entry.getValue());
                }
            }
            event.putMap("decodedValue",decodedVals);
            if(scanMetadata != null){
                event.putString("correlationId", scanMetadata.correlationId);
            }

            ((ReactContext) reactContext)
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(reactTag, "scanReceived", event);

            // Analytics runs only after the JS event has been sent, so missing analytics or
            // missing metadata skips the log without affecting JS.
            if(scanLogger != null && shouldLog){
                long scannerOutputTimeStamp = System.currentTimeMillis();
                //calculation:(scanditOutputTimeStamp - lastScanTimestamp) == sdk processing time
                //calculation:(scannerOutputTimeStamp - scanditOutputTimeStamp) == scanner React processing time.
                if(scanLogger.analytics == null){
                    return;
                }
                if(scanMetadata == null){
                    return;
                }
                Map<String, Object> properties = new HashMap<String,Object>();
                properties.put("scanId", barcode);
                properties.put("scannerSessionId", scanMetadata.scannerSessionId.toString());
                properties.put("scanInitiateTimestamp", scanMetadata.scanInitiateTimestamp);
                properties.put("lastScanTimestamp", scanMetadata.lastScanTimestamp);
                properties.put("featureApp",scanMetadata.featureApp);
                properties.put("symbology", symbology);
                properties.put("correlationId", scanMetadata.correlationId);
                properties.put("scanditOutputTimeStamp",timestamp);
                properties.put("scannerOutputTimeStamp",scannerOutputTimeStamp);
                long sdkProcessingTime = 0L;
                try{
                    // Example: lastScanTimestamp 1200 and timestamp 1500 give 300; Math.abs keeps
                    // the result non-negative if timestamp is the earlier one.
                    sdkProcessingTime = Math.abs(timestamp - scanMetadata.lastScanTimestamp);
                }catch (Exception ignored){ }
                properties.put("sdkProcessingTime", sdkProcessingTime);
                long scannerReactProcessingTime = 0L;
                try {
                    // Example: timestamp 1500 and scannerOutputTimeStamp 1540 give 40, the time
                    // from the SDK output to this point.
                    scannerReactProcessingTime = Math.abs(scannerOutputTimeStamp - timestamp);
                } catch (Exception ignored) { }
                properties.put("scannerProcessingTime",scannerReactProcessingTime);
                properties.put("scannerVersion", "rn-scanner-3.0-0.1.13");
                scanLogger.analytics.logEvent("scanner_scan_success", properties);
            }
        }
    }

    @Override
    public void onScanError(Context reactContext, int reactTag, ScanMetadata scanMetadata, String code, String description) {
        // The error event carries code and description, plus a correlationId when metadata exists;
        // logging needs only a logger, and a null scanMetadata is passed to logError unchanged.
        if(reactContext instanceof ReactContext){
            WritableMap event = Arguments.createMap();
            event.putString("code", code);
            event.putString("description", description);
            if(scanMetadata != null){
                event.putString("correlationId", scanMetadata.correlationId);
            }

            ((ReactContext) reactContext)
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(reactTag,"scanError",event);

            if(scanLogger != null){
                scanLogger.logError(scanMetadata, code,description);
            }
        }

    }

    @Override
    public @NonNull ScannerView createViewInstance(@NonNull ThemedReactContext reactContext) {
        final Activity activity = reactContext.a.getCurrentActivity();//get current react activity
        // Each new view replaces the tracked view and schedules the per-frame layout callback
        // again.
        scanditScannerView = new ScannerView(reactContext ,this,
                getScanditManager(reactContext));
        scheduleMeasureAndLayout();
        this.themedReactContext = reactContext;
        this.permissionEventSubscriber = scanditScannerView;//casting implicit
        this.lifecycleEventSubscriber = scanditScannerView;//casting implicit
        // Registered once per created view, but removed only when the tracked view is dropped.
        reactContext.addLifecycleEventListener(this);

        // The camera permission is requested only when it is missing and the current activity can
        // ask for it; otherwise no request is made. The answer comes back through
        // onRequestPermissionsResult.
        if(ContextCompat.checkSelfPermission(reactContext,
                Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED){
            if(activity instanceof PermissionAwareActivity) {
                ((PermissionAwareActivity) activity)
                        .requestPermissions(new String[]{
                                Manifest.permission.CAMERA
                        }, 8888, this);
            }
        }
        
        return scanditScannerView;
    }

    /**
     * Each view gets a manager of its own, built with a default ScanditConfig.
     */
    private ScanditManager2 getScanditManager(ThemedReactContext reactContext){
        ScanditManager2 manager = new ScanditManager2(reactContext,new ScanditConfig());
        return manager;
    }

    @Override
    public void onHostResume() {
        // Host lifecycle calls reach only the tracked view and stop once that view is dropped.
        if(lifecycleEventSubscriber != null){
            lifecycleEventSubscriber.onResume();
        }
    }

    @Override
    public void onHostPause() {
        if(lifecycleEventSubscriber != null){
            lifecycleEventSubscriber.onPause();
        }
    }

    @Override
    public void onHostDestroy() {
        if(lifecycleEventSubscriber != null){
            lifecycleEventSubscriber.onDestroy();
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the request code is forwarded to the tracked view, whatever the request was; the
        // method always returns true.
        if(permissionEventSubscriber != null){
            permissionEventSubscriber.onPermissionResult(requestCode);
        }
        return true;
    }

    @Override
    public void onDropViewInstance(@NonNull ScannerView view) {
        super.onDropViewInstance(view);
        // The frame callback, subscribers and lifecycle registration are torn down only when the
        // dropped view is the tracked one; cleanup runs on every dropped view.
        if(view == scanditScannerView){
            cancelMeasureAndLayout();
            this.permissionEventSubscriber = null;//Cleanup
            this.lifecycleEventSubscriber = null;//Cleanup
            if(themedReactContext != null){
                themedReactContext.removeLifecycleEventListener(this);
                themedReactContext = null;
            }
        }
        view.cleanup();
    }

    @Override
    public Map<String,Object> getExportedCustomBubblingEventTypeConstants() {
        // Maps the native names used in receiveEvent to the JS props they bubble to: scanReceived
        // goes to onScanReceived and scanError to onScanError. Renaming only one side stops
        // delivery.
        return MapBuilder.<String, Object>builder()
                .put(
                        "scanReceived",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled","onScanReceived")
                        )
                )
                .put(
                        "scanError",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled","onScanError")
                        )
                )
                .build();
    }

    // Request a callback when the next frame is drawn. So layout the view does not get cut off.
    @SuppressWarnings("deprecation")
    private void scheduleMeasureAndLayout(){
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    /*
    Continuous FrameCallback.*/
    @SuppressWarnings("deprecation")
    Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long l) {
            // Children are laid out before the global-layout dispatch, so listeners see the new
            // sizes; the callback then posts itself again, and only cancelMeasureAndLayout ends
            // the chain.
            manuallyLayoutChildren();
            scanditScannerView.getViewTreeObserver().dispatchOnGlobalLayout();
            Choreographer.getInstance().postFrameCallback(this); // may cause continuous frame callback.
        }
    };

    private void cancelMeasureAndLayout() {
        // Removing the callback ends the repost chain started by scheduleMeasureAndLayout.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    // Measure and lay out the container's children so that each one fills the container.
    private void manuallyLayoutChildren() {

        if(scanditScannerView == null){
            return;
        }
        // Any exception, a missing container_child included, is swallowed, and that frame's layout
        // is skipped.
        try {
            FrameLayout parentView = scanditScannerView.findViewById(R.id.container_child);
            for (int i = 0; i < parentView.getChildCount(); i++) {
                View view = parentView.getChildAt(i);
                // Example: a container measured at 1080 by 1920 makes each child exactly 1080 by
                // 1920, laid out from (0, 0) to (1080, 1920).
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(
                                parentView.getMeasuredWidth(),
                                View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                                parentView.getMeasuredHeight(),
                                View.MeasureSpec.EXACTLY
                        )
                );
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            }
        }catch (Exception ignored){}

    }

    @ReactProp(name = "logging")
    public void setLogging(@NonNull final ScannerView scannerView, @Nullable ReadableMap map) {
        if(map != null){
            // isEnabled is true only when enabled is present, is a Boolean and is true; a null
            // map, a missing key or false all clear the logger.
            boolean isEnabled = map.hasKey("enabled") &&
                    map.getType("enabled") == ReadableType.Boolean &&
                    map.getBoolean("enabled");
            String featureAppName = null;
            if(map.hasKey("featureAppName") && map.getType("featureAppName") == ReadableType.String){
                featureAppName = map.getString("featureAppName");
            }
            String correlationId = null;
            if(map.hasKey("correlationId") && map.getType("correlationId") == ReadableType.String){
                correlationId = map.getString("correlationId");
            }
            if(isEnabled){
                // The shared logger is initialised with the themed context stored at view
                // creation, then handed to the view with the optional feature app name and
                // correlation id.
                scanLogger = ScanLogger.getInstance();
                scanLogger.initialize(themedReactContext, new com.github.f4b6a3.uuid.codec.base.b());
                scannerView.setScanLogger(scanLogger, featureAppName, correlationId);
            }
            else{
                resetScanLogger(scannerView);
            }
        }
        else{
            resetScanLogger(scannerView);
        }
    }

    private void resetScanLogger(ScannerView scannerView) {
        // The view's logger is cleared first, then the manager's, so neither of them logs
        // afterwards.
        scannerView.setScanLogger(null, null, null);//Avoid logging.
        scanLogger = null;
    }

    @ReactProp(name = "license")
    public void setLicenseAndDataCaptureView(@NonNull final ScannerView scannerView, @Nullable String config) {
        // A null license is passed as an empty string, so the view always gets a non-null value.
        scannerView.setupDataCaptureView(config != null ? config : "");
    }

    @ReactProp(name = "feedback")
    public void setHapticsConfig(@NonNull final ScannerView scannerView, @Nullable ReadableMap map) {
        // A null map changes nothing. A map whose enabled is missing, not a Boolean, or false
        // hands a HapticsResetTask for the view to e.c with the view's coroutineScope.
        if(map != null){
            if(map.hasKey("enabled") && map.getType("enabled") == ReadableType.Boolean && map.getBoolean(
                    "enabled")){
                @Nullable ReadableMap configMap = null;
                if(map.hasKey("config") && map.getType("config") == ReadableType.Map){
                    configMap = map.getMap("config");
                }
                // With enabled true, a config map yields a HapticConfig from the optional
                // hapticType and audioFilePath; without one, the view's haptic config is set to
                // null.
                if(configMap != null){
                    String hapticTypeStr = null;
                    if(configMap.hasKey("hapticType") && configMap.getType("hapticType") == ReadableType.String){
                        hapticTypeStr = configMap.getString("hapticType");;
                    }
                    String audioFilePathStr = null;
                    if(configMap.hasKey("audioFilePath") && configMap.getType("audioFilePath") == ReadableType.String){
                        audioFilePathStr = configMap.getString("audioFilePath");
                    }
                    HapticType hapticType = HapticType.fromString(hapticTypeStr);
                    scannerView.setHapticConfig(new HapticConfig(hapticType, audioFilePathStr));
                }
                else{
                    scannerView.setHapticConfig(null);
                }
            }
            else{
                //disabled
                kotlinx.coroutines.e.c(scannerView.coroutineScope, null,null,
                        new HapticsResetTask(scannerView, null),3);
            }
        }

    }

    @ReactProp(name = "config")
    public void setConfig(@NonNull final ScannerView scannerView, @Nullable ReadableMap map) {
        // Each key is read only when it is present with the expected type; otherwise the throttle
        // stays 0.0 and the strings stay null.
        double throttleInMillis = 0.0;
        if(map != null &&
                map.hasKey("throttleIntervalInMillis") &&
                map.getType("throttleIntervalInMillis") ==
                 ReadableType.Number){
            throttleInMillis = map.getDouble("throttleIntervalInMillis");
        }
        String viewFinderType = null;
        if(map != null &&
                map.hasKey("viewFinderType") &&
                map.getType("viewFinderType") == ReadableType.String){
            viewFinderType = map.getString("viewFinderType");
        }

        String barcodeType = null;
        if(map != null &&
                map.hasKey("barcodeType") &&
                map.getType("barcodeType") == ReadableType.String){
            barcodeType = map.getString("barcodeType");
        }

        String scanAreaStr = null;
        if(map != null &&
                map.hasKey("scanArea") &&
                map.getType("scanArea") == ReadableType.String){
            scanAreaStr = map.getString("scanArea");
        }
        // The task is built even for a null map, so it always gets these defaults for missing
        // keys; its last string argument is always null.
        String nullValueStr = null;
        kotlinx.coroutines.e.c(scannerView.coroutineScope,  null,null,
                new ScannerConfigTask(scannerView, scanAreaStr,
                        viewFinderType, throttleInMillis, barcodeType, nullValueStr), 3);

    }

    @ReactProp(name = "useFrontCamera")
    public void setCameraType(final ScannerView scannerView, @Nullable Boolean useFrontCamera) {
        scannerView.setCameraType(useFrontCamera);
    }

    @ReactProp(name = "scanActionType")
    public void setScanActionType(final ScannerView scannerView, @Nullable String scanActionType) {
        scannerView.setScanActionType(scanActionType);
    }

    @ReactProp(name = "mode")
    public void setScanMode(final ScannerView scannerView, @Nullable String scanMode) {
        scannerView.setScanMode(scanMode);
    }

    @ReactProp(name = "isScanning")
    public void setIsScanning(final ScannerView scannerView, @Nullable Boolean isScanning) {
        scannerView.setIsScanning(isScanning);
    }

    @ReactProp(name = "isTorchOn")
    public void setIsTorchOn(final ScannerView scannerView, boolean torchEnabled) {
        scannerView.setIsTorchOn(torchEnabled);
    }

}
