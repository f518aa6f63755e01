/*
 * Both tests drive scanners only through broadcasts sent on the Robolectric application, idling
 * the main looper after each one so that the receivers run. The first test goes through
 * BarcodeScannerManager, which at first returns one scanner and reports a new list of two once the
 * enumerated-scanner broadcast arrives. The second test builds the laser scanner directly and
 * calls init, setIsCurrentScanner and onActivityResume in that order before it scans.
 */
package com.miroro.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A laser scanner that DataWedge reports after start-up joins the scanner list, and its scans reach
 * the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class LaserScannerJobTest {

    @Test
    public void enumeratedDataWedgeScannerBecomesTheLaserScannerAndDeliversScans() {
        Application app = RuntimeEnvironment.getApplication();
        BarcodeScannerManager manager = new BarcodeScannerManager();
        List<String> scans = new ArrayList<>();
        List<List<BarcodeScanner>> lists = new ArrayList<>();
        // The receiver records each scan as type:value, and the second callback collects every new
        // scanner list the manager reports.
        List<BarcodeScanner> scanners = manager.getBarcodeScanners(null, app,
                (value, type) -> scans.add(type + ":" + value), lists::add);
        assertEquals(1, scanners.size());

        app.sendBroadcast(new Intent("com.motorolasolutions.emdk.datawedge.api.ACTION_ENUMERATEDSCANNERLIST")
                .putExtra("DWAPI_KEY_ENUMERATEDSCANNERLIST", new String[]{"Camera", "2D Barcode Imager"}));
        // Idling delivers the broadcast; until then the manager has neither the new list nor the
        // laser scanner.
        shadowOf(Looper.getMainLooper()).idle();

        BarcodeScanner laser = manager.getLaserScanner();
        assertSame(ZebraBarcodeScanner.class, laser.getClass());
        assertEquals(1, lists.size());
        assertEquals(2, lists.get(0).size());

        // Each test marks the scanner as current before its scan broadcast.
        laser.setIsCurrentScanner(true);
        app.sendBroadcast(new Intent("com.miroro.scanner.SCANNED").addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.data_string", "0100012345678905")
                .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-GS1-DATABAR"));
        shadowOf(Looper.getMainLooper()).idle();

        // The value arrives without its first two characters, so 0100012345678905 becomes
        // 00012345678905.
        assertEquals(List.of("LABEL-TYPE-GS1-DATABAR:00012345678905"), scans);
    }

    @Test
    public void laserScanReachesTheReceiverOnceAfterTheAppResumes() {
        Application app = RuntimeEnvironment.getApplication();
        ZebraBarcodeScanner laser = new ZebraBarcodeScanner();
        laser.init(app);
        List<String> scans = new ArrayList<>();
        laser.setBarcodeScanReceiver((value, type) -> scans.add(type + ":" + value));
        laser.setIsCurrentScanner(true); // as WMBarcodeModule.setCurrentScanner does, then its host resumes
        laser.onActivityResume(null);

        app.sendBroadcast(new Intent("com.miroro.scanner.SCANNED").addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.data_string", "PKG-1")
                .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-CODE128"));
        shadowOf(Looper.getMainLooper()).idle();

        // One entry: even though both init and onActivityResume ran, the scan is delivered once.
        assertEquals(List.of("LABEL-TYPE-CODE128:PKG-1"), scans);
    }
}
