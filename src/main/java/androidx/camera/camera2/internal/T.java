/*
 * Builds a copy of each capture config in requests and decides whether it can reprocess a held
 * image or needs a different template. It may also force an auto-exposure mode, then creates a
 * per-request future through V. All built configs are submitted together in one call to
 * pipeline.c.u. The returned future combines the per-request futures in request order, on the
 * executor from O.i().
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class T implements AsyncFunction {
    public final P.c camera;
    public final int templateType;
    public final List requests;

    public T(P.c camera, List requests, int templateType) {
        this.camera = camera;
        this.requests = requests;
        this.templateType = templateType;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        TotalCaptureResult captureResult = (TotalCaptureResult) obj;
        P.c pipeline = this.camera;
        pipeline.getClass();
        ArrayList futures = new ArrayList<>();
        ArrayList<androidx.camera.core.impl.D> captureConfigs = new ArrayList<>();
        Iterator iterator = this.requests.iterator();
        t control;
        // control is read from pipeline.c before the exit test, so it is assigned even when
        // requests is empty, and in that case u receives an empty list.
        while (true) {
            boolean hasNext = iterator.hasNext();
            control = pipeline.c;
            if (!hasNext) {
                break;
            }
            androidx.camera.core.impl.D config = (androidx.camera.core.impl.D) iterator.next();
            androidx.camera.core.impl.D.a_2 builder = new androidx.camera.core.impl.D.a_2(config);
            androidx.camera.core.impl.s reprocessResult = null;
            int template = config.c;
            // For template 5, queue a held image for reprocessing and reuse its capture result.
            reprocess: {
                if (template == 5) {
                    x1 zslControl = control.l;
                    // Reprocessing is tried only when flags d and c on pipeline.c.l are both
                    // false. If b.a() throws NoSuchElementException, imageProxy stays null and no
                    // image is queued.
                    if (!zslControl.d && !zslControl.c) {
                        androidx.camera.core.U imageProxy = null;
                        try {
                            imageProxy = (androidx.camera.core.U) zslControl.b.a();
                        } catch (NoSuchElementException e) {}
                        if (imageProxy != null) {
                            x1 writerControl = control.l;
                            writerControl.getClass();
                            Image image = imageProxy.getImage();
                            ImageWriter imageWriter = writerControl.j;
                            if (imageWriter != null && image != null) {
                                try {
                                    // If the writer rejects the image with IllegalStateException,
                                    // the labeled break leaves reprocessResult null, so the
                                    // request falls through to the template override below.
                                    imageWriter.queueInputImage(image);
                                } catch (IllegalStateException e) {
                                    e.getMessage();
                                    break reprocess;
                                }
                                androidx.camera.core.Q imageInfo = imageProxy.j0();
                                // The held image's capture result is reused only when its info is
                                // an internal.b; otherwise the image is still queued, but the
                                // template rules below apply.
                                if (imageInfo instanceof androidx.camera.core.internal.b) {
                                    reprocessResult = ((androidx.camera.core.internal.b) imageInfo).a;
                                }
                            }
                        }
                    }
                }
            }
            if (reprocessResult != null) {
                builder.h = reprocessResult;
            } else {
                int overrideTemplate;
                // The rules are checked in order: if pipeline.a is 3 and e is false, the template
                // becomes 4; otherwise a template of -1 or 5 becomes 2, and any other template is
                // kept. For example, template 1 with a equal to 0 stays 1, while template 5 whose
                // reprocessing did not happen becomes 2.
                if (pipeline.a == 3 && !pipeline.e) {
                    overrideTemplate = 4;
                } else if (template != -1 && template != 5) {
                    overrideTemplate = -1;
                } else {
                    overrideTemplate = 2;
                }
                if (overrideTemplate != -1) {
                    builder.c = overrideTemplate;
                }
            }
            androidx.camera.camera2.internal.compat.workaround.n workaround = pipeline.d;
            // CONTROL_AE_MODE 3 is CONTROL_AE_MODE_ON_ALWAYS_FLASH; it is added only when both
            // workaround flags are set and templateType is 0.
            if (workaround.b && this.templateType == 0 && workaround.a) {
                androidx.camera.core.impl.b0 options = androidx.camera.core.impl.b0.O();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                Integer aeMode = 3;
                options.R(androidx.camera.camera2.impl.a_2.N(key), aeMode);
                builder.c(new androidx.camera.camera2.impl.a_2(androidx.camera.core.impl.f0.N(options)));
            }
            futures.add(androidx.concurrent.futures.b.a(new V(0, pipeline, builder)));
            captureConfigs.add(builder.d());
        }
        control.u(captureConfigs);
        return new androidx.camera.core.impl.utils.futures.m<>(new ArrayList<>(futures), true, androidx.work.impl.O.i());
    }
}
