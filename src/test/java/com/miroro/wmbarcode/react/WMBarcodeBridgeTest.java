/*
 * Runs the barcode bridge end to end under Robolectric. The host SDK is initialized, and its
 * single React package builds the scanner module and view manager against a React context whose JS
 * side is a recording proxy. A camera scan then travels from a real scanner activity, through an
 * activity result, back to JS. Each JS event is flattened into jsEvents as a "name:payload"
 * string, so a test checks the exact order of events with one list comparison. The second test
 * drives the view manager directly to see which of two views gets the camera once permission
 * arrives.
 */
package com.miroro.wmbarcode.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.zxing.BarcodeFormat;
import com.lanletra.ern.container.b;
import com.miroro.barcodescanner.TalbemexScannerActivity;
import com.miroro.barcodescanner.TalbemexScannerJobTest;
import com.miroro.barcodescanner.TalbemexScannerView;
import com.miroro.gif2.Picking2SDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The app hands the barcode package to React Native's host, and the scanner module it registers
 * sends a camera scan to JS.
 */
@RunWith(RobolectricTestRunner.class)
public class WMBarcodeBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** JS events as "name:payload". */
    private final List<String> jsEvents = new ArrayList<>();

    /**
     * Runs after each test because the fields cleared on b are static: values left by one test
     * would otherwise be seen by the next test in the same JVM. This includes the package list
     * that the first test expects to hold exactly one entry.
     */
    @After
    public void resetHost() {
        new Picking2SDK().deInit();
        b.a = false;
        b.c = null;
        b.f.clear();
    }

    /** The React context with a JS side that records the events it is sent. */
    private ReactApplicationContext reactContext() {
        return new ReactApplicationContext(app) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // Every JS module requested becomes a proxy whose handler expects at least two
                // arguments. The first is recorded as the event name and the second goes through
                // describe. It returns null since the emitting call gives nothing back.
                return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                        (proxy, method, args) -> {
                            jsEvents.add(args[0] + ":" + describe(args[1]));
                            return null;
                        }));
            }
        };
    }

    /**
     * Turns a payload into text an assertion can compare. A map becomes "type=value", as in
     * LABEL-TYPE-EAN13=4006381333931. An array becomes its list form, as in [Camera Scanner].
     * Anything else goes through String.valueOf, so null reads "null".
     */
    private static String describe(Object payload) {
        if (payload instanceof ReadableMap) {
            return ((ReadableMap) payload).getString("type") + "=" + ((ReadableMap) payload).getString("value");
        }
        if (payload instanceof ReadableArray) {
            return ((ReadableArray) payload).toArrayList().toString();
        }
        return String.valueOf(payload);
    }

    /**
     * No callbacks are passed, so the promise's outcome is not checked; results are read from
     * jsEvents instead.
     */
    private static Promise promise() {
        return new PromiseImpl(null, null);
    }

    @Test
    public void registeredScannerModuleSendsACameraScanToJs() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The ready callback is a Kotlin function type, so from Java it has to return
        // Unit.INSTANCE. The test does not wait on it.
        new Picking2SDK().initialize(app, ready -> Unit.INSTANCE, null);

        // The host must hand over exactly one package. Its first module and first view manager are
        // then checked by the names JS looks them up by.
        List<ReactPackage> packages = b.getPackages();
        assertEquals(1, packages.size());
        ReactApplicationContext reactContext = reactContext();
        List<NativeModule> modules = packages.get(0).createNativeModules(reactContext);
        List<ViewManager> viewManagers = packages.get(0).createViewManagers(reactContext);
        assertEquals("WMBarcodeScanner", modules.get(0).getName());
        assertEquals("WMScannerView", viewManagers.get(0).getName());
        // The view's scanReceived event is exported as a bubbling event whose JS handler name is
        // onScanReceived.
        assertEquals(Map.of("bubbled", "onScanReceived"), ((Map<?, ?>) viewManagers.get(0)
                .getExportedCustomBubblingEventTypeConstants().get("scanReceived")).get("phasedRegistrationNames"));

        WMBarcodeModule module = (WMBarcodeModule) modules.get(0);
        // onHostResume gives the context a current activity. The intent that startScan launches
        // for a result is then read from this host activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext.onHostResume(host);
        module.initialize();
        module.startScan(null, promise());

        // The started intent is replayed into a real scanner activity, and a fake EAN-13 read is
        // held to its camera. The screen's result code and intent are then handed back through
        // onActivityResult with the original request code; that is the path by which the module
        // learns of the scan.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        TalbemexScannerActivity screen =
                Robolectric.buildActivity(TalbemexScannerActivity.class, started.intent).setup().get();
        TalbemexScannerJobTest.holdToCamera(screen, TalbemexScannerJobTest.barcode(BarcodeFormat.EAN_13, "4006381333931"));
        assertTrue(screen.isFinishing());
        reactContext.onActivityResult(host, started.requestCode,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // The list event comes first, then the scan, with the format turned into the
        // LABEL-TYPE-EAN13 type and the digits passed through unchanged.
        assertEquals(List.of("scannerListChanged:[Camera Scanner]", "scanned:LABEL-TYPE-EAN13=4006381333931"), jsEvents);
    }

    @Test
    public void scannerViewStillShownGetsTheCameraAfterAnOlderOneIsDropped() {
        ReactApplicationContext reactContext = reactContext();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext.onHostResume(host);
        WMScannerViewManager views = new WMScannerViewManager();
        ThemedReactContext themed = new ThemedReactContext(reactContext, host);
        // Both views come from one manager, and the older one is dropped before any permission
        // result arrives.
        TalbemexScannerView older = views.createViewInstance(themed);
        TalbemexScannerView newer = views.createViewInstance(themed);
        views.onDropViewInstance(older);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is routed through the manager rather than a view. newer ending
        // with one child shows the camera went to the view still shown and not to the dropped one.
        views.onRequestPermissionsResult(TalbemexScannerView.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, newer.getChildCount());
    }
}
