/*
 * Future callback for a submitted capture request. Both success and failure end by calling a() on
 * the chain's b_4 callback. On failure, an ImageCaptureException also goes to the result sink,
 * unless the capture callback's flag g is already set.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.P$a;

public final class J implements androidx.camera.core.impl.utils.futures.FutureCallback {
    public Object b;
    public Object c;

    public J() {
        this.b = new com.squareup.workflow1.internal.b<>();
        this.c = new com.squareup.workflow1.internal.b<>();
    }

    /**
     * Leaves b and c null. Both must be assigned before either callback fires, since the callbacks
     * cast and dereference them.
     */
    public J(int i) {
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public final void onSuccess(Object obj) {
        ((P$a) ((K) this.c).b_4).a();
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public final void onFailure(Throwable th) {
        if (((B) ((androidx.camera.camera2.internal.compat.workaround.m) this.b).b).g) {
            return;
        }
        boolean z = th instanceof ImageCaptureException;
        K captureRequestChain = (K) this.c;
        if (z) {
            p captureResultSink = captureRequestChain.c;
            ImageCaptureException imageCaptureException = (ImageCaptureException) th;
            androidx.camera.core.impl.utils.o.a();
            captureResultSink.f_3.i.accept(imageCaptureException);
        } else {
            p captureResultSink = captureRequestChain.c;
            // Other exceptions are wrapped with a fixed message, so the sink only ever receives an
            // ImageCaptureException.
            ImageCaptureException imageCaptureException2 = new ImageCaptureException("Failed to submit capture request", th);
            androidx.camera.core.impl.utils.o.a();
            captureResultSink.f_3.i.accept(imageCaptureException2);
        }
        ((P$a) captureRequestChain.b_4).a();
    }
}
