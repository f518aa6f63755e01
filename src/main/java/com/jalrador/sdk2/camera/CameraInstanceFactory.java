/*
 * Builds CameraXController instances by resolving the context and stats source from the shared
 * dependency providers on every create call. It then combines them with the caller's options,
 * preview view and listener.
 */
package com.jalrador.sdk2.camera;

import android.content.Context;

import androidx.camera.view.PreviewView;

import com.jalrador.sdk2.camera.stats.CameraStatsSource;

public final class CameraInstanceFactory implements CameraXController.CameraXControllerFactory {

    public final CameraDependencies dependencies;

    public CameraInstanceFactory(CameraDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final CameraXController create(
            final CameraOptions options,
            final PreviewView preview,
            final CameraEventListener eventListener) {

        // Resolved per call and not cached in this factory.
        Context context = dependencies.contextProvider.get();
        CameraStatsSource source = dependencies.statsProvider.get();
        return new CameraXController(context, source, options, preview, eventListener);
    }
}
