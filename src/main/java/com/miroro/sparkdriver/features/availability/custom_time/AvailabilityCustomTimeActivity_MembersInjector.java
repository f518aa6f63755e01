/*
 * Sets the dependencies of an AvailabilityCustomTimeActivity after the activity has been created.
 * injectMembers first sets the logger and UI analytics manager through
 * BaseActivity_MembersInjector, then assigns the presenter through this class's static
 * injectPresenter. Each call asks every provider for one value, in that fixed order. create only
 * builds the injector, and injectPresenter can also set the presenter on its own.
 */
package com.miroro.sparkdriver.features.availability.custom_time;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailabilityCustomTimeActivity_MembersInjector implements MembersInjector<AvailabilityCustomTimeActivity> {
   private final Provider<LoggerContract> loggerProvider;
   private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
   private final Provider<AvailabilityCustomTimePresenter> presenterProvider;

   public AvailabilityCustomTimeActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<AvailabilityCustomTimePresenter> presenterProvider) {
      this.loggerProvider = loggerProvider;
      this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(AvailabilityCustomTimeActivity instance) {
      // The inherited base-activity fields are written first, so the activity already holds its
      // logger and analytics manager by the time the presenter is assigned.
      BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
      injectPresenter(instance, presenterProvider.get());
   }

   /**
    * Only stores the three providers; none of them is called until injectMembers runs.
    */
   public static MembersInjector<AvailabilityCustomTimeActivity> create(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager,
      Provider<AvailabilityCustomTimePresenter> presenter) {
      return new AvailabilityCustomTimeActivity_MembersInjector(logger, uiAnalyticsManager, presenter);
   }

   /**
    * Writes the activity's presenter field directly, which works only because the field is not
    * private and this class shares its package. There is no null check, so a null presenter is
    * stored as is.
    */
   public static void injectPresenter(AvailabilityCustomTimeActivity instance, AvailabilityCustomTimePresenter presenter) {
      instance.presenter = presenter;
   }
}
