/*
 * Builds ShoppingTaskDB from two providers, one for the shopping-task DAO and one for the mapper.
 * The providers are stored at construction or by create() and are read only in get(). get()
 * fetches one DAO and one mapper per call, casts them and constructs a new ShoppingTaskDB through
 * newInstance. newInstance accepts the two parts directly when no providers are at hand.
 */
package com.miroro.sparkdriver.room;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ShoppingTaskDB from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShoppingTaskDB_Factory implements Factory<ShoppingTaskDB> {
  private final Provider shoppingTaskDaoProvider;
  private final Provider shoppingTaskMapperProvider;

  public ShoppingTaskDB_Factory(Provider shoppingTaskDaoProvider, Provider shoppingTaskMapperProvider) {
    this.shoppingTaskDaoProvider = shoppingTaskDaoProvider;
    this.shoppingTaskMapperProvider = shoppingTaskMapperProvider;
  }

  @Override
  public ShoppingTaskDB get() {
    return newInstance((ShoppingTaskDao) shoppingTaskDaoProvider.get(), (ShoppingTaskMapper) shoppingTaskMapperProvider.get());
  }

  public static ShoppingTaskDB_Factory create(Provider shoppingTaskDaoProvider, Provider shoppingTaskMapperProvider) {
    return new ShoppingTaskDB_Factory(shoppingTaskDaoProvider, shoppingTaskMapperProvider);
  }

  public static ShoppingTaskDB newInstance(ShoppingTaskDao shoppingTaskDao, ShoppingTaskMapper shoppingTaskMapper) {
    return new ShoppingTaskDB(shoppingTaskDao, shoppingTaskMapper);
  }
}
