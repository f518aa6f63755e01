package androidx.camera.camera2.internal;

import androidx.camera.core.ImageCaptureException;

public final class X
extends androidx.camera.core.impl.k {
    public final androidx.concurrent.futures.b.a_2 a;

    public X(androidx.concurrent.futures.b.a_2 completer) {
        this.a = completer;
    }

    @Override
    public final void a() {
        ImageCaptureException exception = new ImageCaptureException("Capture request is cancelled because camera is closed", null);
        this.a.b(exception);
    }

    @Override
    public final void b(androidx.camera.core.impl.s result) {
        this.a.a(null);
    }

    @Override
    public final void c(androidx.camera.core.impl.m failure) {
        // failure is only null-checked here. The reason in the message is always the constant
        // m.a_2.ERROR, not a value taken from failure.
        failure.getClass();
        androidx.camera.core.impl.m.a_2 reason = androidx.camera.core.impl.m.a_2.ERROR;
        String message = new StringBuilder("Capture request failed with reason ").append(reason).toString();
        ImageCaptureException exception = new ImageCaptureException(message, null);
        this.a.b(exception);
    }
}
