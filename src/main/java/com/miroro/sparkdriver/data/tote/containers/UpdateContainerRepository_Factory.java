/*
 * Dagger factory for UpdateContainerRepository. create stores one provider of the local data
 * source, and each get() resolves it and passes it to newInstance. Each call therefore constructs
 * a new repository around whatever data source the provider returns.
 */
package com.miroro.sparkdriver.data.tote.containers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes UpdateContainerRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateContainerRepository_Factory implements Factory<UpdateContainerRepository> {
  private final Provider updateContainerLocalDataSourceProvider;

  public UpdateContainerRepository_Factory(Provider updateContainerLocalDataSourceProvider) {
    this.updateContainerLocalDataSourceProvider = updateContainerLocalDataSourceProvider;
  }

  @Override
  public UpdateContainerRepository get() {
    // Unchecked cast from the raw provider: a value of another type throws ClassCastException on
    // this line.
    return newInstance((UpdateContainerLocalDataSource) updateContainerLocalDataSourceProvider.get());
  }

  public static UpdateContainerRepository_Factory create(Provider updateContainerLocalDataSourceProvider) {
    return new UpdateContainerRepository_Factory(updateContainerLocalDataSourceProvider);
  }

  public static UpdateContainerRepository newInstance(UpdateContainerLocalDataSource updateContainerLocalDataSource) {
    return new UpdateContainerRepository(updateContainerLocalDataSource);
  }
}
