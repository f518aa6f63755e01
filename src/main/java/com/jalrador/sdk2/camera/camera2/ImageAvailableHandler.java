/*
 * Hands each ImageReader frame, along with the camera choice's rotation, to Camera2Manager, and
 * hides the loading indicator on frames in stream mode.
 */
package com.jalrador.sdk2.camera.camera2;

import android.media.Image;
import android.media.ImageReader;

import com.jalrador.sdk2.camera.video.VideoMode;
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {
    public final Camera2Manager manager;

    public ImageAvailableHandler(final Camera2Manager manager) {
        this.manager = manager;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireNextImage();
        int rotation = manager.getCameraChoice().getRotation();
        if (manager.getVideoState() == VideoMode.Stream) {
            LoadingIndicator prepareJob = manager.getLoadingState();
            if (prepareJob != null) {
                prepareJob.hide();
            }
        }
        // acquireNextImage can return null when no frame is queued.
        if (image != null) {
            // A refused image is closed here to return its buffer to the reader; an accepted one
            // is the manager's to close.
            if (!manager.offer(image, rotation)) {
                image.close();
            }
        }
    }
}
