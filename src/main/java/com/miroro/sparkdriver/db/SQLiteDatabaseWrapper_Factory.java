package com.miroro.sparkdriver.db;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SQLiteDatabaseWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SQLiteDatabaseWrapper_Factory implements Factory<SQLiteDatabaseWrapper> {

  public SQLiteDatabaseWrapper_Factory() {
  }

  @Override
  public SQLiteDatabaseWrapper get() {
    return newInstance();
  }

  public static SQLiteDatabaseWrapper_Factory create() {
    return new SQLiteDatabaseWrapper_Factory();
  }

  public static SQLiteDatabaseWrapper newInstance() {
    return new SQLiteDatabaseWrapper();
  }
}
