/*
 * Adapts a vendor AIDC scanner service to the app's BarcodeScanner interface. init binds the
 * decode service, and the callback that runs later connects a session, builds and configures the
 * reader, claims it, and marks the scanner available. Activity callbacks then claim on resume,
 * release on pause, and disconnect and unbind on destroy. Decoded reads and trigger presses come
 * back through the listener methods. The static accessors take the instance explicitly, and the
 * anonymous creation callback reaches the private state through them.
 */
package com.miroro.barcodescanner;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.KeyEvent;

import com.honeywell.a_2;
import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerNotClaimedException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.aidc.g;
import com.miroro.ActivityEventSubscriber;

import java.util.HashMap;
import java.util.Map;

public class HoneywellBarcodeScanner implements BarcodeScanner, ActivityEventSubscriber, BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener {

    private static final String TAG = "HoneywellBarcodeScanner";

    /**
     * Keyed by the symbology code taken from a read event, or by the two-letter keys that
     * getSymbologyName builds for the EAN/UPC family; the values are the label strings handed to
     * the receiver.
     */
    private static final Map<String, String> symbologies = new HashMap<String, String>();
    
    /**
     * Set in the creation callback and read by onActivityDestroy to unbind; it stays null if the
     * service never reports back.
     */
    private AidcManager manager;
    private BarcodeReader barcodeReader;
    private BarcodeScanReceiver scanReceiver;
    private ScannerAvailabilityListener availabilityListener;
    /**
     * Becomes true only after a successful claim inside the creation callback, and nothing in this
     * class sets it back to false.
     */
    private boolean available = false;
    
    static {
        symbologies.put("A", "LABEL-TYPE-CODE39");
        symbologies.put("C", "LABEL-TYPE-CODE128");
        symbologies.put("EE", "LABEL-TYPE-UPCE0");
        symbologies.put("Ed", "LABEL-TYPE-EAN13");
        symbologies.put("Ec", "LABEL-TYPE-UPCA");
        symbologies.put("E4", "LABEL-TYPE-EAN8");
        symbologies.put("d", "Datamatrix");
        symbologies.put("e", "GS1 DataBar");
        symbologies.put("L", "PDF417");
        symbologies.put("Q", "QR Code");
    }
    
    @Override
    public BarcodeScannerType getScannerType() {
        return BarcodeScannerType.TwoDimensionalBarcodeImager;
    }

    @Override
    public void init(Context context) {
        // Runs asynchronously after bindService, so the reader, availability and listener
        // notification all appear some time after init returns.
        AidcManager.CreatedCallback createdCallback = new AidcManager.CreatedCallback() {
        @Override
        public void onCreated(AidcManager manager_param) {
            // The manager is stored first so onActivityDestroy can unbind even if a later step in
            // this callback fails.
            HoneywellBarcodeScanner.this.manager = manager_param;
            
            manager_param.getClass();

            // Open a scanner session through the decode service
            com.honeywell.b request = g.a("scanner.connect");
            try {
                // A failed connect ends the callback before any reader exists, so the scanner
                // stays unavailable.
                request = manager_param.c.b(request);
            } catch (RemoteException e) {
                return;
            }

            g.c(request);
            a_2 service = a_2.a_3.d((IBinder) request.c.get("session"));
            BarcodeReader barcodeReader = new BarcodeReader();
            barcodeReader.c = false;
            barcodeReader.b = service;
            // The reader has to be in the field before configureBarcodeReaderProperties, because
            // that method reads the field and not a local variable.
            setBarcodeReader(
                HoneywellBarcodeScanner.this,
                barcodeReader
            );

            configureBarcodeReaderProperties(HoneywellBarcodeScanner.this);
            try {
                BarcodeReader barcodeReader2 = getBarcodeReader(HoneywellBarcodeScanner.this);
                // The c flag is false on a reader that was just built, so on this path the closed
                // branch is only reached if destroy has already run.
                if (barcodeReader2.c) {
                    throw new IllegalStateException("BarcodeReader is closed");
                } else {
                    request = g.a("scanner.claim");
                    request = barcodeReader2.f(request);

                    g.e(request);
                    g.c(request);
                    // The scanner is flagged available only after the "scanner.claim" request has
                    // gone through, and the listener is told true only if one was registered
                    // before this callback fired.
                    markAvailable(HoneywellBarcodeScanner.this);
                    if (getAvailabilityListener(HoneywellBarcodeScanner.this) != null) {
                        getAvailabilityListener(HoneywellBarcodeScanner.this).scannerAvailabilityChanged(HoneywellBarcodeScanner.this, isScannerAvailable(HoneywellBarcodeScanner.this));
                    }

                    // ScannerNotClaimedException here is ignored, and availability stays true.
                    try {
                        getBarcodeReader(HoneywellBarcodeScanner.this).j();
                    } catch (ScannerNotClaimedException e) {

                    }
                }
            } catch (ScannerUnavailableException e) {
                
            }
        }}   
;
        // A null context is rejected with IllegalArgumentException before any binding is tried.
        if (context == null) {
            throw new IllegalArgumentException("The parameters cannot be null.");
            } else {
                // Binding through the application context keeps the service connection independent
                // of the activity that called init.
                Context applicationContext = context.getApplicationContext();
                Intent intent = (new Intent("com.honeywell.decode.DecodeService"))
                    .setComponent(new ComponentName("com.intermec.datacollectionservice", "com.intermec.datacollectionservice.DataCollectionService"));
                // The flag value 1 is Context.BIND_AUTO_CREATE, so the service is started if it is
                // not already running.
                applicationContext.bindService(intent, new com.honeywell.aidc.a_2(applicationContext, createdCallback), 1);
            }
    }

