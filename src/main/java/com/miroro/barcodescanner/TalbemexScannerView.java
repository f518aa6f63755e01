/*
 * Embeds the scanner in a host layout and reports each scan or error to a ScanReceiver instead of
 * returning a result. The one-argument constructor builds the symbology mask; the three-argument
 * constructor stores the receiver and activity and calls init only when camera permission is
 * already held, otherwise init waits for onRequestPermissionsResult. init inflates the detector
 * layout once, and startDetectorView registers the mask, reader options and the two listeners.
 * Setters adjust throttling, scan distance, haptics, torch and detection on the live view, and the
 * lifecycle methods forward pause, resume and destroy to it.
 */
package com.miroro.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talbemex.dis.DMSDetectorView;
import com.talbemex.dis.interfaces.a_2;
import com.talbemex.dis.interfaces.c;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.b;
import com.talbemex.dms.readers.f;
import com.talbemex.dms.readers.h;
import com.talbemex.dms.resolver.d;
import com.miroro.LifecycleEventSubscriber;
import com.miroro.PermissionEventSubscriber;
import com.miroro.ScanReceiver;
import com.miroro.barcodescanner.haptics.HapticsFeedbackConfig;
import com.miroro.barcodescanner.haptics.HapticsFeedbackImpl;
import com.miroro.barcodescanner.model.PayloadData;
import com.miroro.barcodescanner.util.LruCacheImpl;
import com.miroro.barcodescanner.util.PayloadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main view class for setting up DMS Scanning feature.
 */

