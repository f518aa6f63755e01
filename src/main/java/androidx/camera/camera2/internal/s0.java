/*
 * Opens a camera capture session once its surfaces have resolved, and also serves as a single
 * source and an action for trip handlers. apply works only while the session's state has ordinal
 * 2. In that state it pairs the surfaces with the session's deferrable surfaces and merges the
 * state callbacks. It then builds output configurations with stream use cases, an optional input
 * configuration and session parameters, and hands everything to the opener's d. Any other state
 * gives an already-failed future. All reads and changes of the session happen under its lock
 * session.a.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleInteractor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class s0 implements androidx.camera.core.impl.utils.futures.a_2, io.reactivex.u,
        io.reactivex.functions.a_2 {
    /**
     * The three fields have no fixed type. In apply they are a session, a session config and a
     * camera device. In e they are a LocalTripData, a Trip and a TripPickReadyStatus. In run they
     * are a RescheduleInteractor, a Trip and a Task.
     */
    public final Object b;
    public final Object c_3;
    public final Object d;

    public s0(Object o, Object o1, Object o2) {
        b = o;
        c_3 = o1;
        d = o2;
    }

    /**
     * o is the list of Surfaces resolved for session.k, in the same order.
     */
    @Override
    public ListenableFuture apply(Object o) {
        t0 session = (t0) b;
        androidx.camera.core.impl.n0 sessionConfig = (androidx.camera.core.impl.n0) this.c_3;
        CameraDevice cameraDevice = (CameraDevice) d;
        List surfaces = (List) o;
        ListenableFuture future;
        // Holding session.a keeps the state test, the switch to OPENING and the building of the
        // configuration together, so other code synchronized on that lock sees either none or all
        // of it.
        synchronized (session.a) {
            // Ordinal 0, 1 or 4 fails with IllegalStateException, and ordinal 2 opens. Any other
            // ordinal, for example 3 or 5, fails with CancellationException.
            int ordinal = session.l.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 2) {
                    // The map is cleared so that no surface pairing from an earlier attempt
                    // survives.
                    session.j.clear();
                    // Entry i of the input is paired with entry i of session.k. An input longer
                    // than session.k makes get(i) throw IndexOutOfBoundsException, and a shorter
                    // one leaves the extra deferrable surfaces unmapped.
                    for (int i = 0; i < surfaces.size(); i++) {
                        session.j.put((DeferrableSurface) session.k.get(i), (Surface) surfaces.get(i));
                    }
                    // The state changes before anything below can fail. A CameraAccessException
                    // later therefore returns a failed future while the state stays OPENING.
                    session.l = t0.c.OPENING;
                    t0.d sessionStateCallback = session.d_3;
                    List<CameraCaptureSession.StateCallback> configStateCallbacks = sessionConfig.c;
                    // The session's own callback and the callbacks listed in the session config
                    // are merged into one m1, which the opener receives as its state callback.
                    List stateCallbacks = Arrays.asList(new d1.a_2[]{sessionStateCallback, new m1.a_2(configStateCallbacks)});
                    m1 combinedStateCallback = new m1(stateCallbacks);
                    Object unusedConfigOption = androidx.camera.camera2.impl.a_2.F_2;
                    androidx.camera.core.impl.F implementationOptions = sessionConfig.f.b;
                    androidx.camera.camera2.interop.h camera2Config = new androidx.camera.camera2.impl.a_2(implementationOptions);
                    androidx.camera.camera2.impl.c defaultEventCallbacks = androidx.camera.camera2.impl.c.b();
                    // Falls back to c.b() when the implementation options have no entry for K. The
                    // chosen value is kept in session.i.
                    androidx.camera.camera2.impl.c eventCallbacks = implementationOptions.f(androidx.camera.camera2.impl.a_2.K, defaultEventCallbacks);
                    session.i = eventCallbacks;
                    HashSet callbackSet = eventCallbacks.a;
                    // The loop runs over a copy of the set, so a change to the set during
                    // iteration does not affect it.
                    List callbackList = Collections.unmodifiableList(new ArrayList<>(callbackSet));
                    ArrayList callbackCopies = new ArrayList<>();
                    for (androidx.camera.camera2.impl.b eventCallback : (List<androidx.camera.camera2.impl.b>) callbackList) {
                        callbackCopies.add(eventCallback);
                    }
                    ArrayList presetConfigs = new ArrayList<>();
                    for (androidx.camera.camera2.impl.b eventCallback : (ArrayList<androidx.camera.camera2.impl.b>) callbackCopies) {
                        eventCallback.getClass();
                    }
                    // The builder starts from the repeating capture config. The request later
                    // built from it becomes the session parameters.
                    androidx.camera.core.impl.D repeatingConfig = sessionConfig.f;
                    androidx.camera.core.impl.D.a_2 captureConfigBuilder = new androidx.camera.core.impl.D.a_2(repeatingConfig);
                    for (androidx.camera.core.impl.D presetConfig : (ArrayList<androidx.camera.core.impl.D>) presetConfigs) {
                        captureConfigBuilder.c(presetConfig.b);
                    }
                    ArrayList outputConfigs = new ArrayList<>();
                    androidx.camera.core.impl.d physicalCameraIdOption = androidx.camera.camera2.impl.a_2.M;
                    androidx.camera.core.impl.F camera2Options = camera2Config.E;
                    CaptureRequest request = null;
                    // A missing physical camera id is null, and that null is passed to every
                    // output configuration.
                    String physicalCameraId = camera2Options.f(physicalCameraIdOption, null);
                    for (androidx.camera.core.impl.n0.e outputConfig : sessionConfig.a) {
                        androidx.camera.camera2.internal.compat.params.i outputConfiguration = session.j(outputConfig, session.j, physicalCameraId);
                        // An output whose e() key has an entry in session.o gets that stream use
                        // case. Outputs without an entry keep what session.j produced.
                        if (session.o.containsKey(outputConfig.e())) {
                            long streamUseCase = session.o.get(outputConfig.e()).longValue();
                            outputConfiguration.a.b(streamUseCase);
                        }
                        outputConfigs.add(outputConfiguration);
                    }
                    ArrayList uniqueOutputConfigs = t0.k(outputConfigs);
                    g1 sessionOpener = (g1) session.e.a;
                    // The merged callback is stored on the opener, and h1 wrapping the opener
                    // becomes the session configuration's state callback, run on the opener's
                    // executor c.
                    sessionOpener.e = combinedStateCallback;
                    h1 stateCallbackWrapper = new h1(sessionOpener);
                    Executor executor = sessionOpener.c;
                    androidx.camera.camera2.internal.compat.params.n sessionConfiguration = new androidx.camera.camera2.internal.compat.params.n(uniqueOutputConfigs,
                            executor, stateCallbackWrapper);
                    // An input configuration is added only when the repeating config's c equals 5
                    // and sessionConfig.g is non-null. Otherwise the session gets none.
                    if (sessionConfig.f.c == 5) {
                        InputConfiguration inputConfig = sessionConfig.g;
                        if (inputConfig != null) {
                            androidx.camera.camera2.internal.compat.params.h inputConfigCompat = androidx.camera.camera2.internal.compat.params.h.a(inputConfig);
                            androidx.camera.camera2.internal.compat.params.n.a_2 configurationImpl = sessionConfiguration.a;
                            InputConfiguration configuration = inputConfigCompat.a.a();
                            configurationImpl.a.setInputConfiguration(configuration);
                        }
                    }
                    // With a null camera device no request is built, so no session parameters are
                    // set, and the null device is still passed to the opener.
                    try {
                        androidx.camera.core.impl.D captureConfig = captureConfigBuilder.d();
                        if (cameraDevice != null) {
                            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(captureConfig.c);
                            b0.a(builder, captureConfig.b);
                            request = builder.build();
                        }
                        if (request != null) {
                            sessionConfiguration.a.a.setSessionParameters(request);
                        }
                    } catch (CameraAccessException e) {
                        return new androidx.camera.core.impl.utils.futures.i.a_2<>(e);
                    }
                    l1 opener = session.e;
                    List<DeferrableSurface> deferrableSurfaces = session.k;
                    // The open call is made while session.a is still held.
                    return opener.a.d(cameraDevice, sessionConfiguration, deferrableSurfaces);
                }
                if (ordinal != 4) {
                    String message = "openCaptureSession() not execute in state: " + session.l;
                    CancellationException exception = new CancellationException(message);
                    return new androidx.camera.core.impl.utils.futures.i.a_2<>(exception);
                }
            }
            String message = "openCaptureSession() should not be possible in state: " + session.l;
            IllegalStateException exception = new IllegalStateException(message);
            future = new androidx.camera.core.impl.utils.futures.i.a_2<>(exception);
        }
        return future;
    }

    /**
     * Argument order differs from field order: the handler gets the LocalTripData in b, then the
     * Trip in c_3, then the status in d, then the emitter.
     */
    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        TripPickReadyStatus status = (TripPickReadyStatus) d;
        LocalTripData.subscribeUpdateTripPickReadyStatus((LocalTripData) b, (Trip) c_3, status, emitter);
    }

    /**
     * Passes the trip and task to RescheduleInteractor.logRescheduleSuccess with the interactor in
     * b.
     */
    @Override
    public void run() {
        Trip trip = (Trip) this.c_3;
        Task task = (Task) d;
        RescheduleInteractor.logRescheduleSuccess((RescheduleInteractor) b, trip, task);
    }
}
