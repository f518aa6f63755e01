/*
 * Dagger factory that builds StopListInteractor from four providers. The constructor only stores
 * the providers and resolves nothing. get() asks each provider once per call and passes the
 * results to newInstance in constructor order. create() is a static alternative to the constructor
 * with the same arguments, and newInstance() builds the interactor directly from dependencies that
 * already exist.
 */
package com.miroro.sparkdriver.chaining.stoplist;

import com.miroro.sparkdriver.analytics.chaining.StopListAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.features.chat.ChatInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopListInteractor_Factory implements Factory {
  private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;

  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<StopListAnalyticsManager> stopListAnalyticsManagerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public StopListInteractor_Factory(
      Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<StopListAnalyticsManager> stopListAnalyticsManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.stopListAnalyticsManagerProvider = stopListAnalyticsManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public StopListInteractor get() {
    // The providers are called in argument order on every get(). Whether repeated calls return the
    // same dependency objects depends on each provider's scoping, not on this factory.
    return newInstance(currentChainTripInteractorProvider.get(), stopRepositoryProvider.get(), stopListAnalyticsManagerProvider.get(), chatInteractorProvider.get());
  }

  public static StopListInteractor_Factory create(
      Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<StopListAnalyticsManager> stopListAnalyticsManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    // Forwards the four providers unchanged; nothing is resolved until get() runs on the result.
    return new StopListInteractor_Factory(currentChainTripInteractorProvider, stopRepositoryProvider, stopListAnalyticsManagerProvider, chatInteractorProvider);
  }

  public static StopListInteractor newInstance(CurrentChainTripInteractor currentChainTripInteractor,
      StopRepository stopRepository, StopListAnalyticsManager stopListAnalyticsManager,
      ChatInteractor chatInteractor) {
    // Does no work beyond the constructor call, so the result matches what get() produces for the
    // same dependencies.
    return new StopListInteractor(currentChainTripInteractor, stopRepository, stopListAnalyticsManager, chatInteractor);
  }
}
