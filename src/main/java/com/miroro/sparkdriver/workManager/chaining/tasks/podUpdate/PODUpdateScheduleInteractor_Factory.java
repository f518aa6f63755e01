/*
 * Assembles PODUpdateScheduleInteractor objects from a WorkManager, a delivery status repository
 * and a PODUpdateInteractor. The interactor dependency is itself a provider, so when it is wired
 * to PODUpdateInteractor_Factory, each scheduler receives an interactor built through that
 * factory's get. Control runs through create first, then through get on demand, which resolves the
 * three providers and hands them to newInstance.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PODUpdateScheduleInteractor_Factory implements Factory<PODUpdateScheduleInteractor> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider;

  /**
   * Typed as Provider<PODUpdateInteractor>, so the scheduler receives a fully built interactor
   * rather than that interactor's own dependencies.
   */
  private final Provider<PODUpdateInteractor> interactorProvider;

  public PODUpdateScheduleInteractor_Factory(Provider<WorkManager> workManagerProvider,
      Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider,
      Provider<PODUpdateInteractor> interactorProvider) {
    this.workManagerProvider = workManagerProvider;
    this.deliveryStatusRepositoryProvider = deliveryStatusRepositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PODUpdateScheduleInteractor get() {
    // All three providers are asked again on each call, and a new scheduler is returned. Whether
    // the WorkManager or the repository is shared depends on how its provider is scoped.
    return newInstance(workManagerProvider.get(), deliveryStatusRepositoryProvider.get(), interactorProvider.get());
  }

  public static PODUpdateScheduleInteractor_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider,
      Provider<PODUpdateInteractor> interactorProvider) {
    return new PODUpdateScheduleInteractor_Factory(workManagerProvider, deliveryStatusRepositoryProvider, interactorProvider);
  }

  /**
   * Lets callers that already hold the three values build a scheduler without going through any
   * provider.
   */
  public static PODUpdateScheduleInteractor newInstance(WorkManager workManager,
      DeliveryStatusRepository deliveryStatusRepository, PODUpdateInteractor interactor) {
    return new PODUpdateScheduleInteractor(workManager, deliveryStatusRepository, interactor);
  }
}
