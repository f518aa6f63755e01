/*
 * Camera scanner that starts TalbemexScannerActivity for a result and turns that result into a
 * scan callback. showCameraScanner starts the activity with REQUEST_CODE and an optional timeout
 * extra; onActivityResult, on receiving that code with RESULT_OK, either reads the value and
 * symbology, post-processes the value, maps the symbology to a label, fires haptics and passes
 * both to the receiver, or reports a timeout. init must run before isAvailable or
 * showCameraScanner, since both use the stored context. The enable, disable, volume key,
 * availability listener and lifecycle methods do nothing.
 */
package com.miroro.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.miroro.ActivityEventSubscriber;
import com.miroro.barcodescanner.haptics.HapticsFeedbackConfig;
import com.miroro.barcodescanner.haptics.HapticsFeedbackImpl;

import java.util.HashMap;
import java.util.Map;

public class TalbemexBarcodeScanner implements CameraBarcodeScanner, ActivityEventSubscriber {

	private static final String TAG = "TalbemexBarcodeScanner";

	private BarcodeScanReceiver scanReceiver;
    /**
     * Ties the returned result to this scanner; onActivityResult ignores every other request code.
     */
    private static final int REQUEST_CODE = 9080;
	private Context ctx;
	private CameraBarcodeScannerTimeoutListener timeoutListener;
	private HapticsFeedbackImpl feedbackImpl;
	/**
	 * When true, UPC-E values are delivered exactly as received.
	 */
	public Boolean setUPCEValueToUnprocessed = false;
	/**
	 * When true, DataBar values skip GS1 formatting.
	 */
	private Boolean setGS1BarcodeToUnprocessed = false;

    /**
     * Both the spaced and the hyphenated input names map to the same output label.
     */
    private static final Map<String, String> symbologies = new HashMap<>();

    static {
        symbologies.put("Code 39", "LABEL-TYPE-CODE39");
        symbologies.put("Code 128", "LABEL-TYPE-CODE128");
        symbologies.put("UPC E", "LABEL-TYPE-UPCE0");
        symbologies.put("EAN 13", "LABEL-TYPE-EAN13");
        symbologies.put("UPC A", "LABEL-TYPE-UPCA");
        symbologies.put("EAN 8", "LABEL-TYPE-EAN8");
		symbologies.put("d", "Datamatrix");
		symbologies.put("DataBar", "GS1-DATABAR");
		symbologies.put("L", "PDF417");
		symbologies.put("QR Code", "QR Code");

		symbologies.put("Code-39", "LABEL-TYPE-CODE39");
		symbologies.put("Code-128", "LABEL-TYPE-CODE128");
		symbologies.put("UPC-E", "LABEL-TYPE-UPCE0");
		symbologies.put("EAN-13", "LABEL-TYPE-EAN13");
		symbologies.put("UPC-A", "LABEL-TYPE-UPCA");
		symbologies.put("EAN-8", "LABEL-TYPE-EAN8");
		symbologies.put("QR-Code", "QR Code");
	}

	@Override
	public void enableScanner() {

	}

	@Override
	public void disableScanner() {

	}

