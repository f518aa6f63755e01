/*
 * Wraps a native image reader behind the shared reader base: the constructor turns reader options
 * into a scan level, type flags and a settings string, then gets a native handle that every later
 * native call passes back. readFrame decides for each camera frame whether to read it, sends
 * sensor-raw, single-buffer or three-plane frames to the matching native read, and times the read.
 * reportResults turns each native result into a payload and a result map holding scale, rotation,
 * squared distance from the region centre and a rotated square of corners, and gives a copy to the
 * callback. setRegion and the first readFrame push the region to native code, and release frees
 * the handle.
 */
package com.talbemex.dms.internal.readers.imagereader;

import usage.tracking.core.UsageTracker;

import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;
import android.util.Rational;

import com.talbemex.capture.camera.CameraController;
import com.talbemex.capture.camera.CameraFrame;
import com.talbemex.capture.camera.FrameFormat;
import com.talbemex.capture.camera.ImagePlane;
import com.talbemex.dms.internal.ReadCallback;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.internal.metrics.MetricKeys;
import com.talbemex.dms.internal.metrics.TimedState;
import com.talbemex.dms.internal.payload.PayloadCache;
import com.talbemex.dms.internal.readers.ImageReaderBase;
import com.talbemex.dms.internal.readers.NativeTalbemexResult;
import com.talbemex.dms.payload.ImagePayload;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.ExtendedReaderOptions;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.readers.ReaderTypes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ReaderTalbemex extends ImageReaderBase {
    /**
     * Corner directions in the order top-left, top-right, bottom-right, bottom-left when y grows
     * downward; reportResults scales them by a half-side length and rotates them about the found
     * location.
     */
    public static final List<Point> cornerOffsets = Arrays.asList(
            new Point(-1, -1),
            new Point(1, -1),
            new Point(1, 1),
            new Point(-1, 1));
    /**
     * The only symbology this reader reports; the constructor masks readerFlags down to its bits.
     */
    public static final ReaderTypes.Symbology[] readerTypes = {
            ReaderTypes.Symbology.Image_Talbemex
    };

    /**
     * Fixed at construction; its ordinal is what nativeInitialize receives.
     */
    public final ScanLevel level;
    public boolean distanceReadEnabled = true;

    /**
     * Region centre in frame pixels. It is cleared by setRegion and rebuilt on the next frame that
     * is read, before reportResults uses it.
     */
    public Point center = null;
    /**
     * Width and height of the last frame that was read, used to check that ReadRegion lies inside
     * the frame.
     */
    public int x, y;
    public boolean sparklesDualScale;
    public String keyUser;
    public String keyPass;
    /**
     * The three arrays below are allocated on the first raw frame that carries the data and then
     * reused for later frames.
     */
    public float[] transformMatrix = null;
    public float[] colorGains = null;
    public Rational[] transformRationals = null;
    /**
     * Set once a SENSOR_RAW frame is read and never cleared in this class; from then on only raw
     * frames are read.
     */
    public boolean rawMode = false;
    /**
     * In non-raw mode a frame whose format differs from this one is read even if
     * shouldProcessFrame declines it.
     */
    public FrameFormat lastFormat = FrameFormat.YUV420;
    /**
     * Comes only from ExtendedReaderOptions; otherwise nativeInitialize receives null.
     */
    public byte[] keyBytes;
    public enum ScanLevel {Off, Medium, High}

    public ReaderTalbemex(int optionsFlags, ReaderOptions parameters) throws ReaderException, SecurityException, UnsatisfiedLinkError {
        super("ImageTalbemex", MetricKeys.ReaderSource.Talbemex, optionsFlags, parameters, readerTypes);

        boolean sparkles = false;
        ScanLevel scanLevel = ScanLevel.Medium;

        // With the single entry in readerTypes, typeMask equals that symbology's mask, so the AND
        // drops every other bit from readerFlags.
        int typeMask = 0;
        for (ReaderTypes.Symbology r : symbologies)
            typeMask += r.mask;
        readerFlags &= typeMask;

        if (parameters != null) {
            String scanLevelOption = parameters.getOption("OptionEntry8");
            if (scanLevelOption != null) {
                // A missing option keeps Medium, but any value outside the three listed ones makes
                // construction fail.
                switch (scanLevelOption) {
                    case "OptionValue1":
                        scanLevel = ScanLevel.Off;
                        break;
                    case "OptionValue2":
                        scanLevel = ScanLevel.Medium;
                        break;
                    case "OptionValue3":
                        scanLevel = ScanLevel.High;
                        break;
                    default:
                        throw new ReaderException(-2129919874);
                }
            }
        }
        if (parameters instanceof ExtendedReaderOptions) {
            ExtendedReaderOptions p_ = (ExtendedReaderOptions) parameters;
            keyBytes = p_.binaryOptions.get("OptionEntryKB");
            keyUser = parameters.getOption("OptionEntryUN");
            keyPass = parameters.getOption("OptionEntryPS");
        }

        // distanceReadEnabled stays true unless the option is present.
        if (parameters != null && parameters.getOption("OptionEntry12") != null)
            this.distanceReadEnabled = ReaderOptions.isOptionSet(parameters, "OptionEntry12", "1");

        sparkles = ReaderOptions.isOptionSet(parameters, "OptionEntry11", "1");
        int readScale = ReaderOptions.getIntOption(parameters, "OptionEntry14", 0);
        int rawReadSize = ReaderOptions.getIntOption(parameters, "OptionEntry15", 128);
        int sparklesScale = ReaderOptions.getIntOption(parameters, "OptionEntry16", 2);
        int sparklesOverlap = ReaderOptions.getIntOption(parameters, "OptionEntry17", 2);
        sparklesDualScale = ReaderOptions.isOptionSet(parameters, "OptionEntry18", "1");
        // When OptionEntry19 is set to "0", this is 1 and randomBlockCount in the settings string
        // becomes 1 - 1 = 0; otherwise the count is 1.
        int disableRandomBlocks = ReaderOptions.isOptionSet(parameters, "OptionEntry19", "0") ? 1 : 0;
        boolean plasticsEnabled = ReaderOptions.isOptionSet(parameters, "EnablePlasticsReading", "1");

        // Sparkles mode forces scan level Off and turns distance read off; without it dual scale
        // is cleared, so sparklesDualScale ends up true only when both options are set.
        if (sparkles){
            scanLevel = ScanLevel.Off;
            distanceReadEnabled = false;
        } else {
            sparklesDualScale = false;
        }
        level = scanLevel;
        UsageTracker.getInstance().trackFeature(SdkInitProvider.instance.context, "ImageWatermark");
        // Static native setup, run before any instance handle is created.
        nativeInit();

        try {
            // The base must be prepared before the native instance is created.
            super.prepare();
            boolean enableDistanceRead = !sparkles && distanceReadEnabled;
            // Each setting is written as key="value" followed by CRLF; when keyUser or keyPass is
            // null, Java concatenation writes the text null.
            String defaults
                    = "enableDistanceRead=\"" + Boolean.toString(enableDistanceRead) + "\"\r\n"
                    + "sparkles=\"" + Boolean.toString(sparkles) + "\"\r\n"
                    + "readScale=\"" + Integer.toString(readScale) + "\"\r\n"
                    + "keyUser=\"" + keyUser + "\"\r\n"
                    + "keyPass=\"" + keyPass + "\"\r\n"
                    + "rawReadSize=\"" + rawReadSize + "\"\r\n"
                    + "randomBlockCount=\"" + (1 - disableRandomBlocks) + "\"\r\n"
                    + "sparklesScale=\"" + sparklesScale + "\"\r\n"
                    + "sparklesOverlap=\"" + sparklesOverlap + "\"\r\n"
                    + "outputPath=\"" + android.os.Environment.getExternalStoragePublicDirectory(
                        android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath() + "\"\r\n"
                    + "sparklesDualScale=\"" + Boolean.toString(sparklesDualScale) + "\"\r\n"
                    + "enablePlasticsRead=\"" + plasticsEnabled + "\"\r\n"
                    ;
            // A nonzero handle means the native instance exists; it is passed to every later
            // native call.
            nativeHandle = nativeInitialize(readerFlags, level.ordinal(), defaults, keyBytes);
        }
        catch (Exception e) {
            if (e.getMessage() == null)
                e.toString();
        }

        // If nativeInitialize did not produce a handle, construction fails.
        if (nativeHandle == 0)
            throw new ReaderException(-2129919877);

    }

    private static native void nativeInit();

    private native long nativeInitialize(int inFlags, int level, String defaults, byte[] keyBytes);

    private native void nativeUninitialize(long instance);

    private native boolean nativeSetImageRegion(long instance, float left, float top, float right, float bottom);

    private native NativeTalbemexResult[] nativeReadImage(long instance, int format, ByteBuffer data, int width, int height, int rowStride, int flip);
    private native NativeTalbemexResult[] nativeReadImageRaw(long instance, ByteBuffer rawBuffer, int width, int height, int flags, float[] transformMatrix, float[] colorGains);

    private native NativeTalbemexResult[] nativeReadImagePlanar(long instance, int format, ByteBuffer pY, ByteBuffer pU, ByteBuffer pV, int width, int height, int rowStrideY, int pixelStrideY, int rowStrideU, int pixelStrideU, int rowStrideV, int pixelStrideV, int flip);

    @Override
    public final void setRegion(RectF region) {
        this.region = region;
        RectF rNorm = com.facebook.common.disk.a_2.b(region);
        nativeSetImageRegion(nativeHandle, rNorm.left, rNorm.top, rNorm.right, rNorm.bottom);
        center = null;
    }

    @Override
    public final void readFrame(ReadCallback callback, CameraFrame frame, int rotation, boolean rotated) {
        ReaderResult results = resultData;

        // On the first frame, the camera configuration is picked up and the region is sent to
        // native code once, guarded by regionApplied.
        if (!regionApplied) {
            CameraController camera = CameraController.instance;
            if (camera != null)
                cameraConfig = camera.getCameraConfig();
            regionApplied = true;

            RectF rNorm = com.facebook.common.disk.a_2.b(region);
            nativeSetImageRegion(nativeHandle, rNorm.left, rNorm.top, rNorm.right, rNorm.bottom);
        }

        try {
            callback.getClass();
            // resultData is shared between frames, so it is cleared here to keep earlier values
            // out of this frame's results.
            results.values.clear();

            // In raw mode only raw frames are read; otherwise a format change forces a read
            boolean process;
            if (rawMode)
                process = frame.format == FrameFormat.SENSOR_RAW && shouldProcessFrame();
            else
                process = frame.format != lastFormat || shouldProcessFrame();

            lastFormat = frame.format;

            // A rotated frame is read even when process is false.
            if (process || rotated) {
                TimedState readState = new TimedState(timingKey, TimedState.ReadState.Reading);
                x = frame.width;
                y = frame.height;
                // Region midpoint; for example a region width of 640 and left edge of 320 give x =
                // 320 + 320 = 640.
                if (center == null)
                    center = new Point(regionWidth(x) / 2 + regionLeft(x), regionHeight(y) / 2 + regionTop(y));

                NativeTalbemexResult[] nativeResults = null;
                FrameFormat format = frame.format;
                Object buf = frame.data;
                // For raw frames the colour transform and gains come from the capture result when
                // there is one, otherwise from the frame's own fields.
                if (format == FrameFormat.SENSOR_RAW) {
                    rawMode = true;
                    float[] matrix = null;
                    float[] gains = null;
                    CaptureResult captures = frame.captureResult;
                    if (captures != null) {
                        ColorSpaceTransform t = captures.get(CaptureResult.COLOR_CORRECTION_TRANSFORM);
                        if (t != null) {
                            if (transformRationals == null)
                                transformRationals = new Rational[9];
                            if (transformMatrix == null)
                                transformMatrix = new float[9];
                            // Copies the 3x3 transform as nine rationals in row-major order, then
                            // converts each one to float for native code.
                            t.copyElements(transformRationals, 0);
                            for (int element = 0; element < transformRationals.length; ++element)
                                transformMatrix[element] = transformRationals[element].floatValue();
                            matrix = transformMatrix;
                        }

                        RggbChannelVector g = frame.captureResult.get(CaptureResult.COLOR_CORRECTION_GAINS);
                        if (g != null) {
                            if (colorGains == null)
                                colorGains = new float[4];
                            // RggbChannelVector.copyTo writes the four gains in R, even G, odd G,
                            // B order.
                            g.copyTo(colorGains, 0);
                            gains = colorGains;
                        }
                    } else {
                        gains = frame.colorGains;
                        // On the frame-field path, gains are dropped when there is no matrix, so
                        // native code gets both or neither.
                        if (gains != null) {
                            matrix = frame.colorTransform;
                            if (matrix == null) {
                                gains = null;
                            }
                        }
                    }
                    try {
                        // Raw sensor data is taken from the first plane only.
                        ByteBuffer rawBuffer = ((ImagePlane[]) buf)[0].buffer;
                        nativeResults = nativeReadImageRaw(nativeHandle, rawBuffer, frame.width, frame.height, rotation, matrix, gains);
                    } catch (IllegalStateException ise) {
                        // A failed raw read leaves this frame without results
                    }
                }
                else if (!rawMode && buf instanceof ImagePlane[]) {
                    ImagePlane[] imagePlanes = (ImagePlane[]) buf;
                    if (frame.format != FrameFormat.YUV420P)
                        nativeResults = nativeReadImage(nativeHandle, ImageReaderBase.toNativeFormat(frame.format), imagePlanes[0].buffer, frame.width, frame.height, frame.rowStride, rotation);
                    else {
                        nativeResults = nativeReadImagePlanar(
                                nativeHandle,
                                ImageReaderBase.toNativeFormat(format), imagePlanes[0].buffer, imagePlanes[1].buffer, imagePlanes[2].buffer,
                                frame.width, frame.height,
                                imagePlanes[0].rowStride, imagePlanes[0].pixelStride,
                                imagePlanes[1].rowStride, imagePlanes[1].pixelStride,
                                imagePlanes[2].rowStride, imagePlanes[2].pixelStride,
                                rotation);
                    }
                }
                // The read time is added to the results only in verbose mode.
                long elapsed = timeTracker.stop(readState);
                if (verbose)
                    results.put("Elapsed_ImageTalbemex", elapsed);

                readState = new TimedState(0L, TimedState.ReadState.Buffering);
                // A null result array from native code reports nothing.
                reportResults(nativeResults, callback);
                timeTracker.stop(readState);
            }
        } catch (Exception e) {
            if (e.getMessage() == null)
                e.toString();
        }
    }

    @Override
    public final void release() {
        // The base is released first, then the native instance, and the handle is zeroed
        // afterwards.
        super.release();
        nativeUninitialize(nativeHandle);
        nativeHandle = 0;
    }

    public final void reportResults(NativeTalbemexResult[] rawResults, ReadCallback callback) {
        if (null != rawResults) {
            for (NativeTalbemexResult raw : rawResults) {
                Payload talbemexResult = new ImagePayload(raw.mPayloadPath);

                double scale = raw.mFineScale;
                double rotation = raw.mRotation;
                int coarseScale = raw.mCoarseScale;

                int centerX = raw.mCenterX;
                int centerY = raw.mCenterY;

                int locationX = raw.mFineLocationX;
                int locationY = raw.mFineLocationY;
                // Squared distance from the region centre; for example centre (640,360) and
                // location (600,400) give dX 40, dY -40 and 1600 + 1600 = 3200.
                int dX = center.x - locationX;
                int dY = center.y - locationY;
                int reachSquared = dX * dX + dY * dY;

                String payload = talbemexResult.data.text;

                ReaderResult results = resultData;
                results.put("Decode_ImageTalbemex", payload);
                results.put("ImageTalbemex_Scale", scale);
                results.put("ImageTalbemex_Rotation", rotation);
                results.put("DistanceFromCenterSquared", reachSquared);

                ArrayList<Point> readRegion = new ArrayList<>();
                // Half of 128, so offsetScale is a half-side; coarse scale 2 and fine scale 1.5
                // give (int)(2 * 64 * 1.5) = 192.
                final float baseReadScale = 128.0f / 2.0f;
                int offsetScale = (int) (coarseScale * baseReadScale * (float) scale);

                for (Point o : cornerOffsets) {
                    int scaledX = o.x * offsetScale;
                    int scaledY = o.y * offsetScale;
                    // Rotation is in degrees, and each corner is rotated about the found location;
                    // at 90 degrees with offsetScale 192, the offset (-1,-1) lands at location +
                    // (192, -192).
                    double cos = Math.cos(Math.toRadians(rotation));
                    double sin = Math.sin(Math.toRadians(rotation));
                    int cornerX = (int) (locationX + (float) (scaledX * cos - scaledY * sin));
                    int cornerY = (int) (locationY + (float) (scaledX * sin + scaledY * cos));
                    readRegion.add(new Point(cornerX, cornerY));
                }
                // ReadRegion is kept only when the corners fit inside the x by y frame; otherwise
                // it is removed, so a value from an earlier result in the same loop does not carry
                // over.
                if (ImageReaderBase.isRegionInFrame(x, y, readRegion))
                    results.put("ReadRegion", readRegion);
                else
                    results.values.remove("ReadRegion");

                if (verbose) {
                    results.put("Reader", raw.mDecoderName);
                    results.put("ImageTalbemex_CenterX", centerX);
                    results.put("ImageTalbemex_CenterY", centerY);
                    results.put("ImageTalbemex_FineScale", scale);
                    results.put("ImageTalbemex_CoarseScale", coarseScale);
                    results.put("ImageTalbemex_FineLocationX", locationX);
                    results.put("ImageTalbemex_FineLocationY", locationY);
                }

                ReaderResult cR = new ReaderResult();
                // The callback gets its own copy of the map, so later results that write into the
                // shared resultData do not change it.
                cR.values = (HashMap) ((HashMap) results.values).clone();
                PayloadCache cached = payloadCache;
                // isNew compares with the payload reported before, across frames, and the cache is
                // updated before the callback runs.
                boolean isNew = !talbemexResult.equals(cached.last);
                cached.last = talbemexResult;
                callback.onResult(talbemexResult, cR, isNew);
            }
        }
    }
}
