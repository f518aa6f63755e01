/*
 * Bridges native barcode scanners to JavaScript as the "WMBarcodeScanner" module. initialize
 * builds a BarcodeScannerManager, publishes the distinct scanner type names, and makes the camera
 * scanner current when one exists. Later JS calls act on that single currentScanner, and most of
 * them quietly resolve when none is set. Scans come back through barcodeScanReceived and are
 * emitted as "scanned" events only while the enabled flag is true; enable and disable toggle that
 * flag together with the scanner itself. Host lifecycle and activity results reach the current
 * scanner only when it implements ActivityEventSubscriber, and camera timeouts become
 * "cameraScannerTimedOut" events.
 */
package com.miroro.wmbarcode.react;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.miroro.ActivityEventSubscriber;
import com.miroro.barcodescanner.BarcodeScanReceiver;
import com.miroro.barcodescanner.BarcodeScanner;
import com.miroro.barcodescanner.BarcodeScannerManager;
import com.miroro.barcodescanner.BarcodeScannerType;
import com.miroro.barcodescanner.CameraBarcodeScanner;
import com.miroro.barcodescanner.CameraBarcodeScannerTimeoutListener;
import com.miroro.barcodescanner.ScannerListChangedListener;
import com.miroro.barcodescanner.haptics.HapticFeedbackType;
import com.miroro.barcodescanner.haptics.HapticsFeedbackConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WMBarcodeModule extends ReactContextBaseJavaModule implements LifecycleEventListener, BarcodeScanReceiver, ScannerListChangedListener, CameraBarcodeScannerTimeoutListener {

    /**
     * Gate for emitting "scanned" events. It starts true and only enable and disable change it, so
     * mockScan output is also dropped while it is false.
     */
    private Boolean enabled = true;
    /**
     * The single scanner that every scanner-directed method acts on. It stays null until
     * initialize finds a camera scanner or setScanner succeeds, and it is replaced only through
     * setCurrentScanner.
     */
    private BarcodeScanner currentScanner;
    /**
     * Last emitted list of distinct scanner type names, in first-seen order. It is null before
     * scannerListChanged first runs, and getScannerList reports that case as an empty array.
     */
    private List<String> scannerList;
    private static final String TAG = "ReactWMBarocdeModule";
    private final ReactApplicationContext reactContext;
    /**
     * Created in initialize. setScanner dereferences it without a check, so initialize must have
     * run first.
     */
    private BarcodeScannerManager scannerManager;

    public WMBarcodeModule(ReactApplicationContext reactContext)
    {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /**
     * Maps the JS string to a scanner type. TwoDimensionalBarcodeImager selects the laser scanner,
     * Unknown rejects, and every other type falls to the camera branch. Each branch settles the
     * promise exactly once, and it rejects when the needed scanner is missing.
     */
    @ReactMethod
    public void setScanner(String scannerType, Promise promise){
        BarcodeScannerType type = BarcodeScannerType.getByVal(scannerType);
        switch (type){
            case TwoDimensionalBarcodeImager:
                if(scannerManager.getLaserScanner() == null){
                    promise.reject("Laser scanner not available on this device: ", scannerType);
                    break;
                }
                setCurrentScanner(scannerManager.getLaserScanner());
                promise.resolve(null);
                break;
            case Unknown:
                promise.reject("Unknown scanner type sent to plugin: ", scannerType);
                break;
            // Every type other than TwoDimensionalBarcodeImager and Unknown selects the camera
            // scanner, when one is available, and registers this module for its timeout.
            default:
                if(scannerManager.getCameraScanner() == null){
                    promise.reject("Camera scanner not available on this device: ", scannerType);
                    break;
                }
                // The cast on the next line holds because this call has just made the camera
                // scanner current.
                setCurrentScanner(scannerManager.getCameraScanner());
                ((CameraBarcodeScanner)currentScanner).setCameraScannerTimedOutListener(this);
                promise.resolve(null);
                break;
        }
    }

    /**
     * Stops the current scanner if one is set. It resolves whether or not a scanner was there, so
     * JS cannot tell the difference; disable also reuses it to settle its promise.
     */
    @ReactMethod
    private void disableScanner(Promise promise){
        if(currentScanner != null){
            currentScanner.disableScanner();
        }
        promise.resolve(null);
    }

    @ReactMethod
    private void enableScanner(Promise promise){
        if(currentScanner != null){
            currentScanner.enableScanner();
        }
        promise.resolve(null);
    }

    /**
     * Rebuilds an Android KeyEvent from the JS map's integer action and keyCode and hands it to
     * the current scanner. Unlike the enable and disable toggles, this rejects when no scanner is
     * set, and the rejection includes the event's text.
     */
    @ReactMethod
    private void scanWithVolumeButtons(ReadableMap event, Promise promise) {
        KeyEvent keyEvent = new KeyEvent(event.getInt("action"), event.getInt("keyCode"));
        if(currentScanner != null){
            currentScanner.scanByVolumeButtons(keyEvent);
            promise.resolve(null);
        }
        else{
            promise.reject("Current scanner not set. Need to set scanner first", keyEvent.toString());
        }


    }
    /**
     * Clears the old scanner's current flag before setting the new one's, so only one scanner is
     * marked at a time. Reselecting the same scanner changes nothing. The argument must be
     * non-null because the new scanner is dereferenced right away.
     */
    private void setCurrentScanner(BarcodeScanner scanner){
        if(currentScanner != scanner){
            if(currentScanner != null){
                currentScanner.setIsCurrentScanner(false);
            }
            currentScanner = scanner;
            currentScanner.setIsCurrentScanner(true);
        }
        currentScanner.toString();
    }

    /**
     * Passes the GS1 processing flag to whichever scanner is current. With no scanner set, nothing
     * happens but the promise still resolves.
     */
    @ReactMethod
    private void setGS1BarcodeToUnprocessed(boolean inGS1ParsedFormat, Promise promise) {
        if(currentScanner != null){
            currentScanner.setGS1BarcodeToUnprocessed(inGS1ParsedFormat);
        }
        promise.resolve(null);
    }

    /**
     * Only camera scanners accept the UPC-E flag. For a laser scanner or no scanner, the promise
     * resolves without any effect.
     */
    @ReactMethod
    private void setUPCEValueToUnProcessed(boolean unprocessed, Promise promise) {
        if(currentScanner != null && currentScanner instanceof CameraBarcodeScanner){
            ((CameraBarcodeScanner)currentScanner).setUPCEValueToUnProcessed(unprocessed);
        }
        promise.resolve(null);
    }

    /**
     * BarcodeScanReceiver interface implementation
     */
    @Override
    public void barcodeScanReceived(String scannedValue, String type) {
        // Each scan becomes a "scanned" device event carrying the value and type strings. While
        // disabled, scans are discarded, not queued for later.
        if(enabled){
            WritableMap params = Arguments.createMap();
            params.putString("value", scannedValue);
            params.putString("type", type);
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("scanned", params);
        }
    }

    /**
     * Clears the event gate first and then disables the scanner. disableScanner resolves the
     * promise, so disable settles it once.
     */
    @ReactMethod
    public void disable(Promise promise){
        enabled = false;
        this.disableScanner(promise);
    }

    @ReactMethod
    public void disableScanFeedback(){
        // This method has no promise, so JS gets no signal about whether a camera scanner was
        // current.
        if(currentScanner != null && currentScanner instanceof CameraBarcodeScanner){
            ((CameraBarcodeScanner)currentScanner).disableScanFeedback();
        }
    }

    @ReactMethod
    public void enable(Promise promise){
        // Reopens the event gate and then enables the scanner. enableScanner resolves the promise.
        enabled = true;
        this.enableScanner(promise);
    }

    @ReactMethod
    public void enableScanFeedback(ReadableMap feedbackConfig){
        // Reads the optional hapticType and audioFilePath strings and ignores keys holding other
        // types. A null map instead passes a null config. In both cases only a current camera
        // scanner receives the config, together with the current activity.
        HapticsFeedbackConfig scanFeedbackConfig = null;
        if(feedbackConfig != null){
            String hapticType = null;
            if(feedbackConfig.hasKey("hapticType") && feedbackConfig.getType("hapticType") == ReadableType.String){
                hapticType = feedbackConfig.getString("hapticType");
            }

            String audiofilePath = null;
            if(feedbackConfig.hasKey("audioFilePath") && feedbackConfig.getType("audioFilePath") == ReadableType.String){
                audiofilePath = feedbackConfig.getString("audioFilePath");
            }

            // A missing hapticType reaches getByVal as null, and HapticFeedbackType decides what
            // that maps to.
            scanFeedbackConfig = new HapticsFeedbackConfig(HapticFeedbackType.getByVal(hapticType), audiofilePath);
            if(currentScanner != null && currentScanner instanceof CameraBarcodeScanner){
                ((CameraBarcodeScanner)currentScanner).enableScanFeedback(getCurrentActivity(), scanFeedbackConfig);
            }
        }
        else{
            if(currentScanner != null && currentScanner instanceof CameraBarcodeScanner){
                ((CameraBarcodeScanner)currentScanner).enableScanFeedback(getCurrentActivity(), null);
            }
        }

    }

    @Override
    public String getName()
    {
        // JS looks the module up by this name, not by the class name.
        return "WMBarcodeScanner";
    }

    /**
     * Resolves with the stored names as a JS array. Before the first list update it resolves an
     * empty array rather than null.
     */
    @ReactMethod
    public void getScannerList(Promise promise){
        if(scannerList != null){
            promise.resolve(Arguments.fromArray(scannerList.toArray(new String[0])));
        }
        else{
            promise.resolve(Arguments.fromArray(Collections.<String>emptyList().toArray(new String[0])));
        }

    }

    /**
     * Initializing method for module
     */
    @Override
    public void initialize(){
        // Every other method that uses scannerManager depends on it being created here.
        scannerManager = new BarcodeScannerManager();
        Activity activity = getCurrentActivity();
        // The module is passed twice to getBarcodeScanners. The returned list goes through
        // scannerListChanged, so the first list is stored and emitted right away.
        scannerListChanged(scannerManager.getBarcodeScanners(activity, reactContext, this, this));
        // The camera scanner becomes the default. When there is none, currentScanner stays null
        // until setScanner picks the laser scanner.
        if(scannerManager.getCameraScanner() != null){
            setCurrentScanner(scannerManager.getCameraScanner());
        }
        //Add subscription for ActivityResult. We will delegate that to current scanner
        //Not all scanners will implement the interface
        BaseActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // The scanner is read at event time through getCurrentScanner, so results reach
                // whichever scanner is current then, not the one chosen at initialize.
                if(getCurrentScanner(WMBarcodeModule.this) != null && getCurrentScanner(WMBarcodeModule.this) instanceof ActivityEventSubscriber){
                    ((ActivityEventSubscriber)getCurrentScanner(WMBarcodeModule.this)).onActivityResult(requestCode, resultCode, data);
                }
            }
        };
        // The listener is added on each initialize and is never removed in this module.
        reactContext.addActivityEventListener(mActivityEventListener);

        //Will use WMBarcodeModule itself as LifecycleEventListener and delegate lifecycle events to current scanner
        reactContext.addLifecycleEventListener(this);
    }

    /**
     * Feeds a simulated scan through barcodeScanReceived, so the enabled gate applies. Both
     * barcode and type must be non-null, otherwise nothing is emitted.
     */
    @ReactMethod
    public void mockScan(ReadableMap scanSimulationConfig){
        if(scanSimulationConfig != null){
            String barcode = scanSimulationConfig.getString("barcode");
            String type = scanSimulationConfig.getString("type");
            if(barcode != null && type != null){
                barcodeScanReceived(barcode, type);
            }
        }
    }

    /**
     * LifecycleEventListener interface implementations. Delegating event to current scanner
     */
    @Override
    public void onHostDestroy() {
        // Destroy, pause and resume go only to a current scanner that implements
        // ActivityEventSubscriber, and each passes the activity current at the time of the event.
        if(currentScanner != null && currentScanner instanceof ActivityEventSubscriber){
            ((ActivityEventSubscriber)currentScanner).onActivityDestroy(getCurrentActivity());
        }
    }

    @Override
    public void onHostPause() {
        if(currentScanner != null && currentScanner instanceof ActivityEventSubscriber){
            ((ActivityEventSubscriber)currentScanner).onActivityPause(getCurrentActivity());
        }
    }

    @Override
    public void onHostResume() {
        if(currentScanner != null && currentScanner instanceof ActivityEventSubscriber){
            ((ActivityEventSubscriber)currentScanner).onActivityResume(getCurrentActivity());
        }
    }

    /**
     * ScannerListChangedListener implementation. Calling function will call this function anytime
     * scanner list changes
     */
    @Override
    public void scannerListChanged(List<BarcodeScanner> scanners) {
        // Builds distinct type names in first-seen order, so two scanners of the same type yield
        // one name. A null scanner list yields an empty name list.
        ArrayList<String> scannerList = new ArrayList<>();
        if(scanners != null){
            for(BarcodeScanner scanner : scanners){
                String scannerType = scanner.getScannerType().getVal();
                if(!scannerList.contains(scannerType)){
                    scannerList.add(scannerType);
                }
            }
        }

        //Checking to make sure we do emit scannerListChanged event, only if the list changes. Compares the type names in order
        if(this.scannerList == null || !scannerList.equals(this.scannerList)){
            // The list is stored only when an event is emitted, which happens whenever the names
            // differ, so getScannerList reflects the latest list.
            this.scannerList = scannerList;
            // The payload is a JS array of names, the same shape getScannerList resolves.
            this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("scannerListChanged", Arguments.fromArray(scannerList.toArray(new String[0])));
        }
    }

    @Override
    public void scannerTimedOut() {
        // setScanner registers this module on the camera scanner. The event carries no payload.
        this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("cameraScannerTimedOut", null);
    }

    /**
     * Opens the camera scanning UI over the current activity with the timeout passed from JS. For
     * a laser scanner or no scanner, the call only resolves.
     */
    @ReactMethod
    public void startScan(Double timeoutMillis, Promise promise){
        if(currentScanner != null && currentScanner instanceof CameraBarcodeScanner){
            ((CameraBarcodeScanner)currentScanner).showCameraScanner(getCurrentActivity(), timeoutMillis);
        }
        promise.resolve(null);
    }

    /**
     * Static accessor that lets the anonymous activity listener in initialize read the module's
     * current scanner.
     */
    public static BarcodeScanner getCurrentScanner(WMBarcodeModule plugin){
        return plugin.currentScanner;
    }
}