	@Override
	public void setBarcodeScanReceiver(BarcodeScanReceiver receiver) {
		scanReceiver = receiver;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				// The action separates a scan from a timeout; any other action is ignored.
				if (data.getAction().equals("com.miroro.barcodescanner.RESULT")) {
					if (scanReceiver != null) {
						String value = data.getStringExtra("com.miroro.barcodescanner.RESULT.VALUE");
						String type = data.getStringExtra("com.miroro.barcodescanner.RESULT.TYPE");
						// The value is processed with the input symbology name before the name is
						// converted, because getBarcodeData matches on names such as "UPC E" and
						// "DataBar".
						value = getBarcodeData(type, value);
						type = getSymbologyName(type);
						// Haptics fire only after enableScanFeedback has set up the feedback
						// instance.
						if(feedbackImpl != null) {
							feedbackImpl.triggerHaptics();
						}
						scanReceiver.barcodeScanReceived(value, type);
					}
				} else if(data.getAction().equals("com.miroro.barcodescanner.TIMED_OUT")) {
					if(timeoutListener != null) {
						timeoutListener.scannerTimedOut();
					}
				}
			}
		}
	}

	@Override
	public boolean isAvailable() {
		// Reports only whether the device has a camera feature.
		return ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	@Override
	public void enableScanFeedback(Activity activity, HapticsFeedbackConfig hapticsFeedbackConfig) {
		feedbackImpl = HapticsFeedbackImpl.getInstance();
		feedbackImpl.enableScanFeedback(activity.getApplicationContext(), hapticsFeedbackConfig);
	}

	@Override
	public void disableScanFeedback() {
		if(feedbackImpl != null) {
			feedbackImpl.disableScanFeedback();
		}
	}

	@Override
	public boolean scanByVolumeButtons(KeyEvent event) {
		return false;
	}

	@Override
	public void init(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public BarcodeScannerType getScannerType() {
		return BarcodeScannerType.Camera;
	}

	@Override
	public void showCameraScanner(Activity activity) {
		// A null timeout means no timeout extra is added to the intent.
		showCameraScanner(activity, null);
	}

	@Override
	public void showCameraScanner(Activity activity, Double timeout) {
		activity.startActivityForResult(getTalbemexIntent(timeout), REQUEST_CODE);
	}

	private String getBarcodeData(String symbology, String data) {
		// For example, a UPC-E value "01234565" of length 8 becomes substring(1, 7), "123456",
		// dropping its first and last characters.
		if(isProcessingNeeded(symbology, data)){
			data = data.substring(1, data.length() - 1);
		}else if(symbology.contains("DataBar") && !setGS1BarcodeToUnprocessed){
			data = BarcodeScannerUtility.formatBarcodeForGS1BarcodeType(data);
		}
		return data;
	}

	private Intent getTalbemexIntent(Double timeout) {
		Intent intent = new Intent(ctx, TalbemexScannerActivity.class);
		// A timeout of 0 or below is treated like null and the extra is left out.
		if(timeout != null && timeout > 0) {
			intent.putExtra("com.miroro.barcodescanner.INPUT.TIMEOUT", timeout);
		}
		return intent;
	}

	private String getSymbologyName(String symbologyName) {
		String nortonValue = symbologies.get(symbologyName);
		// For example "UPC-E" becomes "LABEL-TYPE-UPCE0", while an unlisted name is returned
		// unchanged.
		return nortonValue == null ? symbologyName : nortonValue;
	}

	@Override
	public void setCameraScannerTimedOutListener(final CameraBarcodeScannerTimeoutListener listener) {
		this.timeoutListener = listener;
	}

	@Override
	public void onActivityResume(Activity activity) {

	}

	@Override
	public void onActivityPause(Activity activity) {

	}

	@Override
	public void onActivityDestroy(Activity activity) {

	}

	@Override
	public void setGS1BarcodeToUnprocessed(Boolean setGS1BarcodeToUnprocessed) {
		this.setGS1BarcodeToUnprocessed = setGS1BarcodeToUnprocessed;
	}

	@Override
	public void setUPCEValueToUnProcessed(Boolean setUPCEValueToUnprocessed) {
		this.setUPCEValueToUnprocessed = setUPCEValueToUnprocessed;
	}

	@Override
	public void setScannerAvailabilityListener(ScannerAvailabilityListener scannerAvailabilityListener) {

	}

	@Override
	public void setIsCurrentScanner(boolean isCurrentScanner) {

	}

	/**
	 * Name matching ignores case, and a value of six characters or fewer is left untouched.
	 */
	private boolean isProcessingNeeded(String symbology, String data){
		return (symbology.equalsIgnoreCase("UPC E") ||
				symbology.equalsIgnoreCase("UPC-E")) &&
				!setUPCEValueToUnprocessed &&
				data.length() > 6;
	}
}
