/*
 * Writes the given presenter straight into the fragment's presenter field, replacing whatever it
 * held.
 */
package com.miroro.sparkdriver.features.cspd.pod;

public final class ProofOfDeliveryFragment_MembersInjector {
  public static void injectPresenter(ProofOfDeliveryFragment instance, com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }
}
