package com.jalrador.sdk2.camera;

import android.view.View;

import com.jalrador.sdk2.camera.camera2.Camera2PreviewView;

import java.io.File;

import kotlinx.coroutines.flow.k0;
import kotlinx.coroutines.flow.l0;

/**
 * Controller for when no camera can be used. It shows the given view and fails every capture.
 */
public final class StubCameraController implements CameraController {
    public final View view;

    public StubCameraController(Camera2PreviewView camera2PreviewView) {
        this.view = camera2PreviewView;
    }

    @Override
    public Object awaitTorch(kotlin.coroutines.d<? super Boolean> continuation) {
        // The torch is never reported as on.
        return Boolean.FALSE;
    }

    @Override
    public CameraProperties getConfig() {
        return new CameraProperties();
    }

    @Override
    public k0 getState() {
        return l0.a(CameraState.Recording.instance);
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public void release() {
    }

    @Override
    public void setMirrored(boolean mirrored) {
    }

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public Object capturePhoto(kotlin.coroutines.d<? super kotlin.i<? extends File>> continuation) {
        // Capture is never attempted. Both photo and video return NoSuitableCameraError as the
        // result without suspending.
        return new kotlin.i.a_2(new NoSuitableCameraError());
    }

    @Override
    public Object recordVideo(kotlin.coroutines.d<? super kotlin.i<? extends File>> continuation) {
        return new kotlin.i.a_2(new NoSuitableCameraError());
    }

    @Override
    public void stop() {
    }
}
