/*
 * Manages zoom for one camera. The constructor picks a zoom implementation e and seeds c from e's
 * f() and d() values at ratio 1.0. It publishes snapshots through the LiveData d_3 and registers g
 * so that every capture result reaches e. Zoom requests come from r1 code 0 and run on executor b
 * inside s1, which rejects them while f is false. Methods lock on c whenever they change it.
 */
package androidx.camera.camera2.internal;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;
import android.util.Range;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

public final class t1 {
    // Whether the camera is active; zoom requests are rejected otherwise.
    public boolean f = false;
    /**
     * Passes every capture result to e and returns false for each one.
     */
    public final t.c g = new t.c() {
        @Override
        public final boolean a(TotalCaptureResult result) {
            t1.this.e.a(result);
            return false;
        }
    };
    public final t a;
    public final Executor b;
    public final b e;
    public final u1 c;
    public final MutableLiveData<androidx.camera.core.z0> d_3;

    /**
     * On API 30 and up, a non-null CONTROL_ZOOM_RATIO_RANGE selects c. Below API 30, or with a
     * null range, x0 is used. For example, an API 29 device always gets x0 whatever its
     * characteristics are.
     */
    public t1(t camera, androidx.camera.camera2.internal.compat.j characteristics, androidx.camera.core.impl.utils.executor.f executor) {
        a = camera;
        b = executor;
        b zoomImpl;
        chooseImpl: {
            if (Build.VERSION.SDK_INT >= 30) {
                Range range = null;
                try {
                    range = characteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                } catch (AssertionError e) {
                    // A failing lookup counts as no zoom ratio range.
                }
                if (range != null) {
                    zoomImpl = new c(characteristics);
                    break chooseImpl;
                }
            }
            zoomImpl = new x0(characteristics);
        }
        this.e = zoomImpl;
        // c is built from e, so e must be chosen first. Its ratio starts at 1.0, and the LiveData
        // starts with that snapshot.
        c = new u1(this.e.f(), this.e.d());
        c.b(1.0F);
        d_3 = new MutableLiveData<>(androidx.camera.core.internal.d.b(c));
        // g is registered only after all fields are set, so capture results can reach e only once
        // e is assigned.
        camera.k(g);
    }

    /**
     * LiveData allows setValue only on the main thread. Other threads use postValue, which
     * delivers the value later on the main thread, and several posts before delivery leave only
     * the last value.
     */
    public final void a(androidx.camera.core.internal.a_2 state) {
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        MutableLiveData<androidx.camera.core.z0> liveData = this.d_3;
        if (looper == mainLooper) {
            liveData.setValue(state);
        } else {
            liveData.postValue(state);
        }
    }

    /**
     * Each zoom implementation gets capture results through a, applies a ratio and finishes the
     * completer through c, and seeds c through f and d at construction.
     */
    public interface b {
        void a(TotalCaptureResult result);

        void b(androidx.camera.camera2.impl.a_2.a_3 builder);

        void c(float ratio, androidx.concurrent.futures.b.a_2<Void> completer);

        float d();

        void e();

        float f();

        Rect g();
    }
}
