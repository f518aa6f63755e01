/*
 * Joins the local tote store and the remote tote calls into a ToteRepository. Both are types of
 * this package, so they need no qualified names. Each get() asks the local provider, then the
 * remote one, for an object and builds a new repository.
 */
package com.miroro.sparkdriver.data.tote;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ToteRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ToteRepository_Factory implements Factory<ToteRepository> {
  private final Provider toteLocalDataProvider;
  private final Provider remoteToteDataProvider;

  public ToteRepository_Factory(Provider toteLocalDataProvider, Provider remoteToteDataProvider) {
    this.toteLocalDataProvider = toteLocalDataProvider;
    this.remoteToteDataProvider = remoteToteDataProvider;
  }

  @Override
  public ToteRepository get() {
    // The raw providers are cast here, so a provider of the wrong type fails only when a
    // repository is requested.
    return newInstance((ToteLocalData) toteLocalDataProvider.get(), (RemoteToteData) remoteToteDataProvider.get());
  }

  public static ToteRepository_Factory create(Provider toteLocalDataProvider, Provider remoteToteDataProvider) {
    return new ToteRepository_Factory(toteLocalDataProvider, remoteToteDataProvider);
  }

  public static ToteRepository newInstance(ToteLocalData toteLocalData, RemoteToteData remoteToteData) {
    return new ToteRepository(toteLocalData, remoteToteData);
  }
}
