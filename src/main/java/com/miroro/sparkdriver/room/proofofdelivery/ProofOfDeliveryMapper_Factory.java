package com.miroro.sparkdriver.room.proofofdelivery;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ProofOfDeliveryMapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProofOfDeliveryMapper_Factory implements Factory<ProofOfDeliveryMapper> {

  public ProofOfDeliveryMapper_Factory() {
  }

  @Override
  public ProofOfDeliveryMapper get() {
    return newInstance();
  }

  public static ProofOfDeliveryMapper_Factory create() {
    return new ProofOfDeliveryMapper_Factory();
  }

  public static ProofOfDeliveryMapper newInstance() {
    return new ProofOfDeliveryMapper();
  }
}
