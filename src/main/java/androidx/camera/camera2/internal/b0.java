/*
 * Builds a camera2 CaptureRequest from a capture configuration. Each surface in the configuration
 * is resolved to the Surface it was configured as, and a builder is chosen: a reprocess builder or
 * a template one. Generic options are copied into it first, and the frame-rate range, JPEG
 * orientation and JPEG quality are then applied on top when set. Finally the targets and tag are
 * attached. It returns null when there is no device or the configuration lists no surfaces, and it
 * throws when a surface is missing from the map.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class b0 {
    public static CaptureRequest b(androidx.camera.core.impl.D config, CameraDevice cameraDevice, HashMap hashMap) throws CameraAccessException {
        // A missing device yields null instead of an exception, so callers must check for null.
        if (cameraDevice == null) {
            return null;
        }
        List surfaces = Collections.unmodifiableList(config.a);
        ArrayList arrayList = new ArrayList();
        for (DeferrableSurface deferrableSurface : (List<DeferrableSurface>) surfaces) {
            // Every configured surface must already be in the map. One absent surface aborts the
            // whole build, even if the others resolve.
            Surface surface = (Surface) hashMap.get(deferrableSurface);
            if (surface != null) {
                arrayList.add(surface);
            } else {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
        }
        // Reached only when the configuration lists no surfaces at all, since a missing mapping
        // throws above.
        if (arrayList.isEmpty()) {
            return null;
        }
        int templateType = config.c;
        androidx.camera.core.impl.s captureResult;
        CaptureRequest.Builder capturePreviewRequestBuilder;
        // Template 5 is zero shutter lag: reprocess the earlier capture result when there is one.
        if (templateType == 5 && (captureResult = config.h) != null && captureResult.d() instanceof TotalCaptureResult) {
            capturePreviewRequestBuilder = a_2.a(cameraDevice, (TotalCaptureResult) captureResult.d());
        } else {
            // For all other templates, and for template 5 without a usable earlier result, the
            // template number is passed straight to the device.
            capturePreviewRequestBuilder = cameraDevice.createCaptureRequest(templateType);
        }
        androidx.camera.core.impl.F f = config.b;
        // Generic options are applied first, so the JPEG settings set below overwrite any copied
        // values for the same keys.
        a(capturePreviewRequestBuilder, f);
        androidx.camera.core.impl.k0 options = androidx.camera.camera2.interop.h.a_2.c(f).b();
        CaptureRequest.Key key = CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE;
        // The range from the configuration is applied only if the generic options did not already
        // set this key. The default range stands for unset, and then nothing is written.
        if (!options.b(androidx.camera.camera2.impl.a_2.N(key))) {
            Range range = (Range) f.f(androidx.camera.core.impl.D.k, androidx.camera.core.impl.q0.a);
            Objects.requireNonNull(range);
            if (!range.equals(androidx.camera.core.impl.q0.a)) {
                Range targetRange = (Range) f.f(androidx.camera.core.impl.D.k, androidx.camera.core.impl.q0.a);
                Objects.requireNonNull(targetRange);
                capturePreviewRequestBuilder.set(key, targetRange);
            }
        }
        androidx.camera.core.impl.d orientationOption = androidx.camera.core.impl.D.i;
        if (f.b(orientationOption)) {
            capturePreviewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, (Integer) f.a(orientationOption));
        }
        androidx.camera.core.impl.d qualityOption = androidx.camera.core.impl.D.j;
        if (f.b(qualityOption)) {
            // byteValue keeps only the low 8 bits. For example, 95 stays 95, while 200 would
            // become -56.
            capturePreviewRequestBuilder.set(CaptureRequest.JPEG_QUALITY, Byte.valueOf(((Integer) f.a(qualityOption)).byteValue()));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Targets are added in the configuration's order, after all settings.
            capturePreviewRequestBuilder.addTarget((Surface) it.next());
        }
        // The configuration's tag object is attached so it can be read back from the built
        // request.
        capturePreviewRequestBuilder.setTag(config.g);
        return capturePreviewRequestBuilder.build();
    }

    public static void a(CaptureRequest.Builder builder, androidx.camera.core.impl.F f) {
        androidx.camera.core.impl.k0 options = androidx.camera.camera2.interop.h.a_2.c(f).b();
        // Each option's id is cast to a CaptureRequest.Key. A value the builder rejects with
        // IllegalArgumentException is skipped, and the remaining options are still applied.
        for (androidx.camera.core.impl.F.a_2 option : options.d()) {
            CaptureRequest.Key key = (CaptureRequest.Key) option.c();
            try {
                builder.set(key, options.a(option));
            } catch (IllegalArgumentException unused) {
                Objects.toString(key);
            }
        }
    }

    public static final class a_2 {
        public static CaptureRequest.Builder a(CameraDevice device, TotalCaptureResult result) throws CameraAccessException {
            // The camera2 reprocess request starts from the settings recorded in the earlier total
            // result.
            return device.createReprocessCaptureRequest(result);
        }
    }
}
