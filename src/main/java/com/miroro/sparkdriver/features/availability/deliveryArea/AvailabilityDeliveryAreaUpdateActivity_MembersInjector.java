/*
 * Sets four dependencies on an AvailabilityDeliveryAreaUpdateActivity. injectMembers first hands
 * the logger and UI analytics manager to BaseActivity_MembersInjector, then sets the presenter and
 * BitmapUtils through this class's own static injectors. Each injectMembers call invokes get once
 * on every provider, so whether the activity gets shared or fresh objects depends on each
 * provider's scoping. The static injectors can also be called on their own to set a single field.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.BitmapUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailabilityDeliveryAreaUpdateActivity_MembersInjector implements MembersInjector<AvailabilityDeliveryAreaUpdateActivity> {
   private final Provider<LoggerContract> loggerProvider;
   private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
   private final Provider<AvailabilityDeliveryAreaUpdatePresenter> presenterProvider;
   /**
    * The one dependency this activity takes beyond the base fields and its presenter.
    */
   private final Provider<BitmapUtils> bitmapUtilsProvider;

   public AvailabilityDeliveryAreaUpdateActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<AvailabilityDeliveryAreaUpdatePresenter> presenterProvider,
      Provider<BitmapUtils> bitmapUtilsProvider) {
      this.loggerProvider = loggerProvider;
      this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
      this.presenterProvider = presenterProvider;
      this.bitmapUtilsProvider = bitmapUtilsProvider;
   }

   @Override
   public void injectMembers(AvailabilityDeliveryAreaUpdateActivity instance) {
      // Write order is the base logger, the analytics manager, the presenter, then bitmapUtils, so
      // the activity-specific fields are set only after the inherited ones.
      BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
      injectPresenter(instance, presenterProvider.get());
      injectBitmapUtils(instance, bitmapUtilsProvider.get());
   }

   /**
    * Wraps the four providers without resolving any of them; resolution waits for injectMembers.
    */
   public static MembersInjector<AvailabilityDeliveryAreaUpdateActivity> create(Provider<LoggerContract> logger,
      Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<AvailabilityDeliveryAreaUpdatePresenter> presenter, Provider<BitmapUtils> bitmapUtils) {
      return new AvailabilityDeliveryAreaUpdateActivity_MembersInjector(logger, uiAnalyticsManager, presenter, bitmapUtils);
   }

   /**
    * Like injectPresenter below, this assigns a field that is visible within the package directly,
    * with no null check, and it runs without touching any other field.
    */
   public static void injectBitmapUtils(AvailabilityDeliveryAreaUpdateActivity instance, BitmapUtils bitmapUtils) {
      instance.bitmapUtils = bitmapUtils;
   }

   public static void injectPresenter(AvailabilityDeliveryAreaUpdateActivity instance,
      AvailabilityDeliveryAreaUpdatePresenter presenter) {
      instance.presenter = presenter;
   }
}
