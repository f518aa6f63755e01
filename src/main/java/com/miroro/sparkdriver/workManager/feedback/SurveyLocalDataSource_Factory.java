/*
 * Supplies SurveyLocalDataSource through Dagger's Factory interface from typed providers of
 * SharedPreferences and Gson.
 */
package com.miroro.sparkdriver.workManager.feedback;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyLocalDataSource_Factory implements Factory<SurveyLocalDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public SurveyLocalDataSource_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SurveyLocalDataSource get() {
    // Both providers are asked again on every get(). The new store writes surveys into whatever
    // SharedPreferences instance the first provider returns.
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static SurveyLocalDataSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new SurveyLocalDataSource_Factory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Parameter order follows the constructor: preferences first, then Gson.
   */
  public static SurveyLocalDataSource newInstance(SharedPreferences sharedPreferences, Gson gson) {
    return new SurveyLocalDataSource(sharedPreferences, gson);
  }
}
