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
import com.miroro.sparkdriver.security.ObscuredPreferencesBuilder;
import com.miroro.sparkdriver.ui.SparkDriverApplication;
import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.FileUtils;
import com.lanletra.anivia.EventTracker;
import com.lanletra.anivia.AniviaConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApplicationModule {

    /**
     * Held for the module's lifetime; it serves as the Context for several providers, as the
     * OnVersionError and as the owner of every preference file opened here.
     */
    private final SparkDriverApplication app;

    public ApplicationModule(SparkDriverApplication app) {
        this.app = app;
    }

    public Application provideApplication() {
        return app;
    }

    /**
     * Returns the application context, which lives as long as the process, so injected services do
     * not pin a shorter-lived context.
     */
    public Context provideContext() {
        return app.getApplicationContext();
    }

    public Resources provideResources(Context context) {
        return context.getResources();
    }

    public LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Uses the application context held in app, not an injected Context parameter.
     */
    public FusedLocationProviderClient providerFusedLocationProviderClient() {
        return LocationServices.getFusedLocationProviderClient(app.getApplicationContext());
    }

    public ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    /**
     * getSystemService may return null; ApplicationModule_ProvideAlarmManagerFactory turns a null
     * result into an exception rather than handing it on.
     */
    public AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public SplitInstallManager provideSplitInstallManager(Context context) {
        return SplitInstallManagerFactory.create(context);
    }

    /**
     * Fields are assigned directly on the builder, which is then passed to the AniviaConfig
     * constructor, so each call produces a new config object with the same three values.
     */
    public AniviaConfig provideAniviaConfig() {
        AniviaConfig.Builder builder = new AniviaConfig.Builder();
        builder.tape = 1;
        builder.env = "promise";
        builder.secretProfile = "aniviadb-spark";
        return new AniviaConfig(builder);
    }

    /**
     * newBuilder starts from the given client's settings and shares its connection pool and
     * dispatcher, so only the three timeouts differ from the client passed in.
     */
    public OkHttpClient provideAniviaHttpClient(OkHttpClient okHttpClient) {
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        // 30-second timeouts for the analytics client
        builder.connectTimeout(30L, unit);
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);
        return builder.build();
    }

    /**
     * The HTTP client is wrapped in an OkHttpSender, which the EventTracker receives alongside the
     * Context and the config.
     */
    public EventTracker provideAniviaTracker(Context context,
                                       OkHttpClient aniviaHttpClient,
                                       AniviaConfig aniviaConfig) {
        OkHttpSender aniviaJsonSender = new OkHttpSender(aniviaHttpClient);
        return new EventTracker(context, aniviaJsonSender, aniviaConfig);
    }

    /**
     * Each obscured provider differs only in the file name passed to
     * createObscuredSharedPreferences; the key argument becomes the secret for that file.
     */
    public SharedPreferences provideAppSettingsSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.sharedprefs.AppSettings");
    }

    public SharedPreferences provideAppStatusSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.APP_STATUS_REPOSITORY");
    }

    /**
     * Formats the app_version_label resource with three fixed strings and one integer; the
     * resulting text depends on that resource's format string.
     */
    public String provideAppVersion(Resources resources) {
        return resources.getString(R.string.app_version_label,
                "4.17.2", "caProd", "release", 2130138);
    }

    /**
     * Looks the service up on the application object directly instead of through an injected
     * Context.
     */
    public AudioManager provideAudioManager() {
        return (AudioManager) this.app.getSystemService(Context.AUDIO_SERVICE);
    }

    public SharedPreferences provideAvailabilitySharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.AVAILABILITY_REPOSITORY");
    }

    public SharedPreferences provideCallCustomerSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "ARRIVED_AT_CUSTOMER_LOCATION_TIME_PREFS");
    }

    public SharedPreferences provideChainPickupStatePreferences(String key) {
        return createObscuredSharedPreferences(key, "PickupCheckStateSharedPrefs");
    }

    public SharedPreferences provideChainTripStatePreferences(String key) {
        return createObscuredSharedPreferences(key, "CHAIN_TRIP_STATE_SHARED_PREFERENCES");
    }

    public SharedPreferences provideColdChainSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.sharedprefs.COLD_CHAIN_REPOSITORY", Context.MODE_PRIVATE);
    }

    public SharedPreferences provideConfigVersionSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.CONFIG_VERSION_REPOSITORY");
    }

    public SharedPreferences provideDeviceLocationSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.DEVICE_LOCATION", Context.MODE_PRIVATE);
    }

    public SharedPreferences provideDeviceSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.DEVICE");
    }

    public SharedPreferences provideDriverSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.spade.DRIVER");
    }

    public SharedPreferences provideDropOffChecklistSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "ReturnChecklistState.DELIVERY_CHECKLIST_STATUS_REPOSITORY");
    }

    public SharedPreferences provideFeedbackSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.FEEDBACK", Context.MODE_PRIVATE);
    }

    /**
     * Returns a fixed query string; provideIdTypeQuery likewise returns a constant.
     */
    public String provideFeatureFlagQuery() {
        return "ca.android.featureflag";
    }

    public SharedPreferences provideFeatureFlagSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.sharedprefs.featureflag", Context.MODE_PRIVATE);
    }

    public FirebaseMessaging provideFirebaseMessaging() {
        return FirebaseMessaging.getInstance();
    }

    public SharedPreferences provideFraudDetectionSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.sharedprefs.frauddetection");
    }

    public SharedPreferences provideIdScanStatusSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "IdScanStatus.ID_SCAN_STATUS_REPOSITORY");
    }

    public String provideIdTypeQuery() {
        return "ca.android.customer.verificationids";
    }

    /**
     * Asks KeyStoreKeyGenerator, built from the application, its package name and fileUtils, for a
     * key through loadOrGenerateKeys. If that throws any Exception, the error is logged through
     * crashReportWrapper and the R.string.pk resource is returned instead. The generator's failure
     * therefore does not propagate, and callers building obscured preferences still receive a
     * string.
     */
    public String provideKey(Resources resources, CrashReportWrapper crashReportWrapper, FileUtils fileUtils) {
        String key;
        try {
            key = KeyStoreKeyGenerator.get(app, app.getPackageName(), fileUtils).loadOrGenerateKeys();
        } catch (Exception e) {
            crashReportWrapper.logException(e);
            key = resources.getString(R.string.pk);
        }
        return key;
    }

    public SharedPreferences provideOnboardingConfigSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.sharedprefs.onboarding.config", Context.MODE_PRIVATE);
    }

    /**
     * Returns the application itself, so SparkDriverApplication must implement OnVersionError and
     * callbacks go to that single instance.
     */
    public OnVersionError provideOnVersionError() {
        return app;
    }

    /**
     * Each call builds a new client with OkHttp's default settings.
     */
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    /**
     * Decodes the placeholder drawable into a new Bitmap on every call, using the application's
     * resources rather than an injected Resources.
     */
    public Bitmap providePickupSpotImage() {
        return BitmapFactory.decodeResource(app.getApplicationContext().getResources(),
                R.drawable.pickup_spot_placeholder);
    }

    public SharedPreferences providePushNotificationTokenSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.push.token.repository");
    }

    public SharedPreferences provideReturnReasonSharedPrefs(String key) {
        return createObscuredSharedPreferences(key, "ReturnReasonSharedPrefs");
    }

    public SharedPreferences provideScreenLoadTimeSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository");
    }

    public SharedPreferences provideSettingsSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.spade.SETTINGS");
    }

    public SharedPreferences provideSingleActivityDropOffStateSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "SingleActivityDropOffStateRepository");
    }

    public SpadeDatabaseHelper provideSpadeDatabaseHelper(Context context, DataBaseAnalyticsManager dataBaseAnalyticsManager, SQLiteDatabaseWrapper sqLiteDatabaseWrapper) {
        return new SpadeDatabaseHelper(context, dataBaseAnalyticsManager, sqLiteDatabaseWrapper);
    }

    public SharedPreferences provideSparkNowSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "BoosterOffer.SPARK_NOW_REPOSITORY");
    }

    public SharedPreferences provideSortationTripSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.swift.SW_SORTATION_TRIP");
    }

    public SharedPreferences provideTaskSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.spade.TASK");
    }

    public SharedPreferences provideTokenRefreshSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.TOKEN_REFRESH_TIME", Context.MODE_PRIVATE);
    }


    public SharedPreferences provideTripCompleteSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.workManager.tripcomplete.TRIP", Context.MODE_PRIVATE);
    }

    public SharedPreferences provideTripSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.sparkdriver.SW_TRIP");
    }

    public SharedPreferences provideUserSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "com.miroro.spade.USER");
    }

    public SharedPreferences providesAmendNotificationSharedPreferences(String key) {
        return app.getSharedPreferences("LocalNotificationSharedPreferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences provideDeliveryStatusSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.DELIVERY_STATUS", Context.MODE_PRIVATE     );
    }

    public SharedPreferences provideDeliveryChecklistSharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "DeliveryChecklistState.DELIVERY_CHECKLIST_STATUS_REPOSITORY");
    }

    public SharedPreferences providesProofOfDeliverySharedPreferences(String key) {
        return createObscuredSharedPreferences(key, "ProofOfDeliverySharedPreferences");
    }

        public SharedPreferences provideUpdateContainerSharedPreferences() {
        return app.getSharedPreferences("com.miroro.sparkdriver.workManager.updatecontainer.CONTAINER", Context.MODE_PRIVATE);
        }

    /**
     * A plain file whose name does not depend on any key, so its contents stay readable whatever
     * provideKey returns.
     */
    public SharedPreferences provideUndyingSharedPreferences() {
        return app.getSharedPreferences("driverIndependentPreferences", Context.MODE_PRIVATE);
    }

    private SharedPreferences createObscuredSharedPreferences(String key, String undyingSharedPrefFilename) {
        return new ObscuredPreferencesBuilder()
                .setApplication(app)
                .obfuscateValue(true)
                .obfuscateKey(true)
                .setSharePrefFileName(undyingSharedPrefFilename)
                .setSecret(key)
                .createSharedPrefs();
    }

}
