/*
 * Adapts ReceiveNotificationWorker_Factory to the ReceiveNotificationWorker.Factory interface.
 * Callers that hold only the interface can build a worker from a Context and WorkerParameters, and
 * the delegate supplies everything else.
 */
package com.miroro.sparkdriver.features.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveNotificationWorker_Factory_Impl implements ReceiveNotificationWorker.Factory {
  private final ReceiveNotificationWorker_Factory delegateFactory;

  public ReceiveNotificationWorker_Factory_Impl(ReceiveNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReceiveNotificationWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  /**
   * Both static builders wrap one new adapter in InstanceFactory, so every get on the result
   * returns that same adapter. They differ only in the declared return type.
   */
  public static Factory<ReceiveNotificationWorker.Factory> createFactoryProvider(ReceiveNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ReceiveNotificationWorker_Factory_Impl(delegateFactory));
  }

  public static Provider<ReceiveNotificationWorker.Factory> create(ReceiveNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ReceiveNotificationWorker_Factory_Impl(delegateFactory));
  }
}
