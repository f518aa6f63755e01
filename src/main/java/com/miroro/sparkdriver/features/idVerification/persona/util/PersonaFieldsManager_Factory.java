/*
 * Supplies PersonaFieldsManager objects with no dependencies: create() returns one shared factory,
 * while get() and newInstance() build a new manager on every call.
 */
package com.miroro.sparkdriver.features.idVerification.persona.util;

import dagger.internal.Factory;

public final class PersonaFieldsManager_Factory implements Factory {
  @Override
  public PersonaFieldsManager get() {
    return newInstance();
  }

  public static PersonaFieldsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonaFieldsManager newInstance() {
    return new PersonaFieldsManager();
  }

  /**
   * The JVM creates INSTANCE only when create() first loads this holder.
   */
  public static final class InstanceHolder {
    private static final PersonaFieldsManager_Factory INSTANCE = new PersonaFieldsManager_Factory();

    private InstanceHolder() {}
  }
}
