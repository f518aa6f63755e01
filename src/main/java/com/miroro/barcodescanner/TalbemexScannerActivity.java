/*
 * Runs a full-screen camera scan and hands one decoded barcode back to the caller through
 * setResult, then finishes. onCreate reads an optional timeout in seconds and calls init. init
 * inflates the layout, wires the cancel button, posts the timeout timer and then calls
 * setupDetectorView. If camera permission is missing, setupDetectorView asks for it, and
 * onRequestPermissionsResult calls init again on grant. Results arrive either through
 * processReceivedBarcodes from image callbacks or through onResolved; either path, the timer or
 * cancel ends the activity, and onDestroy removes any pending timer.
 */
package com.miroro.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talbemex.dis.DMSDetectorView;
import com.talbemex.dms.payload.a_2;
import com.talbemex.dms.payload.c;
import com.talbemex.dms.readers.b;
import com.talbemex.dms.readers.h;
import com.talbemex.dms.resolver.d;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.miroro.barcodescanner.model.PayloadData;
import com.miroro.barcodescanner.util.PayloadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that scans barcodes with the Talbemex detector and returns the result.
 */
public class TalbemexScannerActivity extends Activity {
    /**
     * Optional double extra holding the timeout in seconds; a missing extra reads as 0, and any
     * value that is not above 0 leaves the timer off.
     */
    public static final String KEY_INPUT_TIMEOUT = "com.miroro.barcodescanner.INPUT.TIMEOUT";
    /**
     * Action of the intent sent on timeout; it comes with RESULT_OK, so callers must tell a
     * timeout from a scan by the intent action, not by the result code.
     */
    public static final String ACTION_TIMED_OUT = "com.miroro.barcodescanner.TIMED_OUT";

    /**
     * Action of the intent for a decoded barcode; both result paths put the value and type extras
     * below on it.
     */
    public static final String ACTION_RESULT = "com.miroro.barcodescanner.RESULT";
    /**
     * Extra keys built from the action, e.g. "com.miroro.barcodescanner.RESULT.VALUE".
     */
    public static final String KEY_RESULT_BARCODE_VALUE = ACTION_RESULT + ".VALUE";
    /**
     * Holds the symbology name string; in onResolved it comes from getName on the payload's type
     * field.
     */
    public static final String KEY_RESULT_BARCODE_TYPE = ACTION_RESULT + ".TYPE";

    private static final String TAG = "TalbemexScannerActivity";

    private DMSDetectorView detectorView;
    private TextView lightSwitch;
    /**
     * Local record of the torch state, starting off; it is only updated by the light switch click.
     */
    private boolean flameOn = false;
    /**
     * Set only when a timeout is given; both timer fields stay null otherwise, which is why every
     * removal checks them for null first.
     */
    private Handler timeoutHandler;
    private Runnable timeoutRunner;
    private Double timeout;
    // Region-of-interest (ROI) of the camera frame used for image detection.
    private static final RectF imageDetectionRegion = new RectF(0f, 0.35f, 1f, 0.65f);

