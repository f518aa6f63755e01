/*
 * Implements the Camera2ManagerBuilder factory by resolving the context and stats collector from
 * the shared providers. It passes them, together with the caller's camera choices, preview view,
 * sink, video mode, loading indicator and stabilization flag, into a new builder.
 */
package com.jalrador.sdk2.camera.camera2;

import android.content.Context;

import com.jalrador.sdk2.camera.CameraDependencies;
import com.jalrador.sdk2.camera.stats.CameraStatsSource;
import com.jalrador.sdk2.camera.video.VideoMode;
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator;

import javax.inject.Provider;

public final class Camera2ManagerFactoryImpl implements Camera2ManagerBuilder.Factory {
    public final CameraDependencies providers;

    public Camera2ManagerFactoryImpl(
            CameraDependencies dependencies
    ) {
        this.providers = dependencies;
    }

    @Override
    public final Camera2ManagerBuilder create(
            CameraChoices config,
            Camera2PreviewView previewView,
            ImageSink eventHandler,
            VideoMode videoState,
            LoadingIndicator loadingState,
            boolean previewStabilization
    ) {
        // The providers are queried on each create, so each builder gets whatever the providers
        // return at that moment.
        Context context = providers.contextProvider.get();
        CameraStatsSource statsCollector = providers.statsProvider.get();

        // Argument order differs from the factory method: the stats collector comes second here.
        return new Camera2ManagerBuilder(
                context,
                statsCollector,
                config,
                previewView,
                eventHandler,
                videoState,
                loadingState,
                previewStabilization
        );
    }
}
