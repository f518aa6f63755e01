/*
 * Consumer whose code a picks the action. Code 0 registers a single-image capture request as
 * pending, code 1 notifies a view listener when one is set, and any other code passes a
 * configuration change to a fragment manager when N() is true.
 */
package androidx.camera.core.imagecapture;

import android.content.res.Configuration;

import androidx.camera.view.j;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.O;

import com.google.common.util.concurrent.ListenableFuture;

// a selects how the accepted value is handled against the target held in b.
public final class D implements androidx.core.util.Consumer {
    public final int a;
    public final Object b;

    public D(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                z imageCaptureRequest = (z) obj;
                F captureState = (F) this.b;
                androidx.camera.core.impl.utils.o.a();
                // Only one-entry requests are accepted, and only while no request is pending. A
                // second request arriving before the first's image or failure trips the second
                // check.
                androidx.core.util.f.j(imageCaptureRequest.h.size() == 1, "Cannot handle multi-image capture.");
                androidx.core.util.f.j(captureState.a == null, "Already has an existing request.");
                captureState.a = imageCaptureRequest;
                E callback = new E(captureState, imageCaptureRequest);
                androidx.camera.core.impl.utils.executor.a_2 executor = O.i();
                ListenableFuture future = imageCaptureRequest.i;
                // When the request's future finishes, E clears the pending slot on failure if it
                // still holds this request, so a failed capture does not block later ones.
                future.addListener(new androidx.camera.core.impl.utils.futures.f.b<>(future, callback), executor);
                return;
            case 1:
                j.a_2 listener = (j.a_2) this.b;
                if (listener != null) {
                    ((androidx.camera.view.i) listener).a();
                    return;
                }
                return;
            default:
                FragmentManager fragmentManager = (FragmentManager) this.b;
                if (fragmentManager.N()) {
                    fragmentManager.i(false, (Configuration) obj);
                    return;
                }
                return;
        }
    }
}
