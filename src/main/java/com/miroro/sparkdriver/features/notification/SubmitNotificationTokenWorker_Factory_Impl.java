/*
 * Exposes SubmitNotificationTokenWorker_Factory through the SubmitNotificationTokenWorker.Factory
 * interface. create(context, params) forwards to the delegate's get, which adds the interactor
 * from its provider before building the worker.
 */
package com.miroro.sparkdriver.features.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitNotificationTokenWorker_Factory_Impl implements SubmitNotificationTokenWorker.Factory {
  private final SubmitNotificationTokenWorker_Factory delegateFactory;

  public SubmitNotificationTokenWorker_Factory_Impl(
      SubmitNotificationTokenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubmitNotificationTokenWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  /**
   * Both static builders wrap one new adapter in InstanceFactory, so the returned object always
   * hands back that same adapter. They differ only in the declared type: Dagger's Factory in one
   * case and javax.inject Provider in the other.
   */
  public static Factory<SubmitNotificationTokenWorker.Factory> createFactoryProvider(
      SubmitNotificationTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SubmitNotificationTokenWorker_Factory_Impl(delegateFactory));
  }

  public static Provider<SubmitNotificationTokenWorker.Factory> create(
      SubmitNotificationTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SubmitNotificationTokenWorker_Factory_Impl(delegateFactory));
  }
}
