/*
 * Adapts a vendor scanner SDK to the app's BarcodeScanner interface on devices whose manufacturer
 * string matches. Scan-key presses start the decoder, and decoder results become calls on the
 * BarcodeScanReceiver. isAvailable must run first: it lazily builds the SDK object d, registers
 * application lifecycle callbacks around it and installs a new window callback, and onScanKeyEvent
 * dereferences that object. Key handling shares scanButtonReleased and keyPressed with
 * enableScanner and disableScanner, so a press starts a scan at most once per press-release cycle.
 * Successful results have their type normalised through the symbology table and, for GS1 DataBar,
 * their data optionally shortened before delivery.
 */
package com.miroro.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.hsm.barcode.DecodeResult;
import com.hsm.barcode.Decoder;
import com.hsm.barcode.DecoderException;
import com.norneno.scannersdk.RhinoScanStatus;
import com.norneno.scannersdk.a_2;
import com.norneno.scannersdk.b;
import com.norneno.scannersdk.c;
import com.norneno.scannersdk.d;
import com.norneno.scannersdk.e;
import com.miroro.ActivityEventSubscriber;

import java.util.HashMap;
import java.util.Map;

public class RhinoSocialMobileScanner implements BarcodeScanner, ActivityEventSubscriber, e {
    private static final String TAG = "RhinoSMScanner";
    /**
     * Maps symbology names as received from the SDK to the label names handed to the receiver;
     * entries that map to themselves pass through unchanged, and formatBarcodeType handles
     * anything absent.
     */
    private static final Map<String, String> symbologies;
    private boolean available = false;
    private ScannerAvailabilityListener availabilityListener;
    private Activity currentActivity;
    private Context ctx;
    /**
     * True when a key-down may start a scan; cleared by a press that starts one and by
     * disableScanner, set again by key-up, enableScanner and init.
     */
    private boolean scanButtonReleased = true;
    private d rhinoScanner;
    private BarcodeScanReceiver scanReceiver;
    private String barcodeData = null;
    private String barcodeType = null;
    /**
     * When true, GS1 DataBar data starting with 01 is delivered unchanged instead of being cut to
     * 14 characters.
     */
    private Boolean setGS1BarcodeToUnprocessed = Boolean.valueOf(false);
    /**
     * Records that a key-down was accepted, so repeated ACTION_DOWN events while the key is held
     * are ignored and only the matching ACTION_UP resets state.
     */
    Boolean keyPressed = Boolean.valueOf(false);
    public RhinoSocialMobileScanner(Activity activity) {
        currentActivity = activity;
    }

    static {
        symbologies = new HashMap<>();
        symbologies.put("LABEL-TYPE-CODE39", "LABEL-TYPE-CODE39");
        symbologies.put("LABEL-TYPE-CODE128", "LABEL-TYPE-CODE128");
        symbologies.put("LABEL-TYPE-UPCE0", "LABEL-TYPE-UPCE0");
        symbologies.put("LABEL-TYPE-EAN13", "LABEL-TYPE-EAN13");
        symbologies.put("LABEL-TYPE-UPCA", "LABEL-TYPE-UPCA");
        symbologies.put("LABEL-TYPE-EAN8", "LABEL-TYPE-EAN8");
        symbologies.put("Datamatrix", "LABEL-TYPE-Datamatrix");
        symbologies.put("LABEL-TYPE-GS1-DATABAR", "LABEL-TYPE-GS1-DATABAR");
        symbologies.put("LABEL-TYPE-GS1-DATABAR-EXP", "LABEL-TYPE-GS1-DATABAR-EXP");
        symbologies.put("L", "PDF417");
        symbologies.put("QR Code", "QR Code");
        symbologies.put("ITF GTIN 14", "ITF");
        symbologies.put("Codabar", "LABEL-TYPE-CODABAR");
        symbologies.put("Code 93", "LABEL-TYPE-CODE93");
    }

    /**
     * Known names go through the table; unknown names containing DATABAR (case-sensitive) collapse
     * to the generic DataBar label, anything else becomes UNKNOWN. Example: Code 93 gives
     * LABEL-TYPE-CODE93, LABEL-TYPE-GS1-DATABAR-LIM gives LABEL-TYPE-GS1-DATABAR, and GS1 DataBar
     * gives UNKNOWN.
     */
    private String formatBarcodeType(String symbology) {
        return symbologies.containsKey(symbology) ? symbologies.get(symbology) : symbology.contains("DATABAR") ? "LABEL-TYPE-GS1-DATABAR" : "UNKNOWN";
    }

    @Override
    public void disableScanner() {
        scanButtonReleased = false;
    }

    @Override
    public void enableScanner() {
        scanButtonReleased = true;
    }

    @Override
    public BarcodeScannerType getScannerType() {
        return BarcodeScannerType.TwoDimensionalBarcodeImager;
    }

    @Override
    public void init(Context context) {
        ctx = context;
        String manufacturer = Build.MANUFACTURER;
        scanButtonReleased = true;
        // Reports available as it stands, which is false until isAvailable has matched the
        // manufacturer, so isAvailable must run before init for the listener to see true.
        if (availabilityListener != null) {
            availabilityListener.scannerAvailabilityChanged(this, available);
        }
    }

