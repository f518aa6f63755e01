/*
 * Connects the app to a device scanning service through Android broadcasts. init stores the
 * context, builds the scan receiver and asks the service to list its scanners. The scanner is
 * marked available when a reply names a known scanner. When the scanner becomes current or its
 * activity resumes, a profile-switch command is broadcast twice and the scan receiver is
 * registered; pause, destroy or losing current status unregisters it. Scanned text arrives through
 * that receiver and goes to the BarcodeScanReceiver, with optional GS1 formatting. init must run
 * before any resume, because registration uses the stored context and the receiver built in init.
 */
package com.miroro.barcodescanner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;

import com.miroro.ActivityEventSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ZebraBarcodeScanner implements BarcodeScanner, ActivityEventSubscriber {

    private static final String TAG = "ZebraBarcodeScanner";

    // keys to get data from barcode scan
    private static final String SCAN_EXTRA_DATA_STRING = "com.symbol.datawedge.data_string";
    private static final String SCAN_EXTRA_LABEL_TYPE = "com.symbol.datawedge.label_type";
    /**
     * Extra accepted scanner names, kept in lower case. getScannerList lowercases each reported
     * name before the contains check, so entries added here must also be lower case to match.
     */
    private static final List<String> alternateLaserScannerNames = new ArrayList<String>();

    static {
        alternateLaserScannerNames.add("serial ssi 2d imager");
        alternateLaserScannerNames.add("pl3307 ssi imager");
    }

    private BroadcastReceiver onScanReceivedReceiver;
    /**
     * Guards against double registration. Both resume and setIsCurrentScanner(true) reach
     * setupProfileAndReceivers, and Android throws when unregistering a receiver that is not
     * registered.
     */
    private boolean scanReceivedReceiverRegistered = false;

    private BarcodeScanReceiver scanReceiver;
    private ScannerAvailabilityListener availabilityListener;

    private static final  String WMDataWedgeProfile = "WalmartApps";
    private Context ctx;

    private static final String WMScanReceive = "com.miroro.scanner.SCANNED";
    /**
     * Only ever set to true, by setAvailable or by isAvailable on a matching manufacturer; nothing
     * sets it back to false.
     */
    private boolean available = false;
    /**
     * While false, GS1 DataBar scans that start with "01" are reformatted before delivery; changed
     * through setGS1BarcodeToUnprocessed.
     */
    private Boolean setGS1BarcodeToUnprocessed = false;

    @Override
    public void onActivityResume(Activity activity) {
        setupProfileAndReceivers();
    }

    /**
     * Sends the profile switch 400 ms and 2400 ms after the call, then registers the scan receiver
     * once. new Handler() binds to the calling thread's Looper, so this must run on a thread that
     * has one, such as the main thread.
     */
    private void setupProfileAndReceivers() {

        // Ensure the DataWedge profile is active
        // Schedule with a delay to wait for app to finish starting up

        Runnable switchProfileRunnable = new Runnable() {
            @Override
            public void run() {
                Intent scannerSetIntent = new Intent();
                scannerSetIntent.setAction(DW_COMMAND);
                scannerSetIntent.putExtra(DW_SWITCH_TO_PROFILE, WMDataWedgeProfile);
                getContext(ZebraBarcodeScanner.this).sendBroadcast(scannerSetIntent);
                }
        };
        // Send the profile switch twice with delays to ensure it gets done
        Handler mainThreadHandler = new Handler();
        mainThreadHandler.postDelayed(switchProfileRunnable, 400);
        mainThreadHandler.postDelayed(switchProfileRunnable, 2400);

        // Scan result receiver
        IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction(WMScanReceive);
        scanFilter.addCategory(Intent.CATEGORY_DEFAULT);
        if (!scanReceivedReceiverRegistered) {
            ctx.registerReceiver(onScanReceivedReceiver, scanFilter);
            scanReceivedReceiverRegistered = true;
        }
    }

    @Override
    public void onActivityPause(Activity activity) {
        unregisterReceivers();
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        unregisterReceivers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    } // unused

    @Override
    public BarcodeScannerType getScannerType() {
        return BarcodeScannerType.TwoDimensionalBarcodeImager;
    }

    @Override
    public void setBarcodeScanReceiver(BarcodeScanReceiver receiver) {
        scanReceiver = receiver;
    }

    @Override
    public void setScannerAvailabilityListener(ScannerAvailabilityListener listener) {
        availabilityListener = listener;
    }

    @Override
    public void disableScanner() {
        // not implemented
    }

    @Override
    public void enableScanner() {
        // not implemented
    }

    public enum Actions {
        EnumerateScanners("com.motorolasolutions.emdk.datawedge.api.ACTION_ENUMERATESCANNERS"),
        EnumeratedScannerList("com.motorolasolutions.emdk.datawedge.api.ACTION_ENUMERATEDSCANNERLIST");

        private String val;

        Actions(String val) {
            this.val = val;
        }

        public String getVal() {
            return val;
        }
    }

    public enum Keys {

        EnumeratedScannerList("DWAPI_KEY_ENUMERATEDSCANNERLIST");

        private String val;

        Keys(String val) {
            this.val = val;
        }

        public String getVal() {
            return val;
        }
    }

    /**
     * Registers a temporary receiver first so a fast reply is not missed, then broadcasts the
     * enumerate request, and removes the receiver 3000 ms later. Replies that arrive after that
     * window are ignored.
     */
    private void getScannerList() {
        final IntentFilter filter = new IntentFilter(Actions.EnumeratedScannerList.getVal());

        final BroadcastReceiver onScannerListReceivedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                String[] scannerList = intent.getStringArrayExtra(Keys.EnumeratedScannerList.getVal());

                // A reply without a list leaves availability unchanged.
                if (scannerList != null) {
                    for (String scannerName : scannerList) {
                        // Names are compared against the three enum values ignoring case. For
                        // example, a reported "PL3307 SSI Imager" matches because its lower-case
                        // form is in alternateLaserScannerNames.
                        if (scannerName.equalsIgnoreCase(BarcodeScannerType.TwoDimensionalBarcodeImager.getVal()) ||
                                scannerName.equalsIgnoreCase(BarcodeScannerType.Ds3678Bluetooth.getVal()) ||
                                scannerName.equalsIgnoreCase(BarcodeScannerType.DS8178BluetoothScanner.getVal()) ||
                                alternateLaserScannerNames.contains(scannerName.toLowerCase())
                        ) {
                            setAvailable(ZebraBarcodeScanner.this);
                            if (getAvailabilityListener(ZebraBarcodeScanner.this) != null) {
                                getAvailabilityListener(ZebraBarcodeScanner.this).scannerAvailabilityChanged(ZebraBarcodeScanner.this, true);
                            }
                            // Stops at the first match, so the listener hears at most one change
                            // per reply.
                            break;
                        }
                    }
                }
            }
        };

        // From API 33 on, a receiver for broadcasts sent by another app is registered with an
        // explicit export flag; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(onScannerListReceivedReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            ctx.registerReceiver(onScannerListReceivedReceiver, filter);
        }
        final Intent i = new Intent(Actions.EnumerateScanners.getVal());
        ctx.sendBroadcast(i);

        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try{
                    ctx.unregisterReceiver(onScannerListReceivedReceiver);
                } catch (IllegalArgumentException e) {
                    // receiver may already have been unregistered
                }

            }
        };
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void init(Context context) {
        ctx = context;

        // Reports the current value of available, which is false unless isAvailable or
        // setAvailable already set it. The listener must therefore be set before init to receive
        // this call; a later match in getScannerList reports true.
        if (availabilityListener != null) {
            availabilityListener.scannerAvailabilityChanged(this, available);
        }

        // Created once here, not in setupProfileAndReceivers, so registration and unregistration
        // always refer to the same receiver instance.
        onScanReceivedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Scans that arrive while no BarcodeScanReceiver is set, or that carry no data
                // string, are dropped.
                if (scanReceiver != null) {
                    String data = intent.getStringExtra(SCAN_EXTRA_DATA_STRING);
                    String labeltype = intent.getStringExtra(SCAN_EXTRA_LABEL_TYPE);
                    if (data == null) {
                        return;
                    }
                    // Example: label type "GS1-DATABAR-EXP", data "0100614141999996" and the flag
                    // false pass every check, so the formatter's output is delivered; with the
                    // flag true the raw string is delivered. The length() > 1 check keeps
                    // charAt(1) in range.
                    if (labeltype != null && labeltype.contains("GS1-DATABAR") && setGS1BarcodeToUnprocessed == false
                            && data.length() > 1 && data.charAt(0) == '0' && data.charAt(1) == '1') {
                        data = BarcodeScannerUtility.formatBarcodeForGS1BarcodeType(data);
                    }
                    scanReceiver.barcodeScanReceived(data, labeltype);
                }
            }
        };

        getScannerList();
    }

    /**
     * The flag is reset even when nothing was registered. A second call, such as destroy after
     * pause, therefore does nothing.
     */
    private void unregisterReceivers() {
        if (scanReceivedReceiverRegistered) {
            ctx.unregisterReceiver(onScanReceivedReceiver);
        }
        scanReceivedReceiverRegistered = false;
    }

    /**
     * available becomes true when the lower-cased Build.MANUFACTURER contains the checked name, or
     * earlier through setAvailable. Once true it stays true.
     */
    @Override
    public boolean isAvailable() {
        if(Build.MANUFACTURER.toLowerCase().contains("zebra")) {
            this.available = true;
        }
        return this.available;
    }

    @Override
    public void setGS1BarcodeToUnprocessed(Boolean StrippedGS1Barcode) {
        setGS1BarcodeToUnprocessed = StrippedGS1Barcode;
    }

    private static final String DW_COMMAND = "com.symbol.datawedge.api.ACTION";
    private static final String DW_SWITCH_TO_PROFILE = "com.symbol.datawedge.api.SWITCH_TO_PROFILE";
    private static final String EXTRA_GET_ACTIVE_PROFILE = "com.symbol.datawedge.api.GET_ACTIVE_PROFILE";

    /**
     * Static accessors that take the instance. The anonymous receiver and runnable classes use
     * getContext, getAvailabilityListener and setAvailable to reach this object's fields.
     */
    public static Context getContext(ZebraBarcodeScanner instance) {
        return instance.ctx;
    }

    public static BarcodeScanReceiver getScanReceiver(ZebraBarcodeScanner instance) {
        return instance.scanReceiver;
    }

    public static ScannerAvailabilityListener getAvailabilityListener(ZebraBarcodeScanner instance) {
        return instance.availabilityListener;
    }

    public static Boolean getSetGS1BarcodeToUnprocessed(ZebraBarcodeScanner instance) {
        return instance.setGS1BarcodeToUnprocessed;
    }

    public static void setAvailable(ZebraBarcodeScanner instance) {
        instance.available = true;
    }

    /**
     * Becoming current repeats the resume setup, including both delayed profile switches. Losing
     * current status only unregisters the scan receiver.
     */
    @Override
    public void setIsCurrentScanner(boolean isCurrentScanner) {
        if (isCurrentScanner) {
            setupProfileAndReceivers();
        } else {
            unregisterReceivers();
        }
    }

    @Override
    public boolean scanByVolumeButtons(KeyEvent keyEvent) {
        return false; //not implemented
    }

    /**
     * Returns the shared static list itself, not a copy, so a caller that adds to it changes
     * matching in getScannerList.
     */
    public static List getAlternateLaserScannerNames() {
        return alternateLaserScannerNames;
    }
}
