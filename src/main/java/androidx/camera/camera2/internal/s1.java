/*
 * Runnable holding a code and three objects. Code 0 applies a zoom state through a t1 and finishes
 * its completer. Any other code hands a camera provider future and a Context to ScannerFragment.
 */
package androidx.camera.camera2.internal;

import android.content.Context;

import androidx.camera.core.CameraControl;

import com.google.common.util.concurrent.ListenableFuture;
import com.miroro.sparkdriver.scanner.ScannerFragment;

public final class s1 implements Runnable {
    // Selects which target run() forwards to.
    public final int b;
    /**
     * The receiver: a t1 for code 0, a ScannerFragment otherwise. d_3 and e then hold the
     * completer and zoom state, or the future and the Context.
     */
    public final Object c;
    public final Object d_3;
    public final Object e;

    public s1(Object o, int i, Object o1, Object o2) {
        b = i;
        c = o;
        d_3 = o1;
        e = o2;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                {
                    t1 zoomControl = (t1) this.c;
                    androidx.concurrent.futures.b.a_2 completer = (androidx.concurrent.futures.b.a_2) this.d_3;
                    androidx.camera.core.z0 zoomState = (androidx.camera.core.z0) this.e;
                    // When f is false, the requested zoom state is not used. The ratio is reset to
                    // 1.0, that snapshot is published through a, and the future fails with
                    // OperationCanceledException.
                    if (!zoomControl.f) {
                        androidx.camera.core.internal.a_2 resetState;
                        synchronized (zoomControl.c) {
                            // The reset and the snapshot both happen under the lock on c, so the
                            // published snapshot is exactly the value just set.
                            zoomControl.c.b(1.0F);
                            resetState = androidx.camera.core.internal.d.b(zoomControl.c);
                        }
                        zoomControl.a(resetState);
                        completer.b(new CameraControl.OperationCanceledException("Camera is not active."));
                    } else {
                        // The zoom implementation e takes the ratio from zoomState.a() and the
                        // completer, which it is left to finish. Then a.v() is called on the
                        // camera.
                        zoomControl.e.c(zoomState.a(), completer);
                        zoomControl.a.v();
                    }
                    return;
                }
            default:
                {
                    ListenableFuture providerFuture = (ListenableFuture) this.d_3;
                    Context context = (Context) this.e;
                    ScannerFragment.onCameraProviderFutureReady((ScannerFragment) this.c, providerFuture, context);
                    return;
                }
        }
    }
}
