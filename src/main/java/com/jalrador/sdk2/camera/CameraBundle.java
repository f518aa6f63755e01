/*
 * Immutable holder that keeps a bound camera, its image capture use case and the camera properties
 * together. All three are assigned once in the constructor and exposed as public final fields.
 */
package com.jalrador.sdk2.camera;

public final class CameraBundle {
    public final androidx.camera.core.Camera camera;
    public final androidx.camera.core.ImageCapture imageCapture;
    public final CameraProperties state;

    public CameraBundle(androidx.camera.core.Camera camera, androidx.camera.core.ImageCapture imageCapture, CameraProperties cameraProperties) {
        this.camera = camera;
        this.imageCapture = imageCapture;
        this.state = cameraProperties;
    }
}
