/*
 * Supplies the wrapper that stores wrong passcode counts under INCORRECT_PIN_ATTEMPTS_ plus the
 * activity id. Each get() builds a new wrapper over whatever SharedPreferences the provider gives,
 * so wrappers built over the same preferences read and write the same counts.
 */
package com.miroro.sparkdriver.data.proofofdelivery.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ProofOfDeliverySharedPreferences from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProofOfDeliverySharedPreferences_Factory implements Factory<ProofOfDeliverySharedPreferences> {
  private final Provider sharedPreferencesProvider;

  public ProofOfDeliverySharedPreferences_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProofOfDeliverySharedPreferences get() {
    // The raw provider is cast here, so a value that is not a SharedPreferences fails only when
    // get() runs.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get());
  }

  public static ProofOfDeliverySharedPreferences_Factory create(Provider sharedPreferencesProvider) {
    return new ProofOfDeliverySharedPreferences_Factory(sharedPreferencesProvider);
  }

  public static ProofOfDeliverySharedPreferences newInstance(android.content.SharedPreferences sharedPreferences) {
    return new ProofOfDeliverySharedPreferences(sharedPreferences);
  }
}
