/*
 * Checks what WMBarcodeModule lets through to JS: scans while disabled, repeated scanner lists,
 * unknown or unavailable scanners, and the argument types of its React methods. JS events and
 * promise rejections go into the same calls list, so each test asserts their relative order with
 * one comparison. The last test builds React Native's own method wrappers by reflection, so a
 * parameter type the bridge cannot take fails here rather than on the first call from JS.
 */
package com.miroro.wmbarcode.react;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.facebook.react.bridge.JSInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.miroro.barcodescanner.BarcodeScanner;
import com.miroro.barcodescanner.SeuicBarcodeScanner;
import com.miroro.barcodescanner.TalbemexBarcodeScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the scanner module lets through to JS.
 */
@RunWith(RobolectricTestRunner.class)
public class WMBarcodeModuleRulesTest {

    private final List<String> calls = new ArrayList<>();

    private final ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
        @Override
        public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
            // A map payload is reduced to its "value" entry and anything else to the list of a
            // ReadableArray. A payload of any other type would fail the cast with a
            // ClassCastException.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> {
                        Object payload = args[1];
                        calls.add(args[0] + ":" + (payload instanceof ReadableMap
                                ? ((ReadableMap) payload).getString("value")
                                : ((ReadableArray) payload).toArrayList()));
                        return null;
                    }));
        }
    };

    /** A promise that records its rejections. */
    private Promise promise() {
        // Only reject is recorded: the && short-circuits, so calls.add runs just when the method
        // is reject. The handler answers null either way, which suits Promise's void methods.
        return (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (proxy, method, args) -> method.getName().equals("reject") && calls.add("reject") ? null : null);
    }

    /**
     * Builds a scan map as mockScan takes it; the type is fixed and only the barcode varies.
     */
    private static JavaOnlyMap scan(String barcode) {
        return JavaOnlyMap.of("barcode", barcode, "type", "QR Code");
    }

    @Test
    public void disabledModuleDropsScansAndListChangesAreSentOnce() {
        WMBarcodeModule module = new WMBarcodeModule(reactContext);
        // Trace: A is sent, B falls between disable and enable and is dropped, C is sent, and the
        // unknown scanner name ends in one reject.
        module.mockScan(scan("A"));
        module.disable(promise());
        module.mockScan(scan("B"));
        module.enable(promise());
        module.mockScan(scan("C"));
        module.setScanner("no such scanner", promise());

        List<BarcodeScanner> cameraOnly = List.of(new TalbemexBarcodeScanner());
        // The list of two camera scanners sends no event, so a list that only repeats an already
        // reported scanner is not a change. The Seuic list brings a new name and is sent.
        module.scannerListChanged(cameraOnly);
        module.scannerListChanged(List.of(new TalbemexBarcodeScanner(), new TalbemexBarcodeScanner()));
        module.scannerListChanged(List.of(new SeuicBarcodeScanner()));

        assertEquals(List.of("scanned:A", "scanned:C", "reject",
                "scannerListChanged:[Camera Scanner]", "scannerListChanged:[2D Barcode Imager]"), calls);
    }

    @Test
    public void withoutACameraTheCameraScannerIsRefused() {
        // With the camera feature switched off, initialize reports an empty list, and asking for
        // "Camera Scanner" by name is rejected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        WMBarcodeModule module = new WMBarcodeModule(reactContext);
        module.initialize();
        module.setScanner("Camera Scanner", promise());

        assertEquals(List.of("scannerListChanged:[]", "reject"), calls);
    }

    @Test
    public void theBridgeTakesTheArgumentsOfEveryMethod() throws Throwable {
        // React Native's own (package-private) wrappers check a method's parameters on its first call from JS.
        Class<?> moduleWrapper = Class.forName("com.facebook.react.bridge.JavaModuleWrapper");
        Class<?> methodWrapper = Class.forName("com.facebook.react.bridge.JavaMethodWrapper");
        // Both wrapper classes are package-private, so their constructors and getSignature are
        // reached by reflection and made accessible before use.
        Constructor<?> wrapModule = moduleWrapper.getConstructor(JSInstance.class, ModuleHolder.class);
        Constructor<?> wrapMethod = methodWrapper.getConstructor(moduleWrapper, Method.class, boolean.class);
        Method signature = methodWrapper.getMethod("getSignature");
        AccessibleObject.setAccessible(new AccessibleObject[]{wrapModule, wrapMethod, signature}, true);
        // The JSInstance is null because no call is made to JS here; the module wrapper is only
        // needed as the owner of each method wrapper.
        Object module = wrapModule.newInstance(null, new ModuleHolder(new WMBarcodeModule(reactContext)));
        Map<String, Object> signatures = new HashMap<>();
        try {
            for (Method method : WMBarcodeModule.class.getDeclaredMethods()) {
                if (method.isAnnotationPresent(ReactMethod.class)) {
                    // Constructing a method wrapper makes it check the method's parameter types;
                    // each @ReactMethod is wrapped once and its signature is kept by method name.
                    signatures.put(method.getName(), signature.invoke(wrapMethod.newInstance(module, method, false)));
                }
            }
        } catch (InvocationTargetException e) {
            // Reflection wraps a constructor failure in InvocationTargetException. Rethrowing the
            // cause shows the bridge's own error for the bad parameter.
            throw e.getCause();
        }

        // Pins the exact signature string the bridge builds for scanWithVolumeButtons.
        assertEquals("v.MP", signatures.get("scanWithVolumeButtons"));
    }
}
