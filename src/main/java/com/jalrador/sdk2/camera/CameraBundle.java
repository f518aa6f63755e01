package com.jalrador.sdk2.camera;

/**
 * Keeps the camera, its image capture and its properties together. The field named state holds the
 * properties.
 */
public final class CameraBundle {
    public final androidx.camera.core.k camera;
    public final androidx.camera.core.P imageCapture;
    public final CameraProperties state;

    public CameraBundle(androidx.camera.core.k camera, androidx.camera.core.P imageCapture, CameraProperties cameraProperties) {
        this.camera = camera;
        this.imageCapture = imageCapture;
        this.state = cameraProperties;
    }
}
