/*
 * Turns two providers into a ready scheduling interactor on demand. create stores the WorkManager
 * and repository providers, and get resolves both on each call in that order. newInstance passes
 * them to the DeliveryStatusWorkScheduleInteractor constructor; callers that already hold ready
 * values can call it directly and skip the providers.
 */
package com.miroro.sparkdriver.workManager.deliverystatus;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeliveryStatusWorkScheduleInteractor from a WorkManager provider and a DeliveryStatusRepository
 * provider. No instance is cached here.
 */
public final class DeliveryStatusWorkScheduleInteractor_Factory implements Factory<DeliveryStatusWorkScheduleInteractor> {
  /**
   * Resolved only inside get, so the WorkManager is fetched when an interactor is requested, not
   * when the factory is built.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider;

  public DeliveryStatusWorkScheduleInteractor_Factory(Provider<WorkManager> workManagerProvider,
      Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider) {
    this.workManagerProvider = workManagerProvider;
    this.deliveryStatusRepositoryProvider = deliveryStatusRepositoryProvider;
  }

  @Override
  public DeliveryStatusWorkScheduleInteractor get() {
    return newInstance(workManagerProvider.get(), deliveryStatusRepositoryProvider.get());
  }

  public static DeliveryStatusWorkScheduleInteractor_Factory create(
      Provider<WorkManager> workManagerProvider,
      Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider) {
    return new DeliveryStatusWorkScheduleInteractor_Factory(workManagerProvider, deliveryStatusRepositoryProvider);
  }

  /**
   * Takes the constructor's parameter order, WorkManager first and repository second. get also
   * builds its result through this method.
   */
  public static DeliveryStatusWorkScheduleInteractor newInstance(WorkManager workManager,
      DeliveryStatusRepository deliveryStatusRepository) {
    return new DeliveryStatusWorkScheduleInteractor(workManager, deliveryStatusRepository);
  }
}
