/*
 * Drives a serial scan engine on the host device and reports decoded data to the app's receiver.
 * On hardware whose manufacturer is "Innowi", init switches the scanner's GPIO to UART mode,
 * powers it on, waits, and opens the device one second later. Activity resume and pause turn
 * scanning on and off, destroy also closes the device and powers it down, and the volume keys can
 * act as a hold-to-scan trigger. Decoded data comes back through onReceivingData, which maps the
 * engine's symbology text to the app's label names.
 */
package com.miroro.barcodescanner;

import Zebra_SSI_Scanner.ScanEngine;
import Zebra_SSI_Scanner.SsiCommand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;

import com.innowi.gpiocontrol.GpioControl;
import com.innowi.gpiocontrol.GpioParam;
import com.innowi.scanner.ScanDataListener;
import com.innowi.scanner.ScannerDevice;
import com.miroro.ActivityEventSubscriber;

public class InnowiBarcodeScanner implements ScanDataListener, BarcodeScanner, ActivityEventSubscriber {
    private static final String TAG = "InnowiBarcodeScanner";
    private BarcodeScanReceiver scanReceiver;
    private boolean available = false;
    private ScannerAvailabilityListener availabilityListener;
    /**
     * Tracks whether a volume key is being held, so that a press turns scanning on once and the
     * matching release turns it off.
     */
    Boolean keyPressed = false;
    ScannerDevice barcodeScanner;
    GpioControl scanner;
    private Context ctx;

    /**
     * The checks run in order and the first substring that matches wins. "EAN 13" is tested before
     * "EAN", so "EAN 13" gives EAN13 while "EAN 8" falls through to EAN8. The single-letter checks
     * come last and match any text that contains that letter.
     */
    private static String getSymbologyName(String symbolstr) {
        String mappedSymbology = "UNKNOWN";

        if (symbolstr.contains("UPC-A")) {
            mappedSymbology = "LABEL-TYPE-UPCA";
        } else if (symbolstr.contains("UPC-E")) {
            mappedSymbology = "LABEL-TYPE-UPCE0";
        } else if (symbolstr.contains("Code 39")) {
            mappedSymbology = "LABEL-TYPE-CODE39";
        } else if (symbolstr.contains("Code 128")) {
            mappedSymbology = "LABEL-TYPE-CODE128";
        } else if (symbolstr.contains("EAN 13")) {
            mappedSymbology = "LABEL-TYPE-EAN13";
        } else if (symbolstr.contains("EAN")) {
            mappedSymbology = "LABEL-TYPE-EAN8";
        } else if (symbolstr.contains("ITF")) {
            mappedSymbology = "LABEL-TYPE-GTIN";
        } else if (symbolstr.contains("d")) {
            mappedSymbology = "Datamatrix";
        } else if (symbolstr.contains("e")) {
            mappedSymbology = "GS1 DataBar";
        } else if (symbolstr.contains("Q")) {
            mappedSymbology = "QR Code";
        } else if (symbolstr.contains("L")) {
            mappedSymbology = "PDF417";
        }

        return mappedSymbology;
    }

