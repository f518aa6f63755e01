/*
 * Builds a new ProofOfDeliveryDB on each get() from a DAO and a mapper taken from the two
 * providers it holds. create and the constructor do the same thing, and newInstance builds one
 * directly when both objects are already at hand.
 */
package com.miroro.sparkdriver.room.proofofdelivery;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ProofOfDeliveryDB from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProofOfDeliveryDB_Factory implements Factory<ProofOfDeliveryDB> {
  // Raw providers: their element types are checked only by the casts in get().
  private final Provider proofOfDeliveryDaoProvider;
  private final Provider proofOfDeliveryMapperProvider;

  public ProofOfDeliveryDB_Factory(Provider proofOfDeliveryDaoProvider, Provider proofOfDeliveryMapperProvider) {
    this.proofOfDeliveryDaoProvider = proofOfDeliveryDaoProvider;
    this.proofOfDeliveryMapperProvider = proofOfDeliveryMapperProvider;
  }

  @Override
  public ProofOfDeliveryDB get() {
    // A provider of the wrong type fails here with ClassCastException, not when the factory is
    // made.
    return newInstance((ProofOfDeliveryDao) proofOfDeliveryDaoProvider.get(), (ProofOfDeliveryMapper) proofOfDeliveryMapperProvider.get());
  }

  public static ProofOfDeliveryDB_Factory create(Provider proofOfDeliveryDaoProvider, Provider proofOfDeliveryMapperProvider) {
    return new ProofOfDeliveryDB_Factory(proofOfDeliveryDaoProvider, proofOfDeliveryMapperProvider);
  }

  public static ProofOfDeliveryDB newInstance(ProofOfDeliveryDao proofOfDeliveryDao, ProofOfDeliveryMapper proofOfDeliveryMapper) {
    return new ProofOfDeliveryDB(proofOfDeliveryDao, proofOfDeliveryMapper);
  }
}
