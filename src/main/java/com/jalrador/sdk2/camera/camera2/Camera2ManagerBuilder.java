/*
 * Holds everything needed to build a Camera2Manager and picks which camera configuration to use
 * through a mutable index. Factory implementations supply the context and stats collector, and
 * callers pass the rest. create can be called again after changing index to build a manager for a
 * different choice.
 */
package com.jalrador.sdk2.camera.camera2;

import android.content.Context;

import com.jalrador.sdk2.camera.stats.CameraStatsSource;
import com.jalrador.sdk2.camera.video.VideoMode;
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator;

import java.util.Collections;

import kotlin.collections.CollectionsKt;

public final class Camera2ManagerBuilder {

    public interface Factory {
        Camera2ManagerBuilder create(
                CameraChoices config,
                Camera2PreviewView previewView,
                ImageSink eventHandler,
                VideoMode videoState,
                LoadingIndicator loadingState,
                boolean previewStabilization
        );
    }

    public final Context context;
    public final CameraStatsSource statsCollector;
    public final CameraChoices config;
    public final Camera2PreviewView previewView;
    public final ImageSink eventHandler;
    public final VideoMode videoState;
    public final LoadingIndicator loadingState;
    public final boolean previewStabilization;

    /**
     * Position in the list made of the primary choice followed by the backup choices; it starts at
     * 0, which selects the primary.
     */
    public int index;

    public Camera2ManagerBuilder(
            Context context,
            CameraStatsSource statsCollector,
            CameraChoices config,
            Camera2PreviewView previewView,
            ImageSink eventHandler,
            VideoMode videoState,
            LoadingIndicator loadingState,
            boolean previewStabilization
    ) {
        this.context = context;
        this.statsCollector = statsCollector;
        this.config = config;
        this.previewView = previewView;
        this.eventHandler = eventHandler;
        this.videoState = videoState;
        this.loadingState = loadingState;
        this.previewStabilization = previewStabilization;
    }

    public final Camera2Manager create() {
        // Builds a new list with the primary first, so with two backups index 1 picks the first
        // backup and index 3 throws IndexOutOfBoundsException.
        CameraChoice choice = CollectionsKt.plus(
                Collections.singletonList(config.getPrimaryChoice()),
                config.getBackupChoices()
        ).get(index);

        // Each call builds a fresh manager; nothing here keeps or releases earlier ones.
        return new Camera2Manager(
                context,
                choice,
                previewView,
                eventHandler,
                videoState,
                loadingState,
                previewStabilization,
                statsCollector
        );
    }
}