    @Override
    public boolean isAvailable() {
        // Manufacturer is compared case-insensitively; on other devices available is returned
        // unchanged and no SDK object is created.
        if (Build.MANUFACTURER.equalsIgnoreCase("RHINO")) {
            available = true;
            // The SDK object is built only once; later calls return here, so the callbacks below
            // are not registered again.
            if (rhinoScanner != null) {
                return available;
            }
            Activity activity = this.currentActivity;
            d sdkScanner = new d();
            sdkScanner.a = null;
            sdkScanner.e = Boolean.FALSE;
            sdkScanner.b = new DecodeResult();
            sdkScanner.c = this;
            sdkScanner.d_3 = activity;
            // Registered on the application rather than the activity, and never unregistered in
            // this class.
            activity.getApplication().registerActivityLifecycleCallbacks(new b(sdkScanner));
            // Replaces the activity window's callback with one built from this scanner and the
            // activity.
            activity.getWindow().setCallback(new c(this, activity));
            rhinoScanner = sdkScanner;
        }
        return available;
    }

    @Override
    public void onActivityDestroy(Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onScanKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of a press is considered; auto-repeat downs arrive with
        // keyPressed already true and fall through.
        if (event.getAction() == KeyEvent.ACTION_DOWN && !keyPressed.booleanValue()) {
            rhinoScanner.getClass();
            // A scan starts only when d.g is clear and the button was released; otherwise d.g is
            // cleared and keyPressed stays false, so the following ACTION_UP is ignored.
            if (!d.g && scanButtonReleased) {
                scanButtonReleased = false;
                d rhinoScanner = this.rhinoScanner;
                // Decoder setup runs once per SDK object: e becomes TRUE afterwards even if a
                // DecoderException cut setup short, so a failed setup is not retried on later
                // presses.
                if (!rhinoScanner.e) {
                    rhinoScanner.a = new Decoder();
                    try {
                        rhinoScanner.f = new Thread(rhinoScanner.new a_2());
                        d.i = true;
                        rhinoScanner.f.start();
                        int[] exposureSetting = new int[]{4, 130};
                        try {
                            rhinoScanner.a.setExposureSettings(exposureSetting);
                            rhinoScanner.a.setExposureMode(d.l);
                        } catch (DecoderException e) {
                            rhinoScanner.h(e);
                        }
                        SharedPreferences scannerPreferences = rhinoScanner.d_3.getSharedPreferences("NorneNoScannerSDK", Context.MODE_PRIVATE);
                        rhinoScanner.a();
                        // d.k is static, so these default preferences are written once per process
                        // rather than once per scanner instance; each put gets its own commit.
                        if (!d.k) {
                            d.k = true;
                            rhinoScanner.d();
                            rhinoScanner.b();
                            SharedPreferences.Editor preferencesEditor = PreferenceManager.getDefaultSharedPreferences(rhinoScanner.d_3).edit();
                            preferencesEditor.putString("lightsConfig", Integer.toString(3));
                            preferencesEditor.commit();
                            preferencesEditor.putString("ExposureModeSettings", Integer.toString(2));
                            preferencesEditor.commit();
                            preferencesEditor.putBoolean("continous_scan_enable", false);
                            preferencesEditor.commit();
                            preferencesEditor = PreferenceManager.getDefaultSharedPreferences(rhinoScanner.d_3).edit();
                        }
                        rhinoScanner.g();
                        rhinoScanner.e();
                        rhinoScanner.c();
                        rhinoScanner.f();
                        rhinoScanner.a.getClass();
                        rhinoScanner.a.getImageWidth();
                        rhinoScanner.a.getImageHeight();
                    } catch (DecoderException decoderError) {
                        rhinoScanner.h(decoderError);
                    }
                    rhinoScanner.e = Boolean.TRUE;
                }
                // Set on every accepted press, together with keyPressed, whether or not setup ran
                // this time.
                d.g = true;
                keyPressed = Boolean.valueOf(true);
            } else {
                rhinoScanner.getClass();
                d.g = false;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP && keyPressed.booleanValue()) {
            scanButtonReleased = true;
            rhinoScanner.getClass();
            d.g = false;
            keyPressed = Boolean.valueOf(false);
        }
    }

    @Override
    public void onScanResult(a_2 result) {
        // Only results whose status code is 0 are delivered; others, and a null status, are
        // dropped silently. setBarcodeScanReceiver must have been called before such a result
        // arrives.
        RhinoScanStatus rhinoScanStatus = result.c;
        if (rhinoScanStatus != null && rhinoScanStatus.getCode() == 0) {
            barcodeData = result.a;
            barcodeType = result.b;
            barcodeType = formatBarcodeType(barcodeType);
            // Matches both the DataBar and DataBar Expanded labels.
            if (barcodeType.contains("GS1-DATABAR")) {
                // Unless raw GS1 data was requested, data beginning with 01 keeps only characters
                // 2 to 15: 0109501101020917 becomes 09501101020917.
                if (!(setGS1BarcodeToUnprocessed.booleanValue() || barcodeData.charAt(0) != '0' || barcodeData.charAt(1) != '1')) {
                    barcodeData = barcodeData.substring(2, 16);
                }
            }
            scanReceiver.barcodeScanReceived(barcodeData, barcodeType);
        }
    }

    @Override
    public boolean scanByVolumeButtons(KeyEvent keyEvent) {
        // Always false, so volume keys never start a scan here.
        return false;
    }

    @Override
    public void setBarcodeScanReceiver(BarcodeScanReceiver barcodeScanReceiver) {
        scanReceiver = barcodeScanReceiver;
    }

    @Override
    public void setGS1BarcodeToUnprocessed(Boolean bool) {
        setGS1BarcodeToUnprocessed = bool;
    }

    @Override
    public void setIsCurrentScanner(boolean isCurrentScanner) {
    }

    @Override
    public void setScannerAvailabilityListener(ScannerAvailabilityListener scannerAvailabilityListener) {
        availabilityListener = scannerAvailabilityListener;
    }
}
