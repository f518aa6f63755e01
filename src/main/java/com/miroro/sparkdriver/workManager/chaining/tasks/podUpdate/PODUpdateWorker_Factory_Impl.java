/*
 * Adapts PODUpdateWorker_Factory to the PODUpdateWorker.Factory interface. create forwards the
 * Context and WorkerParameters supplied at run time to the delegate's get. The static methods wrap
 * one adapter in Dagger's InstanceFactory so it can be handed out as a provider.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PODUpdateWorker_Factory_Impl implements PODUpdateWorker.Factory {
  private final PODUpdateWorker_Factory delegateFactory;

  public PODUpdateWorker_Factory_Impl(PODUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PODUpdateWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<PODUpdateWorker.Factory> create(PODUpdateWorker_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new PODUpdateWorker_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as the static create, but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<PODUpdateWorker.Factory> createFactoryProvider(
      PODUpdateWorker_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new PODUpdateWorker_Factory_Impl(delegateFactory));
  }
}
