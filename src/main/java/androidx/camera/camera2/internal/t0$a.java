/*
 * Can be passed wherever a CaptureCallback is required. Only onCaptureCompleted is overridden; the
 * other callbacks keep the base class behavior.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

// Capture callback that ignores completed captures.
public final class t0$a extends CameraCaptureSession.CaptureCallback {
    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
            TotalCaptureResult result) {}
}
