package com.talbemex.dis;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.b;
import com.talbemex.dms.readers.f;
import com.talbemex.dms.readers.h;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Talbemex detector SDK's camera view (outside code, not in the tree; the camera
 * and its decoder are a device). Started, it takes the frames of the device's back camera through
 * CameraX, as the app's camera screens do, and hands each to {@link #readFrame}: decoded with ZXing
 * for the requested symbologies, inside the detection region, and reported to the result listener
 * as payloads "Barcode.TYPE.DEFAULT.v0.value", the form the SDK's barcode reader writes. The
 * preview shows nothing.
 * Watermarks are not read, and there is no resolver service: payloads the listener hands back for
 * resolving are not resolved.
 */
public class DMSDetectorView extends FrameLayout implements LifecycleOwner {

    /** Errors reported to the error listener. */
    public enum a_2 {
        CameraUnavailable
    }

    private int symbologyMask;
    private com.talbemex.dis.interfaces.c resultListener;
    private com.talbemex.dis.interfaces.a_2 errorListener;
    private com.talbemex.dis.interfaces.b notifyListener;
    private boolean running;
    private boolean detectionEnabled = true;
    private boolean torchOn;
    private RectF region = new RectF(0f, 0f, 1f, 1f);
    private String lastPayload;
    /** The camera runs while this is resumed. */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public DMSDetectorView(Context context) {
        super(context);
    }

    public DMSDetectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the symbologies to read, the reader options and the listeners. */
    public void c(int symbologyMask, f options, com.talbemex.dis.interfaces.c resultListener,
                  com.talbemex.dis.interfaces.a_2 errorListener) {
        this.symbologyMask = symbologyMask;
        this.resultListener = resultListener;
        this.errorListener = errorListener;
    }

    /** Starts the camera. */
    public void f() {
        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (errorListener != null) {
                errorListener.onError(a_2.CameraUnavailable, "No camera on this device");
            }
            return;
        }
        running = true;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        ListenableFuture<ProcessCameraProvider> cameras = ProcessCameraProvider.getInstance(getContext());
        cameras.addListener(() -> {
            try {
                ImageAnalysis frames = new ImageAnalysis.Builder().build();
                frames.setAnalyzer(ContextCompat.getMainExecutor(getContext()), this::analyze);
                cameras.get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, frames);
            } catch (Exception e) {
                running = false;
                if (errorListener != null) {
                    errorListener.onError(a_2.CameraUnavailable, String.valueOf(e.getMessage()));
                }
                return;
            }
            if (notifyListener != null) {
                notifyListener.onCameraAvailable();
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    /** A camera frame (YUV) as a grey picture of its luma, read as the device hands it. */
    private void analyze(ImageProxy image) {
        ImageProxy.PlaneProxy luma = image.getPlanes()[0];
        ByteBuffer buffer = luma.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int v = buffer.get(y * luma.getRowStride() + x * luma.getPixelStride()) & 0xff;
                pixels[y * width + x] = 0xff000000 | v * 0x010101;
            }
        }
        image.close();
        readFrame(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Stops the camera. */
    public void g() {
        running = false;
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    /** Drops the readers set by c(). */
    public void h() {
        symbologyMask = 0;
        lastPayload = null;
    }

    /** Releases the camera and the listeners. */
    public void d() {
        g();
        h();
        if (lifecycle.getCurrentState() == Lifecycle.State.CREATED) {
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
        resultListener = null;
        errorListener = null;
        notifyListener = null;
    }

    /** Sets the part of the frame, in fractions of its size, where codes are read. */
    public void e(RectF region) throws ReaderException {
        if (region.left < 0f || region.top < 0f || region.right > 1f || region.bottom > 1f
                || region.width() <= 0f || region.height() <= 0f) {
            throw new ReaderException("Invalid detection region " + region);
        }
        this.region = new RectF(region);
    }

    public void setImageOnly(boolean imageOnly) {
    }

    public void setTapFocusState(boolean tapFocus) {
    }

    public void setShowAimingView(boolean showAimingView) {
    }

    public void setHelpPromptText(int firstLine, int secondLine) {
    }

    public void setNotifyListener(com.talbemex.dis.interfaces.b listener) {
        this.notifyListener = listener;
    }

    public void setDetectionEnabled(boolean enabled) {
        this.detectionEnabled = enabled;
    }

    public boolean getIsTorchAvailable() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void setTorchOn(boolean on) {
        this.torchOn = on;
    }

    /**
     * Where the device's camera hands a frame: reads it while the camera runs and detection is on,
     * and reports what it read.
     */
    public void readFrame(Bitmap frame) {
        if (!running || !detectionEnabled || resultListener == null) {
            return;
        }
        int left = (int) (region.left * frame.getWidth());
        int top = (int) (region.top * frame.getHeight());
        int width = Math.max(1, (int) (region.width() * frame.getWidth()));
        int height = Math.max(1, (int) (region.height() * frame.getHeight()));
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, left, top, width, height);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (com.google.zxing.ReaderException e) {
            return;
        }
        String payload = "Barcode." + typeName(result) + ".DEFAULT.v0." + result.getText();
        h results = new h();
        results.addResult(new com.talbemex.dms.payload.a_2(payload), !payload.equals(lastPayload));
        lastPayload = payload;
        resultListener.onImageResult(results);
    }

    private boolean wants(b.b_2 symbology) {
        return (symbologyMask & symbology.mask()) != 0;
    }

    private List<BarcodeFormat> formats() {
        List<BarcodeFormat> formats = new ArrayList<>();
        if (wants(b.b_2.Image_1D_UPCA)) formats.add(BarcodeFormat.UPC_A);
        if (wants(b.b_2.Image_1D_UPCE)) formats.add(BarcodeFormat.UPC_E);
        if (wants(b.b_2.Image_1D_EAN13)) formats.add(BarcodeFormat.EAN_13);
        if (wants(b.b_2.Image_1D_EAN8)) formats.add(BarcodeFormat.EAN_8);
        if (wants(b.b_2.Image_1D_Code39)) formats.add(BarcodeFormat.CODE_39);
        if (wants(b.b_2.Image_1D_Code128)) formats.add(BarcodeFormat.CODE_128);
        if (wants(b.b_2.Image_1D_DataBar)) formats.add(BarcodeFormat.RSS_14);
        if (wants(b.b_2.Image_1D_DataBar_Expanded)) formats.add(BarcodeFormat.RSS_EXPANDED);
        if (wants(b.b_2.Image_QRCode)) formats.add(BarcodeFormat.QR_CODE);
        if (wants(b.b_2.Image_1D_ITF_GTIN_14) || wants(b.b_2.Image_1D_ITF_Variable)) formats.add(BarcodeFormat.ITF);
        if (wants(b.b_2.Image_PDF417)) formats.add(BarcodeFormat.PDF_417);
        return formats;
    }

    private String typeName(Result result) {
        switch (result.getBarcodeFormat()) {
            case UPC_A: return "UPCA";
            case UPC_E: return "UPCE";
            case EAN_13: return "EAN13";
            case EAN_8: return "EAN8";
            case CODE_39: return "CODE39";
            case CODE_128: return "CODE128";
            case RSS_14: return "DATABAR_OMNIDIRECTIONAL";
            case RSS_EXPANDED: return "DATABAR_EXPANDED";
            case QR_CODE: return "QRCODE";
            case ITF:
                return result.getText().length() == 14 && wants(b.b_2.Image_1D_ITF_GTIN_14) ? "ITF_GTIN14" : "ITF";
            case PDF_417: return "PDF417";
            default: return "OTHER";
        }
    }
}
