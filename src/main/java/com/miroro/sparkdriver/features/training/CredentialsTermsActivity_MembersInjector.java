/*
 * Sets a CredentialsTermsActivity's presenter field to the given presenter; no other state is
 * touched.
 */
package com.miroro.sparkdriver.features.training;

public final class CredentialsTermsActivity_MembersInjector {
  public static void injectPresenter(CredentialsTermsActivity instance, com.miroro.sparkdriver.features.training.CredentialsTermsPresenter presenter) {
    instance.presenter = presenter;
  }
}
