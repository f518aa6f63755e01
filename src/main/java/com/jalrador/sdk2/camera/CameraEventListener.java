/*
 * Single-method callback passed into CameraXController creation, signalled through onDone.
 */
package com.jalrador.sdk2.camera;

public interface CameraEventListener {

    void onDone();
}
