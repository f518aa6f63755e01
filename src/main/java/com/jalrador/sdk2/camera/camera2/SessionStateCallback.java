/*
 * Adapts camera capture session configuration callbacks to a Kotlin coroutine continuation. It
 * resumes the continuation with the configured session, or with a failure naming the camera.
 */
package com.jalrador.sdk2.camera.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Continuation<CameraCaptureSession> continuation;
    public final CameraDevice device;

    public SessionStateCallback(Continuation<CameraCaptureSession> continuation, CameraDevice device) {
        this.continuation = continuation;
        this.device = device;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        // Passing the session directly works because kotlin.Result is an inline class whose raw
        // value represents success.
        continuation.resumeWith(session);
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        continuation.resumeWith(
                new Result.Failure(new RuntimeException(
                        "Camera " + device.getId() + " session configuration failed"))
        );
    }

    /**
     * Nothing to do here, because readiness does not affect the awaited result.
     */
    @Override
    public final void onReady(CameraCaptureSession session) { }
}
