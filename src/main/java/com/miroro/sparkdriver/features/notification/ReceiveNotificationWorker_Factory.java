/*
 * Unlike the no-argument get of Dagger's Factory, get here takes a context and worker parameters,
 * so this class does not implement Factory and is called with those two values at hand.
 */
package com.miroro.sparkdriver.features.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * Builds ReceiveNotificationWorker from the Context and WorkerParameters given at creation,
 * plus an interactor taken from the provider.
 */
public final class ReceiveNotificationWorker_Factory {
  private final Provider<PushNotificationInteractor> interactorProvider;

  public ReceiveNotificationWorker_Factory(
      Provider<PushNotificationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static ReceiveNotificationWorker_Factory create(
      Provider<PushNotificationInteractor> interactorProvider) {
    return new ReceiveNotificationWorker_Factory(interactorProvider);
  }

  public static ReceiveNotificationWorker newInstance(Context context,
      WorkerParameters params, PushNotificationInteractor interactor) {
    return new ReceiveNotificationWorker(context, params, interactor);
  }

  /**
   * The interactor provider is asked on every call, while context and params pass straight through
   * to newInstance and on to the worker's constructor in that order.
   */
  public ReceiveNotificationWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, interactorProvider.get());
  }
}
