/*
 * Builds a LiveHintDetector for one ID side, calling get() on the Context and GovernmentIdFeed
 * providers on every create call, so each detector receives whatever those providers return at
 * that moment.
 */
package com.jalrador.sdk2.inquiry.governmentid.live_hint;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdSelection;

public final class LiveHintFactory implements LiveHintDetector.Factory {
  public final LiveHintDependencies dependencies;

  public LiveHintFactory(LiveHintDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final LiveHintDetector create(GovernmentIdSelection.IdSide idSide) {
    return new LiveHintDetector(dependencies.contextProvider.get(),
        dependencies.cameraProvider.get(), idSide);
  }
}
