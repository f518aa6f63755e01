/*
 * Holds the same four values as VideoCaptureDependencies, a context, the CameraX and Camera2
 * factories and a navigation manager, as final fields set once in the constructor. They are stored
 * directly rather than behind providers, so readers share the exact objects passed in.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture;

import android.content.Context;

import com.jalrador.sdk2.camera.CameraXController;
import com.jalrador.sdk2.camera.camera2.Camera2ManagerBuilder;
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager;

public final class VideoCaptureServices {

    public final Context context;

    public final CameraXController.CameraXControllerFactory cameraFactory;
    public final Camera2ManagerBuilder.Factory camera2Factory;
    public final NavigationStateManager navigator;

    public VideoCaptureServices(Context context, CameraXController.CameraXControllerFactory cameraFactory,
            Camera2ManagerBuilder.Factory camera2Factory, NavigationStateManager navigator) {
        this.context = context;
        this.cameraFactory = cameraFactory;
        this.camera2Factory = camera2Factory;
        this.navigator = navigator;
    }

}
