/*
 * Registers the barcode bridge with React Native: each call yields one new WMBarcodeModule as the
 * only native module, and one new WMScannerViewManager as the only view manager.
 */
package com.miroro.wmbarcode.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class WMBarcodePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(
            ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new WMBarcodeModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(
                new WMScannerViewManager()
        );
    }
}
