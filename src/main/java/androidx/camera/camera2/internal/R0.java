/*
 * Holds four untyped values and uses them in one of two unrelated ways, depending on which
 * interface is called. As an AsyncFunction, apply takes the list of values resolved for a session
 * config's surfaces. It then opens a capture session on processorSession.d_3 using the config
 * produced by the session processor, and sets the SESSION_INITIALIZED state that S0.apply_2 later
 * requires. As an Action, run reads the same fields as an interactor, two Strings and a Location,
 * and forwards them to a logging call. Each field must hold the type cast by whichever method is
 * invoked.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.location.Location;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;

import io.reactivex.functions.Action;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class R0 implements AsyncFunction, Action {
    public final Object cameraDevice;
    public final Object callback;
    public final Object session;
    public final Object sessionConfig;

    public R0(Object session, Object sessionConfig, Object cameraDevice, Object callback) {
        this.session = session;
        this.sessionConfig = sessionConfig;
        this.cameraDevice = cameraDevice;
        this.callback = callback;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        List list = (List) obj;
        V0 processorSession = (V0) this.session;
        ListenableFuture future;
        // A session already in DE_INITIALIZED is not reopened: the IllegalStateException is
        // wrapped in a future and returned at the end, without touching any surface.
        if (processorSession.h_3 == V0.b.DE_INITIALIZED) {
            IllegalStateException closedException = new IllegalStateException("SessionProcessorCaptureSession is closed.");
            future = new androidx.camera.core.impl.utils.futures.i.a_2<>(closedException);
        } else {
            // The list is read in the same order as config.b(), so the index of the first null
            // picks the surface reported as closed at the end.
            boolean containsNull = list.contains(null);
            androidx.camera.core.impl.n0 config = (androidx.camera.core.impl.n0) this.sessionConfig;
            if (!containsNull) {
                boolean defaultValid = false;
                for (int index = 0; index < config.b().size(); index++) {
                    DeferrableSurface surface = (DeferrableSurface) config.b().get(index);
                    boolean isFirstUseCase = Objects.equals(surface.j, androidx.camera.core.d0.class);
                    int format = surface.i;
                    Size surfaceSize = surface.h;
                    if (isFirstUseCase) {
                        Surface outputSurface = (Surface) surface.c().get();
                        Size size = new Size(surfaceSize.getWidth(), surfaceSize.getHeight());
                        new androidx.camera.core.impl.f(outputSurface, size, format);
                    } else if (Objects.equals(surface.j, androidx.camera.core.P.class)) {
                        Surface outputSurface = (Surface) surface.c().get();
                        Size size = new Size(surfaceSize.getWidth(), surfaceSize.getHeight());
                        new androidx.camera.core.impl.f(outputSurface, size, format);
                    } else if (Objects.equals(surface.j, androidx.camera.core.F.class)) {
                        Surface outputSurface = (Surface) surface.c().get();
                        Size size = new Size(surfaceSize.getWidth(), surfaceSize.getHeight());
                        new androidx.camera.core.impl.f(outputSurface, size, format);
                    }
                }
                // The state moves to SESSION_INITIALIZED before any later step can fail, and it
                // stays there on the early returns below.
                processorSession.h_3 = V0.b.SESSION_INITIALIZED;
                try {
                    // If one of the surfaces in e is already closed when L.b runs, the
                    // SurfaceClosedException is returned wrapped in a future instead of being
                    // thrown.
                    androidx.camera.core.impl.L.b(processorSession.e);
                } catch (DeferrableSurface.SurfaceClosedException closedException) {
                    return new androidx.camera.core.impl.utils.futures.i.a_2<>(closedException);
                }
                androidx.camera.core.impl.n0 processorConfig;
                // If the processor's e() throws, L.a is called on the same surfaces passed to L.b
                // before the Throwable is rethrown.
                try {
                    processorConfig = processorSession.g = processorSession.a.e();
                } catch (Throwable throwable) {
                    androidx.camera.core.impl.L.a(processorSession.e);
                    throw throwable;
                }
                // Reads the first processor surface, so the processor config must contain at least
                // one; an empty list throws IndexOutOfBoundsException here.
                androidx.camera.core.impl.utils.futures.f.d(((DeferrableSurface) processorConfig.b().get(0)).e)
                        .addListener(new U0(processorSession, 0), androidx.work.impl.O.i());
                Iterator<DeferrableSurface> iterator = processorSession.g.b().iterator();
                Executor executor;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Read before the exit test, so executor holds b_4 once the loop ends and is
                    // reused for the open callback below.
                    executor = processorSession.b_4;
                    if (!hasNext) {
                        break;
                    }
                    DeferrableSurface surface = iterator.next();
                    // Each processor surface is added to the shared static V0.l and gets an
                    // androidx.activity.e listener that runs on executor.
                    V0.l.add(surface);
                    androidx.camera.core.impl.utils.futures.f.d(surface.e)
                            .addListener(new androidx.activity.e(surface, 1), executor);
                }
                // The builder starts from the caller's config, then builder.a and builder.b.a are
                // cleared before the processor config is added, so those two lists carry no
                // entries over from the caller's config.
                androidx.camera.core.impl.n0.f builder = new androidx.camera.core.impl.n0.f();
                builder.a(config);
                builder.a.clear();
                builder.b.a.clear();
                builder.a(processorSession.g);
                // defaultValid is false, so the condition given to f.f is exactly builder.j &&
                // builder.i.
                androidx.core.util.f.f(builder.j && builder.i ? true : defaultValid, "Cannot transform the SessionConfig");
                androidx.camera.core.impl.n0 transformedConfig = builder.b();
                CameraDevice device = (CameraDevice) this.cameraDevice;
                // getClass() on a null device throws NullPointerException here, before the session
                // is opened.
                device.getClass();
                future = processorSession.d_3.g(transformedConfig, device, (l1) this.callback);
                V0$a openCallback = new V0$a(processorSession);
                // V0$a is attached through f.b to the same future that is returned, and runs on
                // executor.
                future.addListener(new androidx.camera.core.impl.utils.futures.f.b<>(future, openCallback), executor);
                return future;
            }
            DeferrableSurface closedSurface = (DeferrableSurface) config.b().get(list.indexOf(null));
            DeferrableSurface.SurfaceClosedException closedException = new DeferrableSurface.SurfaceClosedException(closedSurface,
                    "Surface closed");
            future = new androidx.camera.core.impl.utils.futures.i.a_2<>(closedException);
        }
        return future;
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        // session is read as the interactor, sessionConfig and cameraDevice as the two Strings,
        // and callback as the Location; any other type throws ClassCastException.
        CurrentChainTripInteractor.logPostLocationSuccess((CurrentChainTripInteractor) this.session, (String) this.sessionConfig, (String) this.cameraDevice, (Location) this.callback);
    }
}
