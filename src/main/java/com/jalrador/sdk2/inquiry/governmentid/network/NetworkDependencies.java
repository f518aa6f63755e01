/*
 * Holds the six providers NetworkFactory draws on when it assembles a GovernmentIdUploadResult.
 * Keeping providers rather than resolved values means nothing is obtained until a result is
 * created, and each create call asks every provider again.
 */
package com.jalrador.sdk2.inquiry.governmentid.network;

import android.content.Context;

import com.jalrador.sdk2.camera.stats.CameraStatsSource;
import com.jalrador.sdk2.inquiry.fallbackmode.FallbackModeHandler;
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector;
import com.jalrador.sdk2.inquiry.shared.image.ImageHelper;

import javax.inject.Provider;

public final class NetworkDependencies {
  public final Provider<Context> contextProvider;
  public final Provider<GovernmentIdApi> networkClientProvider;
  public final Provider<DataCollector> dataCollectionProvider;
  public final Provider<FallbackModeHandler> fallbackModeProvider;
  public final Provider<ImageHelper> imageProvider;
  public final Provider<CameraStatsSource> cameraStatsProvider;

  /**
   * Stores each provider as given; a null provider here would only fail later, when NetworkFactory
   * calls get() on it.
   */
  public NetworkDependencies(Provider<Context> contextProvider, Provider<GovernmentIdApi> networkClientProvider,
      Provider<DataCollector> dataCollectionProvider,
      Provider<FallbackModeHandler> fallbackModeProvider,
      Provider<ImageHelper> imageProvider,
      Provider<CameraStatsSource> cameraStatsProvider) {
    this.contextProvider = contextProvider;
    this.networkClientProvider = networkClientProvider;
    this.dataCollectionProvider = dataCollectionProvider;
    this.fallbackModeProvider = fallbackModeProvider;
    this.imageProvider = imageProvider;
    this.cameraStatsProvider = cameraStatsProvider;
  }
}
