/*
 * Bundles the providers LiveHintFactory reads when it builds a LiveHintDetector; values are
 * fetched from them only at creation time, not when this holder is built.
 */
package com.jalrador.sdk2.inquiry.governmentid.live_hint;

import android.content.Context;

import com.jalrador.sdk2.camera.GovernmentIdFeed;

import javax.inject.Provider;

public final class LiveHintDependencies {
  public final Provider<Context> contextProvider;
  public final Provider<GovernmentIdFeed> cameraProvider;

  public LiveHintDependencies(Provider<Context> contextProvider, Provider<GovernmentIdFeed> cameraProvider) {
    this.contextProvider = contextProvider;
    this.cameraProvider = cameraProvider;
  }
}
