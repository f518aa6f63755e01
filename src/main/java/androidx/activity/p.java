/*
 * A Runnable that holds a kind and two targets. run() uses the kind to pick one of six tasks and
 * casts both targets to that task's types when it executes.
 */
package androidx.activity;

import androidx.camera.camera2.internal.d1;
import androidx.camera.camera2.internal.g1;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.h;
import androidx.camera.core.imagecapture.L;
import androidx.camera.core.imagecapture.N;
import androidx.core.util.Consumer;
import androidx.core.util.f;
import androidx.lifecycle.DispatchQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class p implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public p(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ((ComponentActivity) this.c).addObserverForBackInvoker((OnBackPressedDispatcher) this.d);
                return;
            case 1:
                g1 session = (g1) this.c;
                // requireNonNull throws NullPointerException when session.e is unset, before p is
                // called on it.
                Objects.requireNonNull(session.e);
                session.e.p((d1) this.d);
                return;
            case 2:
                androidx.camera.core.imagecapture.B completer = (androidx.camera.core.imagecapture.B) ((androidx.camera.core.imagecapture.z) this.c).f;
                completer.getClass();
                androidx.camera.core.impl.utils.o.a();
                // The error is handed on only while g is false. The message paired with
                // completer.c.c.isDone() states that onImageCaptured() must come before
                // onFinalResult().
                if (!completer.g) {
                    f.j(completer.c.c.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    completer.a();
                    androidx.camera.core.impl.utils.o.a();
                    N pipeline = completer.a;
                    // The capture exception is posted to the pipeline's executor as an L task
                    // instead of being handled on this thread.
                    pipeline.a().execute(new L(0, pipeline, (ImageCaptureException) this.d));
                    break;
                }
                break;
            case 3:
                androidx.camera.core.processing.u item = (androidx.camera.core.processing.u) this.c;
                item.getClass();
                ((Consumer) ((AtomicReference) this.d).get()).accept(new h(item));
                break;
            case 4:
                DispatchQueue.a((DispatchQueue) this.c, (Runnable) this.d);
                return;
            default:
                Runnable runnable = (Runnable) this.c;
                androidx.room.E e = (androidx.room.E) this.d;
                // The finally block calls e.a() even when runnable throws, so that step always
                // follows the runnable.
                try {
                    runnable.run();
                    return;
                } finally {
                    e.a();
                }
        }
    }
}
