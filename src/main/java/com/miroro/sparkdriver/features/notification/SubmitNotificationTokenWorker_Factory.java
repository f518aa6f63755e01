/*
 * Builds SubmitNotificationTokenWorker objects by combining the Context and WorkerParameters given
 * on each call with a PushNotificationInteractor taken from an injected provider.
 */
package com.miroro.sparkdriver.features.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SubmitNotificationTokenWorker_Factory {
  private final Provider<PushNotificationInteractor> interactorProvider;

  public SubmitNotificationTokenWorker_Factory(
      Provider<PushNotificationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static SubmitNotificationTokenWorker_Factory create(
      Provider<PushNotificationInteractor> interactorProvider) {
    return new SubmitNotificationTokenWorker_Factory(interactorProvider);
  }

  public static SubmitNotificationTokenWorker newInstance(Context context,
      WorkerParameters params, PushNotificationInteractor interactor) {
    return new SubmitNotificationTokenWorker(context, params, interactor);
  }

  /**
   * Calls interactorProvider.get on every invocation, so each worker gets whatever that binding
   * yields at that moment. Use newInstance instead when an interactor is already at hand.
   */
  public SubmitNotificationTokenWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, interactorProvider.get());
  }
}