    @Override
    public void setBarcodeScanReceiver(BarcodeScanReceiver scanReceiver) {
        this.scanReceiver = scanReceiver;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public void setIsCurrentScanner(boolean isCurrentScanner) {
    }

    @Override
    public void onActivityResume(Activity activity) {
        // Before the creation callback has run, the reader is null and resume does nothing.
        BarcodeReader barcodeReader = getBarcodeReader(this);
        if (barcodeReader != null) {
            try {
                // After onActivityDestroy has set c to true, resuming throws IllegalStateException
                // instead of claiming again.
                if (barcodeReader.c) {
                    throw new IllegalStateException("BarcodeReader is closed");
                } else {
                    com.honeywell.b request = g.a("scanner.claim");
                    request = barcodeReader.f(request);

                    g.e(request);
                    g.c(request);
                }
            } catch (ScannerUnavailableException e) {

            }
        }
    }

    @Override
    public void onActivityPause(Activity activity) {
        BarcodeReader barcodeReader = getBarcodeReader(this);
        if (barcodeReader != null) {
            if (barcodeReader.c) {
                throw new IllegalStateException("BarcodeReader is closed");
            }

            // Releasing on pause pairs with the claim on resume.
            com.honeywell.b request = g.a("scanner.release");
            request = barcodeReader.f(request);

            g.c(request);
        }
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        BarcodeReader barcodeReader = getBarcodeReader(this);
        if (barcodeReader != null) {
            // Both listener registrations made in setBarcodeReaderProperties are passed back to
            // the reader before the session is disconnected.
            barcodeReader.k(BarcodeReader.BarcodeListener.class, this);
            barcodeReader.k(BarcodeReader.TriggerListener.class, this);
            if (barcodeReader.c) {
                throw new IllegalStateException("BarcodeReader is closed");
            }

            // Setting c before disconnecting makes any later resume, pause or destroy call on this
            // reader throw IllegalStateException.
            barcodeReader.c = true;
            com.honeywell.b request = g.a("scanner.disconnect");
            request = barcodeReader.f(request);

            g.c(request);
        }

        AidcManager manager = this.manager;
        if (manager != null) {
            ServiceConnection connection = manager.b;
            if (connection!= null) {
                manager.a.unbindService(connection);

                // Clearing the connection means a second destroy call skips unbindService.
                manager.b = null;
            }
        }

    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
    
    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        String decodedData = barcodeReadEvent.b;
        if (scanReceiver != null) {
            String callerId = barcodeReadEvent.d;
            // The second character of the code string is used as the symbology key; for "]C1" that
            // is "C". A string with fewer than two characters throws
            // StringIndexOutOfBoundsException.
            callerId = callerId.substring(1, 2);
            String symbologyStr = getSymbologyName(callerId, barcodeReadEvent.d, barcodeReadEvent.c);
            scanReceiver.barcodeScanReceived(barcodeReadEvent.b, symbologyStr);
        }
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent failureEvent) {
        failureEvent.toString();
    }
    
    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {
        // Nothing is done unless the event's b flag is true, and exceptions from the three reader
        // calls are ignored.
        if (triggerStateChangeEvent.b) {
            try {
                barcodeReader.j();
                barcodeReader.c();
                barcodeReader.d();
            } catch (ScannerNotClaimedException | ScannerUnavailableException e) {
            }
        }
    }

    @Override
    public boolean scanByVolumeButtons(KeyEvent event) {
        return false;
    }

    @Override
    public void enableScanner() {
    }

    @Override
    public void disableScanner() {
    }

    @Override
    public void setGS1BarcodeToUnprocessed(Boolean setUnprocessed) {
    }

    private void setBarcodeReaderProperties() {
        HashMap<String, Object> properties = new HashMap<String, Object>();
        // The barcode and trigger listeners are both registered before the property map is
        // applied.
        barcodeReader.a(BarcodeReader.BarcodeListener.class, this);
        try {
            barcodeReader.m();
        } catch (UnsupportedPropertyException e) {
        }

        barcodeReader.a(BarcodeReader.TriggerListener.class, this);
        Boolean enable = true;
        properties.put("DEC_CODE128_ENABLED", enable);
        properties.put("DEC_GS1_128_ENABLED", enable);
        properties.put("DEC_QR_ENABLED", enable);
        properties.put("DEC_CODE39_ENABLED", enable);
        properties.put("DEC_DATAMATRIX_ENABLED", enable);
        properties.put("DEC_UPCA_ENABLE", enable);
        properties.put("DEC_UPCA_CHECK_DIGIT_TRANSMIT", enable);
        properties.put("DEC_EAN8_ENABLED", enable);
        properties.put("DEC_EAN8_CHECK_DIGIT_TRANSMIT", enable);
        properties.put("DEC_EAN13_ENABLED", enable);
        properties.put("DEC_EAN13_CHECK_DIGIT_TRANSMIT", enable);
        // Aztec, Codabar and Interleaved 2 of 5 are switched off, while the other listed
        // symbologies are switched on.
        properties.put("DEC_AZTEC_ENABLED", false);
        properties.put("DEC_CODABAR_ENABLED", false);
        properties.put("DEC_I25_ENABLED", false);
        properties.put("DEC_PDF417_ENABLED", true);
        // Code 39 reads are capped at 10 characters.
        properties.put("DEC_CODE39_MAX_LENGTH", 10);
        properties.put("DEC_WINDOW_MODE", enable);
        // All of the settings are applied together in a single call at the end.
        barcodeReader.l(properties);
    }
    
    public static String getSymbologyName(String symID, String aimCode, String symbolInfo) {
        // EAN-8, EAN-13, UPC-A and UPC-E are told apart by the AIM id and the code id
        if (aimCode.equals("]E4")) {
            symID = "E4";
        } else if (aimCode.equals("]E0")) {
            if (symbolInfo.equals("d")) {
                symID = "Ed";
            } else if (symbolInfo.equals("E")) {
                symID = "EE";
            } else if (symbolInfo.equals("c")) {
                symID = "Ec";
            }
        }
        String name = symbologies.get(symID);
        if (name == null) {
            name = "UNKNOWN";
        }

        return name;
    }

    public static void setManager(HoneywellBarcodeScanner _this, AidcManager manager) {
        _this.manager = manager;
    }

    public static BarcodeReader getBarcodeReader(HoneywellBarcodeScanner _this) {
        return _this.barcodeReader;
    }

    public static void setBarcodeReader(HoneywellBarcodeScanner _this, BarcodeReader barcodeReader) {
        _this.barcodeReader = barcodeReader;
    }

    public static boolean isScannerAvailable(HoneywellBarcodeScanner _this) {
        return _this.available;
    }

    public static void markAvailable(HoneywellBarcodeScanner _this) {
        _this.available = true;
    }

    public static ScannerAvailabilityListener getAvailabilityListener(HoneywellBarcodeScanner _this) {
        return _this.availabilityListener;
    }

    public static void configureBarcodeReaderProperties(HoneywellBarcodeScanner _this) {
        _this.setBarcodeReaderProperties();
    }

    @Override
    public void setScannerAvailabilityListener(ScannerAvailabilityListener listener) {
        this.availabilityListener = listener;
    }
}
