/*
 * Runnable whose code b picks one small task on its target. It can restart a capture request
 * chain, cancel a future, deliver a Lottie task's result or error to its listeners, set a fixed
 * state on an SDK object, run a tote list row task, clear an image view, or invoke a Kotlin
 * function.
 */
package androidx.camera.core.imagecapture;

import android.widget.ImageView;

import com.google.common.util.concurrent.ListenableFuture;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteListItem;
import com.jalrador.sdk2.inquiry.selfie.view.SelfieOverlayView;

import java.util.ArrayList;
import java.util.Iterator;

// b selects which task runs against the target held in c_3.
public final class H implements Runnable {
    public final int b;
    public final Object c_3;

    public H(Object obj, int i) {
        this.b = i;
        this.c_3 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                K captureRequestChain = (K) this.c_3;
                // Field d is emptied before c() runs, so c() sees the chain without it.
                captureRequestChain.d = null;
                captureRequestChain.c();
                return;
            case 1:
                ((ListenableFuture) this.c_3).cancel(true);
                return;
            case 2:
                com.airbnb.lottie.J task = (com.airbnb.lottie.J) this.c_3;
                com.airbnb.lottie.I result = task.d;
                // With no result yet, no listener is called.
                if (result != null) {
                    Object obj = result.a;
                    if (obj != null) {
                        synchronized (task) {
                            // Listeners are copied before the loop, so a listener that adds or
                            // removes listeners during onResult does not disturb iteration; the
                            // task's lock is held throughout.
                            Iterator it = new ArrayList(task.a).iterator();
                            while (it.hasNext()) {
                                ((com.airbnb.lottie.F) it.next()).onResult(obj);
                            }
                        }
                        return;
                    }
                    Throwable th = result.b;
                    synchronized (task) {
                        ArrayList arrayList = new ArrayList(task.b);
                        // With no failure listener the error is only logged, not rethrown.
                        if (arrayList.isEmpty()) {
                            com.airbnb.lottie.utils.c.c("Lottie encountered an error but no failure listener was added:", th);
                        } else {
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                ((com.airbnb.lottie.F) it2.next()).onResult(th);
                            }
                        }
                    }
                    return;
                }
                return;
            case 3:
                com.evreren.mobile_sdk.doctor_app.f state = com.evreren.mobile_sdk.doctor_app.f.o;
                ((com.evreren.mobile_sdk.doctor_app.d) this.c_3).f(state);
                return;
            case 4:
                ToteListItem.ViewHolder.runTask((ToteListItem.ViewHolder) this.c_3);
                return;
            case 5:
                int overlayValue = SelfieOverlayView.n;
                ((ImageView) this.c_3).setImageDrawable(null);
                return;
            // Any other code treats the target as a Kotlin function and invokes it.
            default:
                ((kotlin.jvm.functions.Function0) this.c_3).invoke();
                return;
        }
    }
}