public class TalbemexScannerView extends FrameLayout implements PermissionEventSubscriber,
        LifecycleEventSubscriber {

    /**
     * The host must request the camera permission with this code; onRequestPermissionsResult
     * ignores every other code.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int PERMISSION_REQUEST_CODE = 8888;
    private DMSDetectorView dmsDetectorView;
    private ScanReceiver scanReceiver;
    private final Context context;
    private Activity activity;

    // Define the region-of-interest (ROI) of the camera frame used for image detection.
    private static final RectF imageDetectionRegion = new RectF(0f, 0.35f, 1f, 0.65f);

    private HapticsFeedbackImpl feedbackImpl;

    /**
     * Strings accepted, in any letter case, by ScanMode.fromString.
     */
    private static final String NEAR = "near";
    private static final String FAR = "far";
    private static final String FULL_RANGE = "fullRange";

    /**
     * Throttling applies only while both this and cache are non-null; setConfig sets the two
     * together.
     */
    private Long throttleIntervalInMillis = null;
    LruCacheImpl<String, Long> cache = null;
    /**
     * Capacity given to each new LruCacheImpl, cast to int in getCache.
     */
    private static final long cacheMaximumSize = 10000L;

    /**
     * Fixed at construction; every startDetectorView call registers this same mask.
     */
    private final int symbologyMask;

    /**
     * Null means no read-distance option is sent to the detector.
     */
    private ScanMode scanMode = null;

    public TalbemexScannerView(@NonNull Context context,
                               Activity activity,
                               ScanReceiver scanReceiver) {

        // Delegates first so the mask and context are set before anything else.
        this(context);
        this.scanReceiver = scanReceiver;
        this.activity = activity;


        // Without the permission the view stays empty until onRequestPermissionsResult calls
        // init(true).
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        init(false);
    }

    public TalbemexScannerView(@NonNull Context context) {
        super(context);
        final b.f[] imageSymbologies = {
                b.b_2.Image_Talbemex,
                b.b_2.Image_1D_UPCA, b.b_2.Image_1D_UPCE, b.b_2.Image_1D_EAN13,
                b.b_2.Image_1D_EAN8, b.b_2.Image_1D_Code39, b.b_2.Image_1D_Code128,
                b.b_2.Image_1D_DataBar, b.b_2.Image_1D_DataBar_Expanded,
                b.b_2.Image_QRCode,
                b.b_2.Image_1D_ITF_GTIN_14, b.b_2.Image_1D_ITF_Variable};

        int symbologiesMask = 0;
        // The running mask starts at 0 and is passed through each symbology's a call in array
        // order, the same build the activity uses.
        for (b.f symbology : imageSymbologies) {
            symbologiesMask = symbology.a(symbologiesMask);
        }
        symbologyMask = symbologiesMask;
        this.context = context;
    }

    private void init(boolean layout) {
        // This guard makes init run once; a later permission callback or call does nothing.
        if (dmsDetectorView != null) {
            return;
        }
        // Needs activity, which only the three-argument constructor sets.
        activity.getLayoutInflater().inflate(R.layout.dms_detector_view, this);

        // Set up the detector view.
        // Obtain a reference to the DMSDetectorView.
        dmsDetectorView = (DMSDetectorView) findViewById(R.id.dms_scannerView);

        // True only on the permission-callback path, where this view may already be laid out
        // before the child exists; on the next frame each child is measured exactly to this view's
        // size, placed at 0,0, and global layout listeners are notified.
        if (layout) {
            // Measure and lay out the children on the next frame.
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {

                @Override
                public void doFrame(long frameTimeNanos) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        child.measure(
                                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
                        child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                    }
                    getViewTreeObserver().dispatchOnGlobalLayout();
                }
            });
        }

        startDetectorView();
        setDetectRegion();
    }

    private f getReaderOptions() {
        // A fresh options object on each call, so a changed scanMode takes effect on the next
        // startDetectorView.
        final f options = new f();
        final HashMap<String, String> readerOptions = options.a;
        readerOptions.put("EnableImageFrameStorage", "0");

        // For example, FAR adds Distance_Far; a null mode adds no distance key, leaving only the
        // frame-storage entry.
        if (this.scanMode != null) {
            if (this.scanMode == ScanMode.NEAR) {
                readerOptions.put("TraditionalBarcodeReadDistance", "Distance_Near");
            } else if (this.scanMode == ScanMode.FAR) {
                readerOptions.put("TraditionalBarcodeReadDistance", "Distance_Far");
            } else if (this.scanMode == ScanMode.FULL_RANGE) {
                readerOptions.put("TraditionalBarcodeReadDistance", "Distance_FullRange");
            }
        }
        return options;
    }

    private void startDetectorView() {
        // Checked again because setScanMode can reach this method apart from init.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        dmsDetectorView.c(symbologyMask, getReaderOptions(), resultListener, errorListener);
        // Only image results are requested.
        dmsDetectorView.setImageOnly(true);
        // Use tap-to-focus on the embedded camera frame.
        dmsDetectorView.setTapFocusState(true);
        // Start the detector.
        dmsDetectorView.f();
    }

    private final c resultListener = new c() {
        @Override
        public List<com.talbemex.dms.payload.a_2> onImageResult(h imageResult) {
            // One timestamp for the whole batch, so every item is checked against the same time.
            long currentMS = System.currentTimeMillis();
            // With throttling on, the list comes from imageResult.a() and only items for which
            // getCachedValue returns true for their e string, the current time and the interval
            // are kept; otherwise imageResult.b() is used unfiltered.
            if (cache != null && throttleIntervalInMillis != null) {
                ArrayList<com.talbemex.dms.payload.a_2> barcodeData = imageResult.a();
                ArrayList<com.talbemex.dms.payload.a_2> finalData = new ArrayList<>();
                for (com.talbemex.dms.payload.a_2 data : barcodeData) {
                    com.talbemex.dms.payload.c p = new com.talbemex.dms.payload.c(data);
                    String digits = p.a.e;

                    if (cache.getCachedValue(digits, currentMS, throttleIntervalInMillis)) {
                        finalData.add(data);
                    }
                }
                return processReceivedBarcodes(finalData);
            } else {
                return processReceivedBarcodes(imageResult.b());
            }
        }

        @Override
        public List<com.talbemex.dms.payload.a_2> onAudioResult(h audioResult) {
            // Dummy implementation since we aren't decoding audio
            return null;
        }

        @Override
        public void onResolved(d resolverResult) {
            // Nothing is reported and no haptics fire while no receiver is set.
            if (TalbemexScannerView.this.scanReceiver != null) {
                if (feedbackImpl != null) {
                    feedbackImpl.triggerHaptics();
                }
                // The resolved payload is wrapped in c and the value read from its e field; getId
                // tells the receiver which view scanned.
                com.talbemex.dms.payload.a_2 payload = new com.talbemex.dms.payload.c(resolverResult.a);
                String type = ((b.f) payload.c).getName();
                String value = payload.a.e;
                TalbemexScannerView.this.scanReceiver.onScanReceived(context, getId(), type, value);
            }
        }
    };

    private final a_2 errorListener = new a_2() {
        @Override
        public void onError(com.talbemex.dis.DMSDetectorView.a_2 error, String s) {
            if (TalbemexScannerView.this.scanReceiver != null) {
                // Forwards the error's enum name and message along with this view's id.
                TalbemexScannerView.this.scanReceiver.onScanError(context, getId(), error.name(), s);
            }
        }
    };

    /**
     * Process the scannable barcodes received in the callback.
     */
    private List<com.talbemex.dms.payload.a_2> processReceivedBarcodes(List<com.talbemex.dms.payload.a_2> scannables) {
        if (scannables == null) {
            return null;
        }
        List<com.talbemex.dms.payload.a_2> barcodes = null;
        for (com.talbemex.dms.payload.a_2 scannable : scannables) {
            // Items with a non-null c(5, 0) are collected and returned; each other item is
            // reported at once, with haptics per item, and the loop continues, so one batch can
            // produce several onScanReceived calls.
            if (new com.talbemex.dms.payload.c(scannable).a.c(5, 0) != null) {
                if (barcodes == null) {
                    barcodes = new ArrayList<>();
                }
                barcodes.add(scannable);
            } else {
                if (this.scanReceiver != null) {
                    if (feedbackImpl != null) {
                        feedbackImpl.triggerHaptics();
                    }
                    PayloadData payloadData = PayloadUtils.getDataForImagePayload(scannable);
                    // Type comes before value in the receiver call, and codeValue is passed even
                    // when null.
                    this.scanReceiver.onScanReceived(context, getId(), payloadData.codeType,
                            payloadData.codeValue);
                }
            }
        }
        return barcodes;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The actual permission is checked instead of grantResults, so a grant made elsewhere also
        // starts the view, while a denial does nothing.
        if (requestCode == PERMISSION_REQUEST_CODE && ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Grant results are not checked here. The permission itself is checked before init.
            init(true);
        }
    }

    public void setConfig(boolean showAimingView, boolean showHelpPromptText, Double throttleInterval) {
        // Aiming and help settings apply only after init; earlier calls drop them, though the
        // throttle part below still applies.
        if (dmsDetectorView != null) {
            dmsDetectorView.setShowAimingView(showAimingView);
            if (!showHelpPromptText) {
                // Same string resource for both help prompt lines.
                dmsDetectorView.setHelpPromptText(-2129919919, -2129919919);
            }
        }
        // A null interval leaves any existing throttle in place, so throttling cannot be switched
        // off here once set.
        if (throttleInterval != null) {
            // Math.round on a double gives a long, so 1500.6 becomes 1501.
            this.throttleIntervalInMillis = Math.round(throttleInterval);
            // The old cache is emptied and replaced by an empty one, so entries recorded under the
            // previous interval no longer count.
            if (cache != null) {
                cache.evictAll();
            }
            cache = getCache();
        }
    }

    public void setScanMode(String scanModeString) {
        ScanMode scanMode = ScanMode.fromString(scanModeString);
        // A call with the same mode does nothing; an unknown string maps to null, which clears a
        // set mode and restarts without a distance option.
        if (this.scanMode != scanMode) {
            synchronized (this) {
                this.scanMode = scanMode;
                if (dmsDetectorView != null) {
                    try {
                        // g and h run before startDetectorView so the detector is registered again
                        // with options built from the new mode; exceptions are printed and the new
                        // mode is kept.
                        dmsDetectorView.g();
                        dmsDetectorView.h();
                        startDetectorView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public enum ScanMode {
        NEAR, FAR, FULL_RANGE;

        /**
         * Matching ignores case, so "Far" gives FAR; null or any other text gives null.
         */
        public static ScanMode fromString(String scanModeString) {
            if (scanModeString != null) {
                if (scanModeString.equalsIgnoreCase(TalbemexScannerView.NEAR)) {
                    return NEAR;
                } else if (scanModeString.equalsIgnoreCase(TalbemexScannerView.FAR)) {
                    return FAR;
                } else if (scanModeString.equalsIgnoreCase(TalbemexScannerView.FULL_RANGE)) {
                    return FULL_RANGE;
                }
            }
            return null;
        }
    }

    public void setHapticConfig(HapticsFeedbackConfig config) {
        // Haptics fire from processReceivedBarcodes and onResolved only once this has set
        // feedbackImpl; the application context is passed rather than this view's context.
        this.feedbackImpl = HapticsFeedbackImpl.getInstance();
        this.feedbackImpl.enableScanFeedback(this.getContext()
                .getApplicationContext(), config);
    }

    public void setIsDetectionEnabled(boolean startDms) {
        // Before init these setters do nothing.
        if (dmsDetectorView != null) {
            dmsDetectorView.setDetectionEnabled(startDms);
        }
    }

    public void setIsTorchOn(boolean torchOn) {
        // The torch request is dropped when the camera reports no torch.
        if (dmsDetectorView != null && dmsDetectorView.getIsTorchAvailable()) {
            dmsDetectorView.setTorchOn(torchOn);
        }
    }

    @Override
    public void onPause() {
        // Forwarded only once init has created the detector view.
        if (dmsDetectorView != null) {
            dmsDetectorView.g();
        }
    }

    @Override
    public void onResume() {
        if (dmsDetectorView != null) {
            dmsDetectorView.f();
        }
    }

    public void onDestroy() {
        // The cache is emptied only when the view exists; dmsDetectorView is never reset, so init
        // will not run again on this instance.
        if (dmsDetectorView != null) {
            dmsDetectorView.d();
            if (cache != null) {
                cache.evictAll();
            }
        }
    }

    private void setDetectRegion() {
        // The RectF spans the full width and the band from 0.35 to 0.65 of the height, the middle
        // 30 percent; a ReaderException is printed and init still finishes.
        try {
            // Set the region where the code is expected to be positioned.
            dmsDetectorView.e(imageDetectionRegion);
        } catch (ReaderException e) {
            e.printStackTrace();
        }
    }

    public void disableHapticsFeedback() {
        if (feedbackImpl != null) {
            feedbackImpl.disableScanFeedback();
        }
    }

    private LruCacheImpl<String, Long> getCache() {
        // Also assigns the field, so setConfig's own assignment receives the same object.
        cache = new LruCacheImpl<>((int) cacheMaximumSize);
        return cache;
    }

}
