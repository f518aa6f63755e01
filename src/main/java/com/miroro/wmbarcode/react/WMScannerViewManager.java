/*
 * Backs the "WMScannerView" native component with TalbemexScannerView instances.
 * createViewInstance builds each view, asks for the camera permission when it is not granted, and
 * makes that view the target of permission results and host pause and resume. onDropViewInstance
 * clears that target when its view is dropped. Props for mode, detection, torch, feedback and
 * config are type-checked and passed to the view. Scans and errors from any view come back through
 * the ScanReceiver methods and are sent as bubbling events addressed by view id.
 */
package com.miroro.wmbarcode.react;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.miroro.LifecycleEventSubscriber;
import com.miroro.PermissionEventSubscriber;
import com.miroro.ScanReceiver;
import com.miroro.barcodescanner.TalbemexScannerView;
import com.miroro.barcodescanner.haptics.HapticFeedbackType;
import com.miroro.barcodescanner.haptics.HapticsFeedbackConfig;

import java.util.Map;

/**
 * Manages TalbemexScannerView and forwards its scans and errors to JS as bubbling events. It also
 * relays permission results and host lifecycle to the most recently created view.
 */
public class WMScannerViewManager extends SimpleViewManager<TalbemexScannerView> implements
        ScanReceiver, PermissionListener, LifecycleEventListener {
    /**
     * Receives permission results. It is the same view as lifecycleEventSubscriber, because both
     * are set together in createViewInstance and cleared together on drop.
     */
    private PermissionEventSubscriber permissionEventSubscriber;
    private LifecycleEventSubscriber lifecycleEventSubscriber;
    /**
     * Context of the newest view, kept so this lifecycle listener can be removed from it on drop.
     */
    private ThemedReactContext themedReactContext;

    @Override
    public String getName() {
        return "WMScannerView";
    }

    @Override
    public TalbemexScannerView createViewInstance(ThemedReactContext themedReactContext) {
        Activity currentActivity = themedReactContext.getReactApplicationContext().getCurrentActivity();
        // The view gets the current activity and this manager, which serves as its scan receiver.
        TalbemexScannerView view = new TalbemexScannerView(themedReactContext, currentActivity, this);
        // These fields are overwritten per view. With several views, only the newest gets
        // lifecycle and permission callbacks, and only dropping that view clears them.
        this.themedReactContext = themedReactContext;
        permissionEventSubscriber = view;
        lifecycleEventSubscriber = view;
        // This listener is added for each created view, but onDropViewInstance removes it only
        // when the newest view is dropped.
        themedReactContext.addLifecycleEventListener(this);

        //Register for receiving permission response
        if(ContextCompat.checkSelfPermission(themedReactContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            // Only an activity implementing PermissionAwareActivity can route the result back to
            // onRequestPermissionsResult. Otherwise no request is made and the view is returned
            // anyway.
            if(currentActivity instanceof PermissionAwareActivity){
                ((PermissionAwareActivity)currentActivity)
                        .requestPermissions(
                                new String[]{Manifest.permission.CAMERA},
                                TalbemexScannerView.PERMISSION_REQUEST_CODE,
                                (PermissionListener)this
                        );
            }
        }

        return view;
    }

    @Override
    public void onDropViewInstance(TalbemexScannerView view) {
        super.onDropViewInstance(view);
        if(view == lifecycleEventSubscriber){
            permissionEventSubscriber = null;
            lifecycleEventSubscriber = null;
            if(themedReactContext != null){
                themedReactContext.removeLifecycleEventListener(this);
                themedReactContext = null;
            }
        }

        // Every dropped view, newest or not, has haptics turned off before onDestroy runs.
        view.disableHapticsFeedback();
        view.onDestroy();
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants(){
        // Maps native event names to JS props: "scanReceived" reaches onScanReceived and
        // "scanError" reaches onScanError, both in the bubbling phase.
        return MapBuilder.<String, Object>builder()
                .put("scanReceived", MapBuilder.of(
                        "phasedRegistrationNames", MapBuilder.of("bubbled", "onScanReceived")
                        ))
                .put("scanError", MapBuilder.of(
                        "phasedRegistrationNames", MapBuilder.of("bubbled", "onScanError")
                ))
                .build();

    }

    @ReactProp(name = "mode")
    public void setScanMode(TalbemexScannerView view, String scanMode){
        // The mode string is passed unchanged, and the view decides what it means.
        view.setScanMode(scanMode);
    }

    @ReactProp(name = "isDetectionEnabled")
    public void setIsDetectionEnabled(TalbemexScannerView view, boolean isDetectionEnabled){
        view.setIsDetectionEnabled(isDetectionEnabled);
    }

    @ReactProp(name="feedback")
    public void setHapticsConfig(TalbemexScannerView view, ReadableMap feedbackConfig){
        HapticsFeedbackConfig hapticsFeedbackConfig = null;
        boolean enabled = false;
        // Only a boolean enabled set to true changes the view. With a config map, its hapticType
        // and audioFilePath strings build the config; without one, null is passed. When enabled is
        // false, missing or not a boolean, the view keeps its previous config.
        if(feedbackConfig != null && feedbackConfig.hasKey("enabled") && feedbackConfig.getType("enabled") == ReadableType.Boolean) {
            enabled = feedbackConfig.getBoolean("enabled");
            if(enabled) {
                ReadableMap config = null;
                if (feedbackConfig.hasKey("config") && feedbackConfig.getType("config") == ReadableType.Map) {
                    config = feedbackConfig.getMap("config");
                }
                if (config != null) {
                    String hapticType = null;
                    String audioFilePath = null;
                    if (config.hasKey("hapticType") && config.getType("hapticType") == ReadableType.String) {
                        hapticType = config.getString("hapticType");
                    }
                    if (config.hasKey("audioFilePath") && config.getType("audioFilePath") == ReadableType.String) {
                        audioFilePath = config.getString("audioFilePath");
                    }
                    hapticsFeedbackConfig = new HapticsFeedbackConfig(HapticFeedbackType.getByVal(hapticType), audioFilePath);
                    view.setHapticConfig(hapticsFeedbackConfig);
                }
                else{
                    view.setHapticConfig(null);
                }
            }
        }
    }

    @ReactProp(name = "config")
    public void setConfig(TalbemexScannerView view, ReadableMap config){
        //Read values from readable map if set
        boolean crosshairEnabled = config != null &&
                config.hasKey("crossHairEnabled") &&
                config.getType("crossHairEnabled") == ReadableType.Boolean &&
                config.getBoolean("crossHairEnabled");

        boolean connectionGuidanceViewEnabled = config != null &&
                config.hasKey("guidanceViewEnabled") &&
                config.getType("guidanceViewEnabled") == ReadableType.Boolean &&
                config.getBoolean("guidanceViewEnabled");

        // Stays null unless a number is given, so the view receives null rather than zero when no
        // throttle is set.
        Double eventDispatchThrottleInMillis = null;
        if(config != null &&
                config.hasKey("throttleIntervalInMillis") &&
                config.getType("throttleIntervalInMillis") == ReadableType.Number){
            eventDispatchThrottleInMillis = config.getDouble("throttleIntervalInMillis");
        }

        view.setConfig(
                crosshairEnabled,
                connectionGuidanceViewEnabled,
                eventDispatchThrottleInMillis
        );
    }

    @ReactProp(name = "isTorchOn")
    public void setIsTorchOn(TalbemexScannerView view, boolean isTorchOn){
        // Boolean props like this one and isDetectionEnabled are forwarded directly whenever React
        // Native applies them.
        view.setIsTorchOn(isTorchOn);
    }

    /**
     * ScanReceiver interface implementation. Called when scan is received
     */
    @Override
    public void onScanReceived(Context context, int viewId, String type, String value) {
        // Events are sent only when the context is a ReactContext. They target the view by viewId
        // and bubble as "scanReceived" with type and value.
        if(context instanceof ReactContext){
            ReactContext reactContext = (ReactContext)context;
            WritableMap params = Arguments.createMap();
            params.putString("type", type);
            params.putString("value", value);
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                    viewId,
                    "scanReceived",
                    params
            );
        }
    }

    @Override
    public void onScanError(Context context, int viewId, String code, String description) {
        // Errors follow the same path as scans, with code and description strings under
        // "scanError".
        if(context instanceof ReactContext){
            ReactContext reactContext = (ReactContext)context;
            WritableMap params = Arguments.createMap();
            params.putString("code", code);
            params.putString("description", description);
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                    viewId,
                    "scanError",
                    params
            );
        }
    }

    @Override
    public void onHostResume() {
        // Pause and resume reach only the newest view. Older views get no lifecycle calls from
        // here.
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

    /**
     * Left empty; each view is destroyed in onDropViewInstance instead.
     */
    @Override
    public void onHostDestroy() {

    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Let permission receiver know that permission has been granted or denied
        if(permissionEventSubscriber != null){
            // The request code and results are forwarded unchanged, with no check of the code
            // here.
            permissionEventSubscriber.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
            );
        }
        // Returning true tells React Native that this permission listener can be removed after
        // handling the result.
        return true;
    }
}