    @Override
    public void disableScanner() {
        try {
            if (this.barcodeScanner != null) {
                Zebra_SSI_Scanner.SsiDriver ssiDriver;
                ssiDriver = barcodeScanner.driver;
                ScanEngine engine = ssiDriver.engine;
                // A command is sent only when the engine exists, the driver is not closed and the
                // engine reports ready; in every other case this is a no-op, and any exception is
                // printed and swallowed.
                if (engine != null && !ssiDriver.closed && engine.isReady()) {
                    ssiDriver.sendCommand(SsiCommand.SCAN_DISABLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableScanner() {
        if (this.barcodeScanner != null) {
            // The analyzer's buffer is cleared before scanning is re-enabled. Unlike
            // disableScanner, exceptions here are not caught.
            barcodeScanner.dataAnalyzer.buffer = "";
            Zebra_SSI_Scanner.SsiDriver ssiDriver;
            ssiDriver = barcodeScanner.driver;
            ScanEngine engine = ssiDriver.engine;
            if (engine != null && !ssiDriver.closed && engine.isReady()) {
                ssiDriver.sendCommand(SsiCommand.SCAN_ENABLE);
            }
        }
    }

    @Override
    public BarcodeScannerType getScannerType() {
        return BarcodeScannerType.TwoDimensionalBarcodeImager;
    }

    @Override
    public void init(final Context ctx) {
        this.ctx = ctx;

        // The listener hears the current flag, which is false unless isAvailable was called
        // earlier on this hardware.
        if (this.availabilityListener != null) {

            availabilityListener.scannerAvailabilityChanged(this, this.available);
        }

        this.scanner = new GpioControl();
        this.scanner.context = ctx;

        this.barcodeScanner = new ScannerDevice(this);

        if (Build.MANUFACTURER.equals("Innowi")) {
            // Switch the scanner GPIO to UART mode, then power it on
            this.scanner.getClass();
            int value = GpioParam.MODE_UART.getValue();
            GpioParam mode = GpioParam.MODEOUTPUT;
            int gpioMode = mode.getValue();
            GpioParam ref;
            int pin = -1;

            // The pin is chosen by platform: sdm660 uses CONFIG_GPIO_SC66 and msm8953 uses
            // CONFIG_GPIO_SC600. On any other platform the pin stays -1.
            if (GpioControl.platform.contains("sdm660")) {
                ref = GpioParam.CONFIG_GPIO_SC66;
                pin = ref.getValue();
            } else if (GpioControl.platform.contains("msm8953")) {
                ref = GpioParam.CONFIG_GPIO_SC600;
                pin = ref.getValue();
            }

            com.facebook.hermes.reactexecutor.a_2.a(this.scanner.context, value, gpioMode, pin);
            this.scanner.getClass();
            value = GpioParam.POWER_ON.getValue();
            gpioMode = GpioParam.MODEOUTPUT.getValue();
            pin = GpioControl.getGpioConfig();
            com.facebook.hermes.reactexecutor.a_2.a(this.scanner.context, value, gpioMode, pin);

            try {
                // This blocks the calling thread for 200 ms after power-on.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // new Handler() binds to the calling thread's Looper, so init has to run on a thread
            // that has one. The device is opened 1000 ms later on that thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (InnowiBarcodeScanner.this.barcodeScanner != null) {
                            InnowiBarcodeScanner.this.barcodeScanner.open(ctx);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 1000L);
        }

    }

    @Override
    public void setBarcodeScanReceiver(BarcodeScanReceiver scanReceiver) {
        this.scanReceiver = scanReceiver;

    }

    @Override
    public boolean isAvailable() {
        // On matching hardware this sets the flag to true and leaves it there, even if the device
        // never opened.
        if (Build.MANUFACTURER.equals("Innowi")) {
            this.available = true;
        }
        return available;
    }

    @Override
    public void setIsCurrentScanner(boolean isCurrentScanner) {

    }

    @Override
    public void onActivityResume(Activity currentActivity) {
        this.enableScanner();
    }

    @Override
    public void onActivityPause(Activity currentActivity) {
        this.disableScanner();
    }

    @Override
    public void onActivityDestroy(Activity currentActivity) {
        if (this.barcodeScanner != null) {
            this.disableScanner();
        }

        try {
            if (this.barcodeScanner != null) {
                this.barcodeScanner.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.scanner.getClass();
        int value = GpioParam.POWER_OFF.getValue();
        int gpioMode = GpioParam.MODEOUTPUT.getValue();
        Integer pin = GpioControl.getGpioConfig();
        // Powers the scanner off on the pin returned by getGpioConfig, the same pin init powered
        // on.
        com.facebook.hermes.reactexecutor.a_2.a(this.scanner.context, value, gpioMode, pin.intValue());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onReceivingData(String data, String symbology) {
        String symbologyStr = getSymbologyName(symbology);
        // The receiver is used without a null check, so it must be set before any data arrives.
        scanReceiver.barcodeScanReceived(data, symbologyStr);
    }

    @Override
    public boolean scanByVolumeButtons(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // Trace: the first volume-key down enables scanning and sets keyPressed, and the matching
        // up disables scanning and clears it. Repeated downs while the key is held do nothing
        // further. Every path returns true, so every key event, volume or not, is reported as
        // consumed.
        if (((keyCode == KeyEvent.KEYCODE_VOLUME_UP && action == KeyEvent.ACTION_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && action == KeyEvent.ACTION_DOWN)) && !this.keyPressed) {
            this.enableScanner();
            this.keyPressed = true;
            return true;
        }else if (((keyCode == KeyEvent.KEYCODE_VOLUME_UP && action == KeyEvent.ACTION_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && action == KeyEvent.ACTION_UP)) && this.keyPressed) {
            this.keyPressed = false;
            this.disableScanner();
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP && action == KeyEvent.ACTION_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && action == KeyEvent.ACTION_DOWN)) {
            if (this.keyPressed.booleanValue()) {
                return true;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void setGS1BarcodeToUnprocessed(Boolean setUnprocessed) {

    }

    @Override
    public void setScannerAvailabilityListener(ScannerAvailabilityListener listener) {
        this.availabilityListener = listener;
    }

}
