/*
 * Combines the two stores of proof-of-delivery state: the ProofOfDeliveryDB of the room package,
 * and the SharedPreferences wrapper that keeps wrong passcode counts per activity. Both providers
 * are only stored at construction. Each get() asks each of them for one object and builds a new
 * ProofOfDeliveryRepository from them.
 */
package com.miroro.sparkdriver.data.proofofdelivery;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ProofOfDeliveryRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProofOfDeliveryRepository_Factory implements Factory<ProofOfDeliveryRepository> {
  private final Provider proofOfDeliveryDBProvider;
  private final Provider proofOfDeliverySPProvider;

  public ProofOfDeliveryRepository_Factory(Provider proofOfDeliveryDBProvider, Provider proofOfDeliverySPProvider) {
    this.proofOfDeliveryDBProvider = proofOfDeliveryDBProvider;
    this.proofOfDeliverySPProvider = proofOfDeliverySPProvider;
  }

  @Override
  public ProofOfDeliveryRepository get() {
    // The database provider is called before the preferences one. With raw providers, a wrong type
    // shows up here as a ClassCastException.
    return newInstance((com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB) proofOfDeliveryDBProvider.get(), (com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences) proofOfDeliverySPProvider.get());
  }

  public static ProofOfDeliveryRepository_Factory create(Provider proofOfDeliveryDBProvider, Provider proofOfDeliverySPProvider) {
    return new ProofOfDeliveryRepository_Factory(proofOfDeliveryDBProvider, proofOfDeliverySPProvider);
  }

  // Builds straight from objects in hand and skips the providers.
  public static ProofOfDeliveryRepository newInstance(com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB proofOfDeliveryDB, com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences proofOfDeliverySP) {
    return new ProofOfDeliveryRepository(proofOfDeliveryDB, proofOfDeliverySP);
  }
}
