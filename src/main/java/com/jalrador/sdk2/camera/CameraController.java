package com.jalrador.sdk2.camera;

import android.view.View;

import java.io.File;

import kotlinx.coroutines.flow.k0;

/**
 * Camera backend. The torch, photo and video calls take a continuation and may suspend.
 */
public interface CameraController {
    Object awaitTorch(kotlin.coroutines.d<? super Boolean> continuation);

    CameraProperties getConfig();

    k0 getState();

    View getView();

    /**
     * Capture and record return a result that can hold a failure instead of a file.
     */
    Object capturePhoto(kotlin.coroutines.d<? super kotlin.i<? extends File>> continuation);

    Object recordVideo(kotlin.coroutines.d<? super kotlin.i<? extends File>> continuation);

    void release();

    void setMirrored(boolean mirrored);

    void setPaused(boolean paused);

    void stop();
}
