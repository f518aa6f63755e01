/*
 * Bundles the context and camera stats providers so factories can resolve both at creation time
 * instead of holding the resolved objects.
 */
package com.jalrador.sdk2.camera;

import android.content.Context;

import com.jalrador.sdk2.camera.stats.CameraStatsSource;

import javax.inject.Provider;

public final class CameraDependencies {
    public final Provider<Context> contextProvider;
    public final Provider<CameraStatsSource> statsProvider;

    public CameraDependencies(
            Provider<Context> contextProvider,
            Provider<CameraStatsSource> statsProvider) {

        this.contextProvider = contextProvider;
        this.statsProvider = statsProvider;
    }
}
