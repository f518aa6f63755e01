/*
 * Checks the barcode scanner flow end to end under Robolectric. The scanner starts its screen for
 * a result from a host activity. The screen reads a generated barcode from StandInCamera and sets
 * a result intent, which goes back to the scanner, and the scanner reports type and value to its
 * receiver. Robolectric only records the started intent, so the test builds the screen from it and
 * forwards the result to onActivityResult itself.
 */
package com.miroro.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.miroro.sparkdriver.start.StandInCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The scanner screen, opened as the React module opens it, reads a barcode held to the device's
 * camera and hands the value to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class TalbemexScannerJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void cameraAllowed() {
        // Granted before every test, since Robolectric reports an ungranted permission as denied
        // when the camera permission is checked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    public static Bitmap barcode(BarcodeFormat format, String text) throws Exception {
        // For a one-dimensional code the writer can return a matrix wider than asked, so the loops
        // and the bitmap below use the matrix's own width and height.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 480, 240);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Row-major index: in a 480-wide matrix, x 3 on row 1 lands at 483. Set bits
                // become black bars and clear bits white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array holds the rows back to back with no
        // padding.
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }

    /**
     * Holds {@code label} to the device's camera until the scanner screen has read it and closed (a
     * loaded machine's camera and decoder may take long: the bound is for a scanner that never reads).
     */
    public static void holdToCamera(Activity screen, Bitmap label) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(5);
        while (!screen.isFinishing() && System.nanoTime() < end) {
            StandInCamera.INSTANCE.show(label);
            Thread.sleep(20);
            // The main looper is paused under Robolectric, so tasks posted to it run only when it
            // is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scannedBarcodeReachesTheCallerOfTheCameraScanner() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TalbemexBarcodeScanner scanner = new TalbemexBarcodeScanner();
        scanner.init(app);
        List<String> scans = new ArrayList<>();
        scanner.setBarcodeScanReceiver((value, type) -> scans.add(type + ":" + value));

        scanner.showCameraScanner(host, 30_000.0); // as WMBarcodeModule.startScan does
        // Robolectric records the intent rather than opening the screen, and its request code is
        // kept for onActivityResult.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        TalbemexScannerActivity screen =
                Robolectric.buildActivity(TalbemexScannerActivity.class, started.intent).setup().get();
        // ZXing refuses a UPC-A whose last digit is not its check digit: 3 × (0+2+4+6+8+0) +
        // (1+3+5+7+9) = 85, and 90 − 85 = 5.
        holdToCamera(screen, barcode(BarcodeFormat.UPC_A, "012345678905"));

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(TalbemexScannerActivity.ACTION_RESULT, result.getAction());
        assertEquals("UPC A", result.getStringExtra(TalbemexScannerActivity.KEY_RESULT_BARCODE_TYPE));
        scanner.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), result);
        // The screen names the type "UPC A", but the receiver gets "LABEL-TYPE-UPCA", so the
        // scanner maps the name before passing it on.
        assertEquals(List.of("LABEL-TYPE-UPCA:012345678905"), scans);
    }
}
