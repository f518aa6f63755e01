/*
 * Supplies AlarmManager instances to Dagger by resolving a Context from its provider on each get()
 * and passing it to ApplicationModule.provideAlarmManager. The static provideAlarmManager performs
 * the same call without a factory instance and rejects a null manager.
 */
package com.miroro.sparkdriver.di;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAlarmManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAlarmManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(ApplicationModule instance, Context context) {
    AlarmManager alarmManager = instance.provideAlarmManager(context);
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers never receive a null AlarmManager.
    Preconditions.checkNotNullFromProvides(alarmManager);
    return alarmManager;
  }
}
