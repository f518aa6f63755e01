/*
 * Exposes barcode scanning to JavaScript as the native module "WmBarcodeScanner". initialize
 * builds a ScannerManager, registers at most one available Bluetooth scanner and at most one
 * available camera scanner, reports their types to JS, and selects the camera scanner when there
 * is one. Most JS methods then act on the single currentScanner field, doing nothing or rejecting
 * when it is unset, and several act only when it is a CameraScanner. Scans passed to
 * barcodeScanReceived, mocks included, become "scanned" device events only while the enabled flag
 * is true. Host lifecycle calls and activity results go to the current scanner when it is a
 * ResumableScanner.
 */
package com.wm.wmbarcode.react;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.t;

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
import com.wm.ResumableScanner;
import com.wm.barcodescanner.CameraScanner;
import com.wm.barcodescanner.Scanner;
import com.wm.barcodescanner.ScannerManager;
import com.wm.barcodescanner.haptics.HapticType;
import com.wm.wmlogger.ScanLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WmBarcodeModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
    private static final String TAG = "ReactWMBarocdeModule";

    /**
     * Created in initialize; setScanner reads its bluetoothScanner and cameraScanner fields, so
     * setScanner needs initialize to have run first.
     */
    private ScannerManager scannerManager;
    private final ReactApplicationContext reactContext;
    /**
     * The one scanner most methods act on; it changes only through setCurrentScanner, which
     * notifies both the old and the new scanner.
     */
    private Scanner currentScanner;
    /**
     * Last list of type strings emitted to JS; it stays null until scannerListChanged first runs,
     * and getScannerList reports that state as an empty array.
     */
    private List<String> scannerList;
    /**
     * Read by barcodeScanReceived; enable and disable set it and then also enable or disable the
     * current scanner.
     */
    private Boolean enabled = true;
    /**
     * Set when setLoggingEnabled turns logging on and cleared again by resetScanLogger.
     */
    private ScanLogger scanLogger;

    public WmBarcodeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /**
     * The promise resolves with null in every case; with no current scanner the call only
     * resolves.
     */
    @ReactMethod
    private void disableScanner(Promise promise) {
        if(currentScanner != null){
            currentScanner.disableScanner();
        }
        promise.resolve(null);
    }

    @ReactMethod
    private void enableScanner(Promise promise) {
        if(currentScanner != null){
            currentScanner.enableScanner();
        }
        promise.resolve(null);
    }

    /**
     * Drops the module's logger reference and, for a camera scanner, calls refreshLogging, the
     * same call made when logging is switched on.
     */
    private void resetScanLogger(){
        scanLogger = null;
        if(currentScanner != null && currentScanner instanceof CameraScanner){
            ((CameraScanner) currentScanner).refreshLogging();
        }
    }

    /**
     * Unlike enableScanner and disableScanner, this rejects when no scanner is selected, with
     * event.toString() as the second argument; otherwise it triggers a scan and resolves with
     * null.
     */
    @ReactMethod
    private void scanWithVolumeButtons(ReadableMap event, Promise promise){
        if(currentScanner != null){
            currentScanner.triggerScan();
            promise.resolve(null);
        }
        else{
            promise.reject("Current scanner not set. Need to set scanner first",
                    event.toString());
        }
    }

    /**
     * The outgoing scanner gets onSelectionChanged before the field changes and the incoming one
     * after it; passing the scanner that is already current sends no notification. Both callers
     * check for null first, because newCurrentScanner is dereferenced.
     */
    private void setCurrentScanner(Scanner newCurrentScanner) {
        if (currentScanner != newCurrentScanner) {
            if (currentScanner != null) {
                currentScanner.onSelectionChanged();
            }
            currentScanner = newCurrentScanner;
            newCurrentScanner.onSelectionChanged();
        }
        newCurrentScanner.toString();
    }

    @ReactMethod
    private void setGS1BarcodeToUnprocessed(boolean unProcessed, Promise promise){
        // The scanner is switched only when the argument is true, and the promise resolves even
        // with no current scanner.
        if(currentScanner != null && unProcessed){
            currentScanner.setGs1BarcodeUnprocessed();
        }
        promise.resolve(null);
    }

    @ReactMethod
    private void setUPCEValueToUnProcessed(boolean shouldReceiveUnprocessed, Promise promise){
        if(currentScanner != null && currentScanner instanceof CameraScanner){
            ((CameraScanner) currentScanner).setUpcEValueUnprocessed();
        }
        promise.resolve(null);
    }


    /**
     * <p>JS callback to pass scan result to JS .</p>
     * */
    public void barcodeScanReceived(String barcode, String symbology,long scanditTimeStamp) {
        // While disabled, the scan is dropped, not queued. The event holds only value and type, so
        // a call with "123" and "ean13" emits {value: "123", type: "ean13"}, and the timestamp is
        // not sent.
        if(enabled){
            WritableMap map = Arguments.createMap();
            map.putString("value", barcode);
            map.putString("type", symbology);
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("scanned", map);
        }
    }

    /**
     * The flag is cleared before the scanner is disabled, so barcodeScanReceived drops results
     * from here on; disableScanner resolves the promise.
     */
    @ReactMethod
    public void disable(Promise promise) {
        enabled = false;
        disableScanner(promise);
    }

    @ReactMethod
    public void disableScanFeedback() {
        if(currentScanner != null && currentScanner instanceof CameraScanner){
            ((CameraScanner) currentScanner).disableScanFeedback();
        }
    }

    /**
     * The flag is set first and enableScanner resolves the promise, so scans flow again even when
     * no scanner is selected.
     */
    @ReactMethod
    public void enable(Promise promise) {
        enabled = true;
        enableScanner(promise);
    }

    /**
     * Reads the optional hapticType and audioFilePath keys, each only when it is present and of
     * String type; with or without the map, a current CameraScanner is told to enableScanFeedback.
     */
    @ReactMethod
    public void enableScanFeedback(ReadableMap hapticFeedbackConfig) {

        if(hapticFeedbackConfig != null){
            String hapticTypeStr = null;
            if(hapticFeedbackConfig.hasKey("hapticType") && hapticFeedbackConfig.getType("hapticType") == ReadableType.String){
                hapticTypeStr = hapticFeedbackConfig.getString("hapticType");;
            }
            String audioFilePathStr = null;
            if(hapticFeedbackConfig.hasKey("audioFilePath") && hapticFeedbackConfig.getType("audioFilePath") == ReadableType.String){
                audioFilePathStr = hapticFeedbackConfig.getString("audioFilePath");
            }
            HapticType hapticType = HapticType.fromString(hapticTypeStr);
            if(currentScanner != null && currentScanner instanceof CameraScanner){
                getCurrentActivity();
                ((CameraScanner) currentScanner).enableScanFeedback();
            }

        }
        else{
            if(currentScanner != null && currentScanner instanceof CameraScanner){
                getCurrentActivity();
                ((CameraScanner) currentScanner).enableScanFeedback();
            }

        }
    }

    @Override
    public @NonNull String getName() {
        return "WmBarcodeScanner";
    }

    /**
     * Resolves with a copy of the last emitted list as a JS array, or an empty array when no list
     * has been emitted yet.
     */
    @ReactMethod
    public void getScannerList(Promise promise) {

        if(scannerList != null){
            promise.resolve(Arguments.fromArray(new ArrayList<>(scannerList).toArray(new String[0])));
        }
        else{
            promise.resolve(Arguments.fromArray(new ArrayList<>(Collections.emptyList()).toArray(new String[0])));
        }

    }

    @Override
    public void initialize() {
        scannerManager = new ScannerManager();
        getCurrentActivity();
        // Makes sure the list exists before candidates are appended to it.
        if(scannerManager.scanners == null){
            scannerManager.scanners = new ArrayList<>();
        }
        List<Scanner> bluetoothScanners = new ArrayList<>();
        List<CameraScanner> cameraScanners = new ArrayList<>();
        // Only the first available scanner of each kind is kept.
        for (Scanner candidate : bluetoothScanners) {
            // Each candidate is initialised before isAvailable is asked; an unavailable one is
            // released and the next one is tried.
            candidate.init();
            if(!candidate.isAvailable()){
                candidate.release();
                continue;
            }
            // The first available candidate is recorded as bluetoothScanner, activated and
            // switched to unprocessed GS1 output; break ends the search.
            scannerManager.scanners.add(candidate);
            scannerManager.bluetoothScanner = candidate;
            candidate.activate();
            candidate.setGs1BarcodeUnprocessed();
            break;
        }
        for (CameraScanner candidate : cameraScanners) {
            candidate.init();
            if(!candidate.isAvailable()){
                continue;
            }
            // The first available camera candidate becomes cameraScanner, is activated and is set
            // to unprocessed UPC-E values; unavailable ones are simply skipped.
            scannerManager.scanners.add(candidate);
            scannerManager.cameraScanner = candidate;
            candidate.activate();
            candidate.setUpcEValueUnprocessed();
            break;
        }
        // The list is emitted before any selection, so JS receives it even when no camera scanner
        // exists and nothing gets selected.
        scannerListChanged(scannerManager.scanners);
        CameraScanner cameraScanner = scannerManager.cameraScanner;
        if(cameraScanner != null){
            setCurrentScanner(cameraScanner);
        }

        // getCurrentScanner is read inside the callback, so an activity result reaches whatever
        // scanner is selected when it arrives, not the one selected at registration.
        BaseActivityEventListener eventListener = new BaseActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                if(getCurrentScanner() != null && getCurrentScanner() instanceof ResumableScanner){
                    ((ResumableScanner) getCurrentScanner()).handleActivityResult();
                }
            }
        };
        reactContext.addActivityEventListener(eventListener);
        // Registers this module for onHostResume, onHostPause and onHostDestroy.
        reactContext.addLifecycleEventListener(this);
    }

    /**
     * Sends a fake scan through barcodeScanReceived with timestamp 0, so it is suppressed while
     * disabled; it needs both barcode and type to be non-null.
     */
    @ReactMethod
    public void mockScan(ReadableMap args) {
        if(args != null){
            String barcode = args.getString("barcode");
            String symbology = args.getString("type");
            if(barcode != null && symbology != null){
                barcodeScanReceived(barcode, symbology,0);
            }
        }
    }

    private Scanner getCurrentScanner() {
        return currentScanner;
    }

    @Override
    public void onHostDestroy() {
        // As in onHostPause and onHostResume, only a ResumableScanner receives the lifecycle call;
        // other scanner kinds get none.
        if(currentScanner != null && currentScanner instanceof ResumableScanner){
            getCurrentActivity();
            ((ResumableScanner) currentScanner).onDestroy();
        }
    }

    @Override
    public void onHostPause() {
        if(currentScanner != null && currentScanner instanceof ResumableScanner){
            getCurrentActivity();
            ((ResumableScanner) currentScanner).onPause();
        }
    }

    @Override
    public void onHostResume() {
        if(currentScanner != null && currentScanner instanceof ResumableScanner){
            getCurrentActivity();
            ((ResumableScanner) currentScanner).onResume();
        }
    }

    /**
     * <p>Notify JS of the changed scanner list.</p>
     * */
    public void scannerListChanged(List<Scanner> scannerList) {
        // Builds the distinct f.b.b strings of the scanners' types in scanner order, so types
        // giving A, A and B yield [A, B]. Because List.equals is order-sensitive, [B, A] after [A,
        // B] counts as a change.
        List<String> nextScannerList = new ArrayList<>();
        if(scannerList != null){
            for (Scanner scanner : scannerList) {
                if(!nextScannerList.contains(com.talbemex.dms.internal.f.b.b(scanner.getScannerType()))){
                    nextScannerList.add(com.talbemex.dms.internal.f.b.b(scanner.getScannerType()));
                }
            }
        }
        // Emits on the first report and whenever the entries change. An equal new list replaces
        // nothing and sends no event.
        if(this.scannerList == null || !nextScannerList.equals(this.scannerList)){
            this.scannerList = nextScannerList;
            String[] scannerListArr = nextScannerList.toArray(new String[0]);
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("scannerListChanged", Arguments.fromArray(scannerListArr));
        }
    }

    /**
     * Emits cameraScannerTimedOut to JS with a null payload.
     */
    public void scannerTimedOut(){
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("cameraScannerTimedOut", null);
    }

    @ReactMethod
    public void setFeatureAppName(String featureAppName) {
    }

    /**
     * Logging turns on only when enabled is true and the current scanner is a CameraScanner: the
     * shared logger is initialised with the application context and the scanner refreshes its
     * logging. A null argument, false, or any other scanner kind all reset the logger.
     */
    @ReactMethod
    public void setLoggingEnabled(Boolean enabled) {
        if(enabled != null){
            if(currentScanner != null && currentScanner instanceof CameraScanner){
                if(enabled){
                    scanLogger = ScanLogger.getInstance();
                    scanLogger.initialize(getReactApplicationContext(), new com.github.f4b6a3.uuid.codec.base.b());
                    ((CameraScanner) currentScanner).refreshLogging();
                }
                else{//disabled
                    resetScanLogger();
                }
            }
            else{
                resetScanLogger();
            }
        }
        else{//disabled
            resetScanLogger();
        }
    }

    @ReactMethod
    public void setScanner(String scannerType, Promise promise) {
        // 5 stays the value when no listed value matches scannerType.
        int scannerTypeRes = 5;
        //Convert String scannerType to int.
        for(int validScannerTypeRes: t.c(5)){
            if(com.talbemex.dms.internal.f.b.b(validScannerTypeRes).equals(scannerType)){
                scannerTypeRes = validScannerTypeRes;
                break;
            }
        }
        // Case 1 selects the Bluetooth scanner and case 4 rejects. Every other value selects the
        // camera scanner and activates its camera. A scanner that was not found is rejected.
        switch (t.b(scannerTypeRes)){
            case 1:
                // Resolves only when initialize found an available Bluetooth scanner.
                if(scannerManager.bluetoothScanner == null){
                    promise.reject("Scanner not available: ", scannerType);
                    break;
                }
                setCurrentScanner(scannerManager.bluetoothScanner);
                promise.resolve(null);
                break;

            case 4:
                promise.reject("Unknown scanner type sent to plugin: ", scannerType);
                break;

            default:
                if(scannerManager.cameraScanner == null){
                    promise.reject("Scanner not available: ", scannerType);
                    break;
                }
                setCurrentScanner(scannerManager.cameraScanner);
                ((CameraScanner) currentScanner).activateCamera();
                promise.resolve(null);
                break;

        }

    }

    /**
     * Starts a scan only on a CameraScanner and resolves with null in every case, including when
     * no scanner is selected.
     */
    @ReactMethod
    public void startScan(Double subSample, Promise promise) {
        if(currentScanner != null && currentScanner instanceof CameraScanner){
            getCurrentActivity();
            ((CameraScanner) currentScanner).startScan();
        }

        promise.resolve(null);
    }

}
