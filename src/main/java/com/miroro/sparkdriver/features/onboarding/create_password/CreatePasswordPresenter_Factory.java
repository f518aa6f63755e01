/*
 * Builds a new CreatePasswordPresenter on each call from its interactor and a ValidationUtils,
 * passed unchanged to the constructor; nothing is cached.
 */
package com.miroro.sparkdriver.features.onboarding.create_password;

public final class CreatePasswordPresenter_Factory {
  private CreatePasswordPresenter_Factory() {
  }

  public static CreatePasswordPresenter newInstance(com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordInteractor interactor, com.miroro.sparkdriver.util.ValidationUtils idationUtils) {
    return new CreatePasswordPresenter(interactor, idationUtils);
  }
}
