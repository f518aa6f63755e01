/*
 * Supplies AppNotificationManager instances to Dagger from twelve providers, one per constructor
 * argument. The constructor, or the static create, only stores the providers; get then asks each
 * provider for a value and passes all twelve to newInstance, which calls AppNotificationManager's
 * constructor. newInstance can also be called directly with ready objects, skipping the providers.
 * The argument order is the same in the fields, constructor, create, get and newInstance, and must
 * stay in step with AppNotificationManager's constructor, which takes exactly these twelve
 * arguments in this order.
 */
package com.miroro.sparkdriver.features.notification;

/**
 * Implementing Dagger's Factory makes this a Provider of AppNotificationManager, so it can be
 * handed to anything that asks for one.
 */
public final class AppNotificationManager_Factory implements dagger.internal.Factory<AppNotificationManager> {
  /**
   * Holds providers rather than values, so each get call fetches its dependencies afresh; whether
   * the same object comes back each time is up to each provider.
   */
  private final javax.inject.Provider<android.content.Context> contextProvider;
  private final javax.inject.Provider<android.app.NotificationManager> notificationManagerProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.features.notification.NotificationSoundManager> notificationSoundManagerProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.analytics.NotificationAnalyticsManager> notificationAnalyticsManagerProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository> notificationsRepositoryProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.wrapper.BuildWrapper> buildWrapperProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.wrapper.AppNotificationWrapper> appNotificationWrapperProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.util.BitmapUtils> bitmapUtilsProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider> featureFlagProviderProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.util.LocationUtils> locationUtilsProvider;
  /**
   * Each of the twelve fields pairs with one constructor argument of AppNotificationManager;
   * adding an argument there means adding a field, a parameter in both this constructor and
   * create, and one more provider call in get.
   */
  private final javax.inject.Provider<com.miroro.sparkdriver.util.DeviceUtil> deviceUtilProvider;

  /**
   * Stores the twelve providers without calling any of them, so no dependency is created until get
   * runs.
   */
  public AppNotificationManager_Factory(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<android.app.NotificationManager> notificationManagerProvider, javax.inject.Provider<com.miroro.sparkdriver.features.notification.NotificationSoundManager> notificationSoundManagerProvider, javax.inject.Provider<com.miroro.sparkdriver.analytics.NotificationAnalyticsManager> notificationAnalyticsManagerProvider, javax.inject.Provider<com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository> notificationsRepositoryProvider, javax.inject.Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider, javax.inject.Provider<com.miroro.sparkdriver.wrapper.BuildWrapper> buildWrapperProvider, javax.inject.Provider<com.miroro.sparkdriver.wrapper.AppNotificationWrapper> appNotificationWrapperProvider, javax.inject.Provider<com.miroro.sparkdriver.util.BitmapUtils> bitmapUtilsProvider, javax.inject.Provider<com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider> featureFlagProviderProvider, javax.inject.Provider<com.miroro.sparkdriver.util.LocationUtils> locationUtilsProvider, javax.inject.Provider<com.miroro.sparkdriver.util.DeviceUtil> deviceUtilProvider) {
    // The providers are not checked here, so a null one fails only when get calls it.
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationSoundManagerProvider = notificationSoundManagerProvider;
    this.notificationAnalyticsManagerProvider = notificationAnalyticsManagerProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.buildWrapperProvider = buildWrapperProvider;
    this.appNotificationWrapperProvider = appNotificationWrapperProvider;
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.featureFlagProviderProvider = featureFlagProviderProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  /**
   * Builds a new AppNotificationManager on every call; nothing in this class caches the result.
   */
  @Override
  public AppNotificationManager get() {
    // Java evaluates these calls left to right in constructor order, so a provider that throws
    // stops the build before any later provider is asked.
    return newInstance(contextProvider.get(), notificationManagerProvider.get(), notificationSoundManagerProvider.get(), notificationAnalyticsManagerProvider.get(), notificationsRepositoryProvider.get(), schedulersProvider.get(), buildWrapperProvider.get(), appNotificationWrapperProvider.get(), bitmapUtilsProvider.get(), featureFlagProviderProvider.get(), locationUtilsProvider.get(), deviceUtilProvider.get());
  }

  /**
   * Does the same as calling the constructor, which it simply wraps.
   */
  public static AppNotificationManager_Factory create(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<android.app.NotificationManager> notificationManagerProvider, javax.inject.Provider<com.miroro.sparkdriver.features.notification.NotificationSoundManager> notificationSoundManagerProvider, javax.inject.Provider<com.miroro.sparkdriver.analytics.NotificationAnalyticsManager> notificationAnalyticsManagerProvider, javax.inject.Provider<com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository> notificationsRepositoryProvider, javax.inject.Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider, javax.inject.Provider<com.miroro.sparkdriver.wrapper.BuildWrapper> buildWrapperProvider, javax.inject.Provider<com.miroro.sparkdriver.wrapper.AppNotificationWrapper> appNotificationWrapperProvider, javax.inject.Provider<com.miroro.sparkdriver.util.BitmapUtils> bitmapUtilsProvider, javax.inject.Provider<com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider> featureFlagProviderProvider, javax.inject.Provider<com.miroro.sparkdriver.util.LocationUtils> locationUtilsProvider, javax.inject.Provider<com.miroro.sparkdriver.util.DeviceUtil> deviceUtilProvider) {
    return new AppNotificationManager_Factory(contextProvider, notificationManagerProvider, notificationSoundManagerProvider, notificationAnalyticsManagerProvider, notificationsRepositoryProvider, schedulersProvider, buildWrapperProvider, appNotificationWrapperProvider, bitmapUtilsProvider, featureFlagProviderProvider, locationUtilsProvider, deviceUtilProvider);
  }

  /**
   * Takes ready objects instead of providers, so a manager can be built without going through the
   * providers at all.
   */
  public static AppNotificationManager newInstance(android.content.Context context, android.app.NotificationManager notificationManager, com.miroro.sparkdriver.features.notification.NotificationSoundManager notificationSoundManager, com.miroro.sparkdriver.analytics.NotificationAnalyticsManager notificationAnalyticsManager, com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository notificationsRepository, com.miroro.sparkdriver.util.Schedulers schedulers, com.miroro.sparkdriver.wrapper.BuildWrapper buildWrapper, com.miroro.sparkdriver.wrapper.AppNotificationWrapper appNotificationWrapper, com.miroro.sparkdriver.util.BitmapUtils bitmapUtils, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.util.LocationUtils locationUtils, com.miroro.sparkdriver.util.DeviceUtil deviceUtil) {
    // Forwards all twelve arguments unchanged and in order to AppNotificationManager's
    // constructor.
    return new AppNotificationManager(context, notificationManager, notificationSoundManager, notificationAnalyticsManager, notificationsRepository, schedulers, buildWrapper, appNotificationWrapper, bitmapUtils, featureFlagProvider, locationUtils, deviceUtil);
  }
}
