/*
 * Supplies ColdChainInteractor instances to Dagger from twelve dependency providers. The
 * constructor or create() records one Provider per dependency. Each get() then asks every provider
 * for a value and passes the twelve results to newInstance, which calls the interactor's
 * constructor. The factory caches nothing, so the providers it was given decide whether repeated
 * get() calls share dependencies or build new ones. Parameter order in the constructor, create,
 * get and newInstance must line up with the ColdChainInteractor constructor.
 */
package com.miroro.sparkdriver.features.coldchain;

import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.data.coldchain.ColdChainRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes get() the Provider entry point, so this class can stand
 * wherever a Provider of ColdChainInteractor is expected.
 */
public final class ColdChainInteractor_Factory implements Factory<ColdChainInteractor> {
  /**
   * Each provider field is final and assigned once in the constructor; the factory keeps the
   * providers, not the values they produce, and holds no other state.
   */
  private final Provider<ColdChainRepository> coldChainRepositoryProvider;

  private final Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  private final Provider<TaskDetailRepository> taskDetailsRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider;

  private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

  private final Provider<ChainingTripRepository> chainingTripRepositoryProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<LoggerContract> loggerProvider;

  /**
   * Only stores the twelve providers and calls get() on none of them, so nothing is built yet; a
   * null provider is not rejected here and surfaces as a NullPointerException on the first get().
   */
  public ColdChainInteractor_Factory(
      Provider<ColdChainRepository> coldChainRepositoryProvider,
      Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<TaskDetailRepository> taskDetailsRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<ChainingTripRepository> chainingTripRepositoryProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<LoggerContract> loggerProvider) {
    this.coldChainRepositoryProvider = coldChainRepositoryProvider;
    this.coldChainAnalyticsManagerProvider = coldChainAnalyticsManagerProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    this.taskDetailsRepositoryProvider = taskDetailsRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.postPickupCancellationAnalyticsProvider = postPickupCancellationAnalyticsProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    this.chainingTripRepositoryProvider = chainingTripRepositoryProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Pulls one value from each provider per call, evaluated left to right in constructor order; if
   * any provider throws, the later providers are not asked and no interactor is built.
   */
  @Override
  public ColdChainInteractor get() {
    return newInstance(coldChainRepositoryProvider.get(), coldChainAnalyticsManagerProvider.get(), taskRepositoryProvider.get(), tripAnalyticsManagerProvider.get(), taskDetailsRepositoryProvider.get(), activityRepositoryProvider.get(), stopRepositoryProvider.get(), postPickupCancellationAnalyticsProvider.get(), dateUtilsWrapperProvider.get(), chainingTripRepositoryProvider.get(), chatInteractorProvider.get(), loggerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call, taking the
   * same twelve providers in the same order.
   */
  public static ColdChainInteractor_Factory create(
      Provider<ColdChainRepository> coldChainRepositoryProvider,
      Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<TaskDetailRepository> taskDetailsRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<ChainingTripRepository> chainingTripRepositoryProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<LoggerContract> loggerProvider) {
    return new ColdChainInteractor_Factory(coldChainRepositoryProvider, coldChainAnalyticsManagerProvider, taskRepositoryProvider, tripAnalyticsManagerProvider, taskDetailsRepositoryProvider, activityRepositoryProvider, stopRepositoryProvider, postPickupCancellationAnalyticsProvider, dateUtilsWrapperProvider, chainingTripRepositoryProvider, chatInteractorProvider, loggerProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the ColdChainInteractor constructor directly, so
   * it can build an interactor without providers; get() also goes through here, leaving one place
   * that must match the constructor's parameter order.
   */
  public static ColdChainInteractor newInstance(ColdChainRepository coldChainRepository,
      ColdChainAnalyticsManager coldChainAnalyticsManager, TaskRepository taskRepository,
      TripAnalyticsManager tripAnalyticsManager, TaskDetailRepository taskDetailsRepository,
      ActivityRepository activityRepository, StopRepository stopRepository,
      PostPickupCancellationAnalytics postPickupCancellationAnalytics,
      DateUtilsWrapper dateUtilsWrapper, ChainingTripRepository chainingTripRepository,
      ChatInteractor chatInteractor, LoggerContract logger) {
    return new ColdChainInteractor(coldChainRepository, coldChainAnalyticsManager, taskRepository, tripAnalyticsManager, taskDetailsRepository, activityRepository, stopRepository, postPickupCancellationAnalytics, dateUtilsWrapper, chainingTripRepository, chatInteractor, logger);
  }
}
