/*
 * Builds the list of usable barcode scanners and tracks which one is the laser scanner and which
 * is the camera scanner. getBarcodeScanners resets the shared list and both picks, then
 * initScannerList initializes each candidate with the context, keeps the first available
 * non-camera candidate and the first available camera candidate, and connects them to the scan
 * receiver. Non-camera candidates found unavailable before that pick get this manager as their
 * availability listener, so a later scannerAvailabilityChanged can promote one and report the
 * longer list. The list only exists after getBarcodeScanners has run, so that call must come
 * before any availability callback.
 */
package com.miroro.barcodescanner;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScannerManager implements ScannerAvailabilityListener {

    /**
     * Set only when a camera candidate reports available; stays null otherwise.
     */
    private CameraBarcodeScanner cameraScanner;
    /**
     * The one non-camera scanner in use, from the first pass or a later availability callback;
     * null until one is found.
     */
    private BarcodeScanner laserScanner;
    private BarcodeScanReceiver scanReceiver;
    private ScannerListChangedListener listChangedListener;
    /**
     * One list instance is reused and handed to callers, so a reference they hold sees the clear
     * and later additions.
     */
    private List<BarcodeScanner> scanners;

    //Create the list of scanners supported by the app
    private void initScannerList(Activity activity, Context context, BarcodeScanReceiver scanReceiver, ScannerListChangedListener listener){
        listChangedListener = listener;
        this.scanReceiver = scanReceiver;
        //Laser scanners.  These are checked before the built in camera
        ArrayList<BarcodeScanner> available = new ArrayList<>();
        available.add(new HoneywellBarcodeScanner());
        available.add(new SeuicBarcodeScanner());
        available.add(new InnowiBarcodeScanner());
        available.add(new UrovoBarcodeScanner());
        available.add(new ZebraBarcodeScanner());
        // Passing a null activity leaves this candidate out entirely.
        if(activity != null){
            available.add(new RhinoSocialMobileScanner(activity));
        }

        ArrayList<CameraBarcodeScanner> talbemexScanner = new ArrayList<>();
        talbemexScanner.add(new TalbemexBarcodeScanner());

        // The loop stops at the first available candidate, so candidates after it are neither
        // initialized nor given a listener, and at most one non-camera scanner is added.
        for (BarcodeScanner scanner : available) {
            scanner.init(context);
            if(scanner.isAvailable()){
                scanners.add(scanner);
                laserScanner = scanner;
                scanner.setBarcodeScanReceiver(scanReceiver);
                // false here means GS1 values are processed before delivery.
                scanner.setGS1BarcodeToUnprocessed(false);
                break;
            }
            else{
                // Only candidates checked before the chosen one reach this branch.
                scanner.setScannerAvailabilityListener(this);
            }
        }

        for (CameraBarcodeScanner scanner : talbemexScanner) {
            scanner.init(context);
            if(scanner.isAvailable()){
                scanners.add(scanner);
                cameraScanner = scanner;
                scanner.setBarcodeScanReceiver(scanReceiver);
                // false keeps UPC-E trimming on, as in the scanner's isProcessingNeeded.
                scanner.setUPCEValueToUnProcessed(false);
                break;
            }
        }
    }

    /**
     * Sends a value straight to the receiver without any scanner; does nothing while no receiver
     * is set.
     */
    public void mockScan(String barcode, String type){

        if(scanReceiver != null){
            scanReceiver.barcodeScanReceived(barcode, type);
        }
    }

    public List<BarcodeScanner> getBarcodeScanners(Activity activity, Context context, BarcodeScanReceiver scanReceiver, ScannerListChangedListener listener){
        // The list is kept across calls and is emptied before each call fills it again.
        if(scanners == null){
            scanners = new ArrayList<>();
        } else {
            scanners.clear();
        }
        // Clears both picks so results from an earlier call don't carry over.
        laserScanner = null;
        cameraScanner = null;
        initScannerList(activity, context, scanReceiver, listener);
        return scanners;
    }

    public CameraBarcodeScanner getCameraScanner(){
        return cameraScanner;
    }

    public BarcodeScanner getLaserScanner(){
        return laserScanner;
    }

    //Notification that a scanner's availability changed.  A newly available non-camera scanner
    //becomes the laser scanner if none is set yet, and the listener is told of the changed list.
    @Override
    public void scannerAvailabilityChanged(BarcodeScanner scanner, boolean available) {
        // A camera scanner, a second laser scanner or a scanner becoming unavailable all leave the
        // state as it is.
        if (!(scanner instanceof CameraBarcodeScanner)
                && laserScanner == null && available) {
            laserScanner = scanner;
            scanners.add(scanner);
            scanner.setBarcodeScanReceiver(scanReceiver);
            if(listChangedListener != null) {
                // The listener gets the same shared list instance that getBarcodeScanners
                // returned.
                listChangedListener.scannerListChanged(scanners);
            }
        }
    }

    /**
     * Only affects mockScan and scanners promoted afterwards; scanners already wired keep the
     * receiver they were given.
     */
    public void setBarcodeScanReceiver(BarcodeScanReceiver receiver) {
        scanReceiver = receiver;
    }
}
