/*
 * Fills four fields of a PushNotificationReceiverService instance from Dagger providers instead of
 * passing them through a constructor. The constructor or create captures the providers once. Each
 * injectMembers call then takes one value from every provider and hands it to a static setter that
 * writes the matching field. Because the setters assign the fields directly, those fields cannot
 * be private in PushNotificationReceiverService.
 */
package com.miroro.sparkdriver.features.notification;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.util.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationReceiverService_MembersInjector implements MembersInjector<PushNotificationReceiverService> {
  private final Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider;

  private final Provider<PushNotificationInteractor> interactorProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public PushNotificationReceiverService_MembersInjector(
      Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider,
      Provider<PushNotificationInteractor> interactorProvider, Provider<WorkManager> workManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    this.notificationAnalyticsManagerProvider = notificationAnalyticsManagerProvider;
    this.interactorProvider = interactorProvider;
    this.workManagerProvider = workManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PushNotificationReceiverService> create(
      Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider,
      Provider<PushNotificationInteractor> interactorProvider, Provider<WorkManager> workManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    return new PushNotificationReceiverService_MembersInjector(notificationAnalyticsManagerProvider, interactorProvider, workManagerProvider, schedulersProvider);
  }

  /**
   * The providers are queried in the order analytics manager, interactor, work manager,
   * schedulers. If one of them throws, the fields before it are already set and the ones after it
   * stay untouched.
   */
  @Override
  public void injectMembers(PushNotificationReceiverService instance) {
    injectNotificationAnalyticsManager(instance, notificationAnalyticsManagerProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * The four static setters write their field with no null check, so a null argument leaves that
   * field null. They can also be called on their own to set one field without touching the others.
   */
  public static void injectInteractor(PushNotificationReceiverService instance,
      PushNotificationInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectNotificationAnalyticsManager(PushNotificationReceiverService instance,
      NotificationAnalyticsManager notificationAnalyticsManager) {
    instance.notificationAnalyticsManager = notificationAnalyticsManager;
  }

  public static void injectSchedulers(PushNotificationReceiverService instance,
      Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectWorkManager(PushNotificationReceiverService instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }
}
