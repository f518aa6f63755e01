/*
 * Receives scans from a system scanner service that broadcasts its results, and forwards the
 * trimmed data and the raw type to the BarcodeScanReceiver. init must come first, because it
 * stores the context and builds the receiver that setupReceivers registers. After that,
 * registration follows the activity lifecycle and setIsCurrentScanner. Resume or becoming current
 * registers; pause, destroy or losing current unregisters. scanReceivedReceiverRegistered makes
 * each direction idempotent.
 */
package com.miroro.barcodescanner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.KeyEvent;

import com.miroro.ActivityEventSubscriber;

public class SeuicBarcodeScanner implements BarcodeScanner, ActivityEventSubscriber {
    /**
     * Broadcast action with which the scanner service delivers each decoded barcode.
     */
    private static final String Action = "com.android.server.scannerservice.broadcast";
    private static final String TAG = "SeuicBarcodeScanner";

    /**
     * Prevents registering the receiver twice and calling unregisterReceiver on one that is not
     * registered, which Android rejects with IllegalArgumentException.
     */
    private boolean scanReceivedReceiverRegistered = false;
    private boolean available = false;

    private BroadcastReceiver onScanReceivedReceiver;

    private BarcodeScanReceiver scanReceiver;
    private Context ctx;
    private ScannerAvailabilityListener availabilityListener;

    /**
     * Needs init to have run, since ctx and onScanReceivedReceiver are set there.
     */
    private void setupReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Action);
        if (!scanReceivedReceiverRegistered) {
            ctx.registerReceiver(onScanReceivedReceiver, intentFilter);
            scanReceivedReceiverRegistered = true;
        }
    }

    private void unregisterReceivers() {
        if (scanReceivedReceiverRegistered)
            ctx.unregisterReceiver(onScanReceivedReceiver);
        // Reset unconditionally, so a second call does nothing.
        scanReceivedReceiverRegistered = false;
    }

    /**
     * Not Supported
     */
    @Override
    public void disableScanner() {
        return;
    }

    /**
     * Not Supported
     */
    @Override
    public void enableScanner() {

        return;
    }

    @Override
    public BarcodeScannerType getScannerType() {
        return BarcodeScannerType.TwoDimensionalBarcodeImager;
    }

    @Override
    public void init(Context context) {
        ctx = context;
        // Reports available as it stands, which is false unless isAvailable has already matched
        // the manufacturer.
        if (availabilityListener != null) {
            availabilityListener.scannerAvailabilityChanged(this, available);
        }
        onScanReceivedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts arriving before a receiver is set are dropped.
                if (scanReceiver != null) {
                    String barcodeData = intent.getStringExtra("scannerdata");
                    if (barcodeData != null) {
                        // Only the data is trimmed; a missing data extra stays null, and the type
                        // is passed on exactly as sent, possibly null.
                        barcodeData = barcodeData.trim();
                    }
                    String barcodeType = intent.getStringExtra("codetype");
                    scanReceiver.barcodeScanReceived(barcodeData, barcodeType);
                }
            }

        };
    }

    @Override
    public boolean isAvailable() {
        // Exact, case-sensitive match; once set, available is never reset to false.
        if (Build.MANUFACTURER.equals("SEUIC")) {
            available = true;
        }
        return available;
    }

    @Override
    public void onActivityDestroy(Activity currentActivity) {
        unregisterReceivers();
    }

    @Override
    public void onActivityPause(Activity currentActivity) {
        unregisterReceivers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //Currently not used
    }

    @Override
    public void onActivityResume(Activity currentActivity) {
        setupReceivers();
    }

    @Override
    public boolean scanByVolumeButtons(KeyEvent event) {
        return false;
    }

    @Override
    public void setBarcodeScanReceiver(BarcodeScanReceiver scanReceiver) {
        this.scanReceiver = scanReceiver;
    }

    /**
     * Not Supported
     *
     * @param setGS1BarcodeToUnprocessed true will disable digit stripping, false will enable
     */
    @Override
    public void setGS1BarcodeToUnprocessed(Boolean setGS1BarcodeToUnprocessed) {
        return;
    }

    @Override
    public void setIsCurrentScanner(boolean isCurrentScanner) {
        // Lets a switch of active scanner add or drop the broadcast receiver independently of the
        // activity lifecycle.
        if (isCurrentScanner) {
            setupReceivers();
        } else {
            unregisterReceivers();
        }
    }

    @Override
    public void setScannerAvailabilityListener(ScannerAvailabilityListener list) {
        availabilityListener = list;
    }
}
