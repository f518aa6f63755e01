/*
 * Adapts DeliveryStatusWorker_Factory to the DeliveryStatusWorker.Factory interface. create passes
 * the Context and WorkerParameters given at run time to the delegate's get, so each call yields a
 * worker built from both. The static methods each wrap a new adapter in Dagger's InstanceFactory,
 * which returns that single adapter from every get.
 */
package com.miroro.sparkdriver.workManager.deliverystatus;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryStatusWorker_Factory_Impl implements DeliveryStatusWorker.Factory {
  private final DeliveryStatusWorker_Factory delegateFactory;

  public DeliveryStatusWorker_Factory_Impl(DeliveryStatusWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeliveryStatusWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<DeliveryStatusWorker.Factory> create(
      DeliveryStatusWorker_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new DeliveryStatusWorker_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as the static create, typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<DeliveryStatusWorker.Factory> createFactoryProvider(
      DeliveryStatusWorker_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new DeliveryStatusWorker_Factory_Impl(delegateFactory));
  }
}
