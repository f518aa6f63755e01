/*
 * Sets a CredentialsSignatureActivity's presenter field to the given presenter; no other state is
 * touched.
 */
package com.miroro.sparkdriver.features.training;

public final class CredentialsSignatureActivity_MembersInjector {
  public static void injectPresenter(CredentialsSignatureActivity instance, com.miroro.sparkdriver.features.training.CredentialsSignaturePresenter presenter) {
    instance.presenter = presenter;
  }
}
