/*
 * Hands the dependency graph the SharedPreferences made by
 * ApplicationModule.provideDeviceLocationSharedPreferences. The factory keeps the module it was
 * given at construction. get() goes through the static provideDeviceLocationSharedPreferences,
 * which calls the module method and rejects a null result. No instance is stored here, so whether
 * repeated get() calls return the same object rests on the module method alone.
 */
package com.miroro.sparkdriver.di;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.scanner.analytics.OkHttpSender;
import com.miroro.sparkdriver.db.SQLiteDatabaseWrapper;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.features.version.OnVersionError;
import com.miroro.sparkdriver.security.KeyStoreKeyGenerator;
import com.miroro.sparkdriver.ui.SparkDriverApplication;
import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.FileUtils;
import com.lanletra.anivia.EventTracker;
import com.lanletra.anivia.AniviaConfig;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ApplicationModule.provideDeviceLocationSharedPreferences's SharedPreferences (Dagger's module-factory shape).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApplicationModule_ProvideDeviceLocationSharedPreferencesFactory implements Factory<SharedPreferences> {
  // Set once in the constructor and used by every get(). It is not checked for null, so a null
  // module fails on the first get().
  private final ApplicationModule module;


  public ApplicationModule_ProvideDeviceLocationSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  // Calls the module again on every invocation rather than returning a stored value.
  @Override
  public SharedPreferences get() {
    return provideDeviceLocationSharedPreferences(module);
  }

  // Static equivalent of the constructor, for wiring code that builds factories through create().
  public static ApplicationModule_ProvideDeviceLocationSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDeviceLocationSharedPreferencesFactory(module);
  }

  // Works without a factory instance. checkNotNullFromProvides throws NullPointerException when
  // the module returns null, and otherwise passes the value through unchanged.
  public static SharedPreferences provideDeviceLocationSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLocationSharedPreferences());
  }
}
