/*
 * Wraps one provider of the db package's ToteSqlDataSource. Nothing is read from it until get(),
 * which then builds a new ToteLocalData around whatever source it returns.
 */
package com.miroro.sparkdriver.data.tote;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ToteLocalData from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ToteLocalData_Factory implements Factory<ToteLocalData> {
  private final Provider toteSqlDataSourceProvider;

  public ToteLocalData_Factory(Provider toteSqlDataSourceProvider) {
    this.toteSqlDataSourceProvider = toteSqlDataSourceProvider;
  }

  @Override
  public ToteLocalData get() {
    return newInstance((com.miroro.sparkdriver.db.ToteSqlDataSource) toteSqlDataSourceProvider.get());
  }

  public static ToteLocalData_Factory create(Provider toteSqlDataSourceProvider) {
    return new ToteLocalData_Factory(toteSqlDataSourceProvider);
  }

  // Takes the source directly, for callers that already hold one. It does the same construction
  // that get() ends in.
  public static ToteLocalData newInstance(com.miroro.sparkdriver.db.ToteSqlDataSource toteSqlDataSource) {
    return new ToteLocalData(toteSqlDataSource);
  }
}
