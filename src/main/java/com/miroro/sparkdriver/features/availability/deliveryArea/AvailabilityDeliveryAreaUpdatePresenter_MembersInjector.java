/*
 * Gives an AvailabilityDeliveryAreaUpdatePresenter the Schedulers and logger used by its
 * LifecyclePresenter base. Both are set through LifecyclePresenter_MembersInjector, and this class
 * sets no fields of its own. Each injectMembers call resolves each provider once and writes the
 * schedulers before the logger.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailabilityDeliveryAreaUpdatePresenter_MembersInjector implements MembersInjector<AvailabilityDeliveryAreaUpdatePresenter> {
   private final Provider<Schedulers> schedulersProvider;
   private final Provider<LoggerContract> loggerProvider;

   public AvailabilityDeliveryAreaUpdatePresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
      this.schedulersProvider = schedulersProvider;
      this.loggerProvider = loggerProvider;
   }

   @Override
   public void injectMembers(AvailabilityDeliveryAreaUpdatePresenter instance) {
      // Both values go to base-class fields, so any presenter-specific setup must not depend on
      // them before this call.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
      LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
   }

   /**
    * Only captures the two providers; nothing is resolved until injectMembers.
    */
   public static MembersInjector<AvailabilityDeliveryAreaUpdatePresenter> create(Provider<Schedulers> schedulers,
      Provider<LoggerContract> logger) {
      return new AvailabilityDeliveryAreaUpdatePresenter_MembersInjector(schedulers, logger);
   }
}