    /**
     * Request code matched in onRequestPermissionsResult; results for other codes are ignored
     * there.
     */
    private static final int MY_CAMERA_PERMISSIONS_REQ_CODE = 301010;
    Context ctx;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        try {
            // Lets this activity load code and resources from installed feature splits; any
            // exception is caught and the activity continues.
            SplitCompat.installActivity(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init, since init decides from it whether to post the timer.
        timeout = getIntent().getDoubleExtra(KEY_INPUT_TIMEOUT, 0);
        ctx = getApplicationContext();
        init();
    }

    private void init() {
        // init runs again after a permission grant, so a timer from the first run is removed
        // before a new one is posted; the timeout therefore restarts at its full length after the
        // grant.
        if (timeoutHandler != null && timeoutRunner != null) {
            timeoutHandler.removeCallbacks(timeoutRunner);
        }

        // On the second run this replaces the views, so the listeners below are attached again to
        // the new ones.
        setContentView(R.layout.activity_main);

        lightSwitch = (TextView) findViewById(R.id.light_switch);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel returns RESULT_CANCELED with no intent.
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            });
        }

        if (timeout > 0) {
            // A Handler made without a Looper binds to the calling thread, the main thread here,
            // so the runnable runs there.
            timeoutHandler = new Handler();
            timeoutRunner = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ACTION_TIMED_OUT);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            };
            // Seconds become milliseconds before truncation, so 2.7 gives 2700 ms.
            timeoutHandler.postDelayed(timeoutRunner, (long) (timeout * 1000L));
        }
        // Called last so the views it looks up already exist in the set layout.
        setupDetectorView();

    }

    /**
     * Process the scannable barcodes received in the callback
     */
    private List<a_2> processReceivedBarcodes(List<a_2> scannables) {

        // A null list from the callback is passed straight back as null.
        if (scannables == null) {
            return null;
        }

        // Stays null, not empty, when no item is collected.
        List<a_2> barcodes = null;
        for (a_2 scannable : scannables) {
            // Items whose wrapped payload gives a non-null c(5, 0) are collected and returned to
            // the detector; every other item is read as an image payload here.
            if (new c(scannable).a.c(5, 0) != null) {
                if (barcodes == null) {
                    barcodes = new ArrayList<>();
                }
                barcodes.add(scannable);
            } else {
                PayloadData payloadData = PayloadUtils.getDataForImagePayload(scannable);
                // Only a non-null value ends the scan; an item with a null value is skipped and
                // the loop goes on.
                if (payloadData.codeValue != null) {
                    Intent intent = new Intent(ACTION_RESULT);
                    intent.putExtra(KEY_RESULT_BARCODE_VALUE, payloadData.codeValue);
                    intent.putExtra(KEY_RESULT_BARCODE_TYPE, payloadData.codeType);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    // The break stops at the first decoded item, so later items are neither
                    // collected nor reported and the list built so far is returned; for [kept,
                    // decoded, kept] only the first item comes back.
                    break;
                }
            }
        }

        return barcodes;
    }

    /**
     * Set up the Detector view.
     */
    private void setupDetectorView() {

        // Set up the detector view.
        // Obtain a reference to the DMSDetectorView.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            // Looked up only on the permission-granted path, so detectorView stays null while
            // permission is missing; onDestroy checks for that.
            detectorView = (DMSDetectorView) findViewById(R.id.dmsDetectorView);

            // Only image results are requested.
            detectorView.setImageOnly(true);

            // Build the mask of image symbologies to detect.
            int symbologiesMask = 0;

            //here symbologies masks are added.
            final b.f[] imageSymbologies = {
                    b.b_2.Image_Talbemex,
                    b.b_2.Image_1D_UPCA, b.b_2.Image_1D_UPCE, b.b_2.Image_1D_EAN13,
                    b.b_2.Image_1D_EAN8, b.b_2.Image_1D_Code39, b.b_2.Image_1D_Code128,
                    b.b_2.Image_1D_DataBar, b.b_2.Image_1D_DataBar_Expanded,
                    b.b_2.Image_QRCode, b.b_2.Image_1D_ITF_GTIN_14, b.b_2.Image_1D_ITF_Variable};

            // The mask starts at 0 and is threaded through each symbology's a call in array order,
            // each call receiving the previous result; the final value is the first argument to
            // the view's c call.
            for (b.f symbology : imageSymbologies) {
                symbologiesMask = symbology.a(symbologiesMask);
            }

            int masterSymbologyID = symbologiesMask;

            try {
                // Registers the mask with null reader options, the result listener and the error
                // listener; an exception thrown here is caught and setup continues with tap focus
                // and the camera listener.
                detectorView.c(masterSymbologyID, null, new com.talbemex.dis.interfaces.c() {
                    @Override
                    public List<a_2> onImageResult(h imageResult) {
                        // Returns whatever processReceivedBarcodes returns, which may be null.
                        return processReceivedBarcodes(imageResult.b());
                    }

                    @Override
                    public List<a_2> onAudioResult(h audioResult) {
                        // Dummy implementation since we aren't decoding audio
                        return new ArrayList<>();
                    }

                    @Override
                    public void onResolved(d resolverResult) {
                        // The timer is removed before the result is set so it cannot also fire and
                        // report a timeout.
                        if (timeoutHandler != null && timeoutRunner != null) {
                            timeoutHandler.removeCallbacks(timeoutRunner);
                        }
                        // The value is the payload's f string and the type is getName on its c
                        // field, which must hold a b.f for the cast.
                        a_2 payload = resolverResult.a;
                        String data = payload.a.f;
                        String type = ((b.f) payload.c).getName();
                        Intent intent = new Intent(ACTION_RESULT);
                        intent.putExtra(KEY_RESULT_BARCODE_VALUE, data);
                        intent.putExtra(KEY_RESULT_BARCODE_TYPE, type);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }, new com.talbemex.dis.interfaces.a_2() {
                    @Override
                    public void onError(DMSDetectorView.a_2 error, String s) {
                        error.name();
                    }
                });
            } catch (Exception e) {
            }

            // Use tap-to-focus on the camera frame.
            detectorView.setTapFocusState(true);

            // When the camera is available, set up the light switch.
            com.talbemex.dis.interfaces.b cameraAvailableListener = new com.talbemex.dis.interfaces.b() {
                @Override
                public void onCameraAvailable() {
                    // Set up the light switch.
                    if (lightSwitch != null) {
                        // Torch support is checked once the camera is available, so the switch is
                        // wired here rather than in init.
                        if (detectorView.getIsTorchAvailable()) {
                            lightSwitch.setOnClickListener((View view) -> {
                                // The torch is set to the opposite of flameOn and then flameOn
                                // flips, so the first tap asks for the torch on.
                                detectorView.setTorchOn(!flameOn);
                                flameOn = !flameOn;
                            });
                        } else {
                            // INVISIBLE hides the switch but keeps its layout space.
                            lightSwitch.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            };
            detectorView.setNotifyListener(cameraAvailableListener);

            // Start the detector.
            detectorView.f();
        } else {
            // When Android reports that the request should be explained, a dialog comes first and
            // the request is sent only on OK; otherwise it goes out at once. Either way the answer
            // arrives in onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder
                        .setMessage("You have not granted permission to use the camera.  In order to perform barcode scanning, the app would like to use the camera.")
                        .setTitle("Permissions required");

                alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(TalbemexScannerActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_CAMERA_PERMISSIONS_REQ_CODE);
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_PERMISSIONS_REQ_CODE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the timer so it cannot set a result once the activity is being destroyed, for
        // example when the user leaves before the timeout.
        if (timeoutHandler != null && timeoutRunner != null) {
            timeoutHandler.removeCallbacks(timeoutRunner);
        }
        if (detectorView != null) {
            detectorView.d();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == MY_CAMERA_PERMISSIONS_REQ_CODE) {
            // An empty grantResults array, which Android gives when the request is interrupted,
            // counts as a denial; a grant runs the whole init again, layout and timer included.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                init();
            } else {
                // finish without setResult leaves the default RESULT_CANCELED, so a denial looks
                // like a user cancel to the caller.
                finish();
            }
        }
    }


}
