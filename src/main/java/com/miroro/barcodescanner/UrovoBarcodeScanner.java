/*
 * Turns decode broadcasts into calls on the BarcodeScanReceiver, translating a one-byte symbology
 * code into a label through urovoSymbologies. The broadcast receiver is created with the object,
 * and a private helper registers it for the decode-data action. Availability is a flag that init
 * sets on a matching manufacturer, and isAvailable only reports it.
 */
package com.miroro.barcodescanner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.a_2;
import android.os.Build;
import android.view.KeyEvent;

import com.miroro.ActivityEventSubscriber;

import java.util.HashMap;
import java.util.Map;

public class UrovoBarcodeScanner implements BarcodeScanner, ActivityEventSubscriber {

    /**
     * Keyed by the byte of a single ASCII character, matching the byte extra the broadcast
     * carries; codes not listed give a null type.
     */
    private static final Map<Byte, String> urovoSymbologies = new HashMap<Byte, String>();
    private static final int[] index = new int[] { Integer.valueOf(6) };
    private static final int[] value = new int[] { Integer.valueOf(1) };

    static {
        // getBytes()[0] on a one-character ASCII string yields that character's code, so E is
        // stored under byte 69.
        urovoSymbologies.put("E".getBytes()[0], "LABEL-TYPE-UPCE0");
        urovoSymbologies.put("c".getBytes()[0], "LABEL-TYPE-UPCA");
        urovoSymbologies.put("j".getBytes()[0], "LABEL-TYPE-CODE128");
        urovoSymbologies.put("d".getBytes()[0], "LABEL-TYPE-EAN13");
        urovoSymbologies.put("D".getBytes()[0], "LABEL-TYPE-EAN8");
        urovoSymbologies.put("}".getBytes()[0], "GS1-DATABAR-EXP");
        urovoSymbologies.put("s".getBytes()[0], "QR Code");
        urovoSymbologies.put("r".getBytes()[0], "PDF417");
        urovoSymbologies.put("y".getBytes()[0], "GS1 DataBar");
        urovoSymbologies.put("w".getBytes()[0], "Datamatrix");
    }

    private BarcodeScanReceiver scanReceiver;
    private a_2 scanManager;
    private String TAG = "UrovoBarcodeScanner";
    private boolean isAvailable = false;
    /**
     * Created with the object, so it exists before init is called.
     */
    private BroadcastReceiver onScanReceivedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] barcode;
            byte temp;
            String barcodeType = "N/A";
            String barcodeData = "";
            // Defaults survive a failure: if the barcode extra is missing, new String(null)
            // throws, the catch swallows it, and the receiver gets empty data with whatever type
            // was already looked up.
            try {
                // A missing type extra reads as 0, which has no entry, so the type becomes null.
                temp = intent.getByteExtra("barcodeType", (byte) 0);
                barcodeType = urovoSymbologies.get(temp);
                barcode = intent.getByteArrayExtra("barcode");
                // Bytes are decoded with the platform default charset.
                barcodeData = new String(barcode);

            } catch (Exception e) {
                e.getMessage();
            }

            // Runs even after an exception, and relies on setBarcodeScanReceiver having been
            // called.
            scanReceiver.barcodeScanReceived(barcodeData, barcodeType);

        }
    };

    private void registerReceiver(Context context) {
        // Listens for the decode-data broadcast action; nothing in this class unregisters it.
        context.registerReceiver(onScanReceivedReceiver, new IntentFilter("android.intent.ACTION_DECODE_DATA"));
    }

    @Override
    public void disableScanner() {
        scanManager.getClass();

        throw new RuntimeException("stub");
    }

    @Override
    public void enableScanner() {
        scanManager.getClass();

        throw new RuntimeException("stub");
    }

    @Override
    public BarcodeScannerType getScannerType() {
        return BarcodeScannerType.TwoDimensionalBarcodeImager;
    }

    @Override
    public void init(Context context) {
        if (Build.MANUFACTURER.equals("Urovo")) {
            isAvailable = true;
            scanManager = new a_2();
            throw new RuntimeException("stub");
        }

    }

    @Override
    public boolean isAvailable() {
        // Reflects only what init recorded; no manufacturer check happens here.
        return isAvailable;
    }

    @Override
    public void onActivityDestroy(Activity currentActivity) {

    }

    @Override
    public void onActivityPause(Activity currentActivity) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onActivityResume(Activity currentActivity) {

    }

    @Override
    public boolean scanByVolumeButtons(KeyEvent event) {
        // Always false, so volume keys never start a scan here.
        return false;
    }

    @Override
    public void setBarcodeScanReceiver(BarcodeScanReceiver scanReceiver) {
        this.scanReceiver = scanReceiver;
    }

    @Override
    public void setGS1BarcodeToUnprocessed(Boolean setGS1BarcodeToUnprocessed) {

    }

    @Override
    public void setIsCurrentScanner(boolean isCurrentScanner) {

    }

    @Override
    public void setScannerAvailabilityListener(ScannerAvailabilityListener listener) {
    }

}
