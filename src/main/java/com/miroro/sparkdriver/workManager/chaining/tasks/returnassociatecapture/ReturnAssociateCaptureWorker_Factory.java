/*
 * Builds ReturnAssociateCaptureWorker objects by combining two values known only at run time, a
 * Context and WorkerParameters, with an interactor and a logger taken from providers. It
 * implements no Factory interface, because its get takes those two run-time values as arguments. A
 * caller must therefore supply the Context and parameters on each call.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.miroro.sparkdriver.util.log.LoggerContract;

import javax.inject.Provider;

public final class ReturnAssociateCaptureWorker_Factory {
  private final Provider<ReturnAssociateCaptureInteractor> interactorProvider;

  private final Provider<LoggerContract> loggerProvider;

  public ReturnAssociateCaptureWorker_Factory(
      Provider<ReturnAssociateCaptureInteractor> interactorProvider,
      Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
  }

  public ReturnAssociateCaptureWorker get(Context context, WorkerParameters params) {
    // Both providers are resolved on every call, so each worker gets whatever interactor and
    // logger those providers return at that moment.
    return newInstance(context, params, interactorProvider.get(), loggerProvider.get());
  }

  public static ReturnAssociateCaptureWorker_Factory create(
      Provider<ReturnAssociateCaptureInteractor> interactorProvider,
      Provider<LoggerContract> loggerProvider) {
    return new ReturnAssociateCaptureWorker_Factory(interactorProvider, loggerProvider);
  }

  public static ReturnAssociateCaptureWorker newInstance(Context appContext,
      WorkerParameters params, ReturnAssociateCaptureInteractor interactor, LoggerContract logger) {
    return new ReturnAssociateCaptureWorker(appContext, params, interactor, logger);
  }
}
