/*
 * Each test checks one conversion in isolation. read turns a payload string into the type and
 * value that PayloadUtils reports, and getSymbologyName maps scanner ids to label names. The
 * camera scanner, its screen and its view are driven through activity results, the activity
 * lifecycle and camera frames, with main-looper time advanced by hand where timing matters. The
 * camera scanner has two switches, one for UPC-E values and one for GS1 values, that change how
 * later results are normalised, so the order of calls in that test matters.
 */
package com.miroro.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.zxing.BarcodeFormat;
import com.miroro.ScanReceiver;
import com.miroro.barcodescanner.model.PayloadData;
import com.miroro.barcodescanner.util.PayloadUtils;
import com.talbemex.dis.DMSDetectorView;
import com.talbemex.dms.payload.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the scanner screen and the camera scanner apply to what they read.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins type and value with a colon so that a single string assertion covers both.
     */
    private static String read(String payload) {
        PayloadData data = PayloadUtils.getDataForImagePayload(new a_2(payload));
        return data.codeType + ":" + data.codeValue;
    }

    @Test
    public void watermarkReportsItsNarrowestBarcodeFormElseThePayloadValue() {
        // Has UPC-E, UPC-A and EAN-13 forms: UPC-E wins.
        assertEquals("UPC E:01234505", read("Image.GTIN14.DEFAULT.v0.00012000003455"));
        // Has EAN-8, UPC-A and EAN-13 forms: EAN-8 wins.
        assertEquals("EAN 8:40123455", read("Image.GTIN14.DEFAULT.v0.00000040123455"));
        // The narrowest form here is UPC-A, reported with twelve digits once the two leading zeros
        // are dropped.
        assertEquals("UPC A:036000291452", read("Image.GTIN14.DEFAULT.v0.00036000291452"));
        // Only the EAN-13 form applies, so one leading zero is dropped, leaving thirteen digits.
        assertEquals("EAN 13:4006381333931", read("Image.GTIN14.DEFAULT.v0.04006381333931"));
        // No barcode form: the payload's own value and type name.
        assertEquals("Talbemex:LOT42", read("Image.GTIN14.DEFAULT.v0.LOT42"));
        // The value keeps its dot, because only the first four dot-separated parts form the
        // prefix.
        assertEquals("Code 128:A.B-7", read("Barcode.CODE128.DEFAULT.v0.A.B-7"));
    }

    @Test
    public void honeywellNamesRetailCodesByAimIdAndCodeId() {
        // The first two arguments stay E and ]E0, and only the last argument picks EAN-13, UPC-A
        // or UPC-E.
        assertEquals("LABEL-TYPE-EAN13", HoneywellBarcodeScanner.getSymbologyName("E", "]E0", "d"));
        assertEquals("LABEL-TYPE-UPCA", HoneywellBarcodeScanner.getSymbologyName("E", "]E0", "c"));
        assertEquals("LABEL-TYPE-UPCE0", HoneywellBarcodeScanner.getSymbologyName("E", "]E0", "E"));
        // With ]E4, the unlisted last argument still gives EAN-8, while the next line shows that
        // with ]E0 it gives UNKNOWN.
        assertEquals("LABEL-TYPE-EAN8", HoneywellBarcodeScanner.getSymbologyName("E", "]E4", "x"));
        assertEquals("UNKNOWN", HoneywellBarcodeScanner.getSymbologyName("E", "]E0", "x"));
        // A non-retail code id returns a plain name rather than a LABEL-TYPE one.
        assertEquals("QR Code", HoneywellBarcodeScanner.getSymbologyName("Q", "]Q1", "s"));
    }

    private static Intent scanResult(String type, String value) {
        return new Intent(TalbemexScannerActivity.ACTION_RESULT)
                .putExtra(TalbemexScannerActivity.KEY_RESULT_BARCODE_TYPE, type)
                .putExtra(TalbemexScannerActivity.KEY_RESULT_BARCODE_VALUE, value);
    }

    @Test
    public void cameraScannerNormalisesValuesAndTypesAndReportsTimeouts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TalbemexBarcodeScanner scanner = new TalbemexBarcodeScanner();
        scanner.init(app);
        List<String> scans = new ArrayList<>();
        scanner.setBarcodeScanReceiver((value, type) -> scans.add(type + ":" + value));
        int[] timeouts = {0};
        scanner.setCameraScannerTimedOutListener(() -> timeouts[0]++);
        scanner.showCameraScanner(host, 2.5);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The timeout given to showCameraScanner reaches the screen as a double extra.
        assertEquals(2.5, started.intent.getDoubleExtra(TalbemexScannerActivity.KEY_INPUT_TIMEOUT, 0), 0);
        // Only results under this request code count; the call with this code plus one is ignored
        // below.
        int requestCode = started.requestCode;

        // Under the default rules, a UPC E value loses its first and last characters and a DataBar
        // value its first two, and both types are renamed.
        scanner.onActivityResult(requestCode, Activity.RESULT_OK, scanResult("UPC E", "01234505"));
        scanner.onActivityResult(requestCode, Activity.RESULT_OK, scanResult("DataBar", "0100012345678905"));
        scanner.onActivityResult(requestCode, Activity.RESULT_OK, scanResult("QR Code", "https://a.b/c"));
        scanner.onActivityResult(requestCode, Activity.RESULT_OK, scanResult("Talbemex", "LOT42"));
        // With both switches on, later UPC-E and DataBar values are passed through whole.
        scanner.setUPCEValueToUnProcessed(true);
        scanner.setGS1BarcodeToUnprocessed(true);
        scanner.onActivityResult(requestCode, Activity.RESULT_OK, scanResult("UPC-E", "01234505"));
        scanner.onActivityResult(requestCode, Activity.RESULT_OK, scanResult("DataBar", "0100012345678905"));
        // A cancelled result and a foreign request code add nothing, and the timed-out intent
        // counts as a timeout rather than a scan.
        scanner.onActivityResult(requestCode, Activity.RESULT_CANCELED, scanResult("UPC A", "1"));
        scanner.onActivityResult(requestCode + 1, Activity.RESULT_OK, scanResult("UPC A", "2"));
        scanner.onActivityResult(requestCode, Activity.RESULT_OK, new Intent(TalbemexScannerActivity.ACTION_TIMED_OUT));

        // Nine results give six scans and one timeout.
        assertEquals(List.of("LABEL-TYPE-UPCE0:123450", "GS1-DATABAR:00012345678905", "QR Code:https://a.b/c",
                "Talbemex:LOT42", "LABEL-TYPE-UPCE0:01234505", "GS1-DATABAR:0100012345678905"), scans);
        assertEquals(1, timeouts[0]);
    }

    /**
     * setup takes the screen through creation to resume, so its timer and its permission check
     * start at once.
     */
    private ActivityController<TalbemexScannerActivity> scannerScreen(double timeout) {
        Intent intent = new Intent(app, TalbemexScannerActivity.class)
                .putExtra(TalbemexScannerActivity.KEY_INPUT_TIMEOUT, timeout);
        return Robolectric.buildActivity(TalbemexScannerActivity.class, intent).setup();
    }

    @Test
    public void scannerScreenEndsOnTimeoutCancelOrRefusedCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // 2.7 s is kept to the millisecond: the screen ends after 2.7 s, not before.
        TalbemexScannerActivity timed = scannerScreen(2.7).get();
        // The main looper's clock moves 2.6 s, which is still short of 2.7 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertFalse(timed.isFinishing());
        // Another 200 ms, 2.8 s in all, passes the timeout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(timed.isFinishing());
        // A timeout finishes with RESULT_OK and the timed-out action, the intent the camera
        // scanner counts as a timeout.
        assertEquals(Activity.RESULT_OK, shadowOf(timed).getResultCode());
        assertEquals(TalbemexScannerActivity.ACTION_TIMED_OUT, shadowOf(timed).getResultIntent().getAction());

        TalbemexScannerActivity cancelled = scannerScreen(0).get();
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        TalbemexScannerActivity refused = scannerScreen(0).get();
        // With a zero timeout the screen is still open after setup, until the permission answer
        // arrives.
        assertFalse(refused.isFinishing());
        // A denial in the permission answer ends the screen without any result intent.
        refused.onRequestPermissionsResult(301010, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getResultIntent());
    }

    @Test
    public void scannerViewThrottlesRepeatsOfAValue() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> scans = new ArrayList<>();
        TalbemexScannerView view = new TalbemexScannerView(host, host, new ScanReceiver() {
            @Override
            public void onScanReceived(android.content.Context context, int viewId, String type, String value) {
                scans.add(type + ":" + value);
            }

            @Override
            public void onScanError(android.content.Context context, int viewId, String code, String description) {
                scans.add("error:" + code);
            }
        });
        // The third argument is the interval, and 60 000 ms is long enough that no repeat expires
        // during the test.
        view.setConfig(true, true, 60_000.0);
        DMSDetectorView camera = view.findViewById(R.id.dms_scannerView);

        // The identical second frame is dropped, but the frame with a different value is not.
        camera.readFrame(TalbemexScannerJobTest.barcode(BarcodeFormat.CODE_128, "PKG-1"));
        camera.readFrame(TalbemexScannerJobTest.barcode(BarcodeFormat.CODE_128, "PKG-1"));
        camera.readFrame(TalbemexScannerJobTest.barcode(BarcodeFormat.CODE_128, "PKG-2"));
        // A new interval starts a fresh cache, so the value is reported again.
        view.setConfig(true, true, 60_000.0);
        camera.readFrame(TalbemexScannerJobTest.barcode(BarcodeFormat.CODE_128, "PKG-1"));

        // Code 128 is the type name the view reports for a CODE_128 frame.
        assertEquals(List.of("Code 128:PKG-1", "Code 128:PKG-2", "Code 128:PKG-1"), scans);
    }
}
