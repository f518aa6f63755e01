/*
 * Sets up process-wide services when the app process starts, and gives the rest of the app access
 * to the Dagger graph. Construction stores the object in the companion `instance`. `onCreate` then
 * loads Joda-Time zone data once, builds and injects the graph, and runs the other set-up steps,
 * which depend on the injected fields. Other code reaches the graph through `instance.component`
 * or the two provider methods, and those work only after `onCreate` has built it. Version errors
 * either reopen the splash screen or send an in-process broadcast.
 */
package com.miroro.sparkdriver.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.google.android.play.core.splitcompat.SplitCompatApplication
import com.miroro.sparkdriver.FlipperInitializer
import com.miroro.sparkdriver.FlipperModule
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.comms.di.CommsComponent
import com.miroro.sparkdriver.comms.di.CommsComponentProvider
import com.miroro.sparkdriver.di.ApplicationComponent
import com.miroro.sparkdriver.di.ApplicationModule
import com.miroro.sparkdriver.di.DaggerApplicationComponent
import com.miroro.sparkdriver.di.NetworkModule
import com.miroro.sparkdriver.di.RepositoryModule
import com.miroro.sparkdriver.documentReader.di.DocumentReaderComponent
import com.miroro.sparkdriver.documentReader.di.DocumentReaderComponentProvider
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.version.OnVersionError
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.security.analytics.AppSecurityAnalytics
import com.miroro.sparkdriver.util.CrashReportWrapper
import com.miroro.sparkdriver.util.CrashReportingTree
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper
import com.miroro.sparkdriver.util.log.LoggerContract
import java.io.File
import java.io.IOException
import javax.inject.Inject
import net.danlew.android.joda.ResourceZoneInfoProvider
import net.danlew.android.joda.TimeZoneChangedReceiver
import org.joda.time.DateTimeZone
import timber.log.Timber

class SparkDriverApplication : SplitCompatApplication(),
    OnVersionError,
    DocumentReaderComponentProvider,
    CommsComponentProvider {

    /**
     * Started by `init()` at the end of `onCreate` and stopped by `deinit()` in `onTerminate`.
     */
    @Inject
    lateinit var commsManager: CommsManager

    @Inject
    lateinit var crashReportWrapper: CrashReportWrapper

    @Inject
    lateinit var encryptedDatabaseWrapper: EncryptedDatabaseWrapper

    /**
     * Assigned only in `configureInjection`. Reading it earlier, for example from a provider
     * method or a fragment's `onAttach` before `onCreate`, throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var component: ApplicationComponent

    /**
     * Comes from the graph rather than being built here, so WorkManager can only be initialised
     * after injection.
     */
    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var flipperInitializer: FlipperInitializer

    @Inject
    lateinit var securityAnalytics: AppSecurityAnalytics

    @Inject
    lateinit var pxManager: PXManager

    @Inject
    lateinit var driverInteractor: DriverInteractor

    @Inject
    lateinit var logger: LoggerContract

    companion object {

        /**
         * The JVM name makes Java callers see the getter as `instance()` rather than
         * `getInstance()`, which leaves room for the explicit `getInstance` below.
         */
        @get:JvmName("instance")
        lateinit var instance: SparkDriverApplication
            /**
             * Only the `init` block writes it, so it holds the one object the platform constructed
             * for this process.
             */
            private set

        /** The same application, for callers that ask for it in function form. */
        @JvmStatic
        fun getInstance(): SparkDriverApplication = instance

        /**
         * These four names are the map cache files that `fixMapCrash` deletes; the two `DATA`
         * names are prefixes to which the package name is appended.
         */
        private const val SAVED_CLIENT_FILE_NAME = "SavedClientParameters.data.cs"
        private const val ZOOM_TABLE_FILE_NAME = "ZoomTables.data"
        private const val DATA_FILE_NAME = "DATA_ServerControlledParametersManager.data."
        private const val DATA_V1_FILE_NAME = "DATA_ServerControlledParametersManager.data.v1."
        /**
         * Used as the name of the shared preferences file that holds the "fixed" marker.
         */
        private const val BUG_KEY = "google_bug_154855417"
        private const val TAG = "SparkDriverApplication.data"

        /** Set once Joda-Time's zone data is loaded in this process. */
        private var jodaTimeInitialized = false
    }

    /**
     * Runs at construction, before any lifecycle callback, so `instance` exists early even though
     * `component` does not until `onCreate`.
     */
    init {
        instance = this
    }

    private fun configureWorkManager() {
        WorkManagerImpl.initialize(this, configuration)
    }

    private fun configureInjection() {
        component = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .flipperModule(FlipperModule())
            .networkModule(NetworkModule())
            .repositoryModule(RepositoryModule())
            .build()

        component.inject(this)
    }

    private fun configureDatabase() {
        encryptedDatabaseWrapper.initialize(this)
    }

    private fun configureEvreRen() {
        pxManager.initialize(this)
    }

    /**
     * Timber sends each log call to every planted tree. Planting this tree routes log calls
     * through the crash report wrapper.
     */
    private fun configureTimber() {
        val crashReportingTree = CrashReportingTree(crashReportWrapper)
        Timber.plant(crashReportingTree)
    }

    /**
     * Each call makes a new subcomponent from the graph's factory, so callers do not share one
     * instance.
     */
    override fun provideDocumentReaderComponent(): DocumentReaderComponent =
        component.documentReaderComponent.create()

    override fun provideCommsComponent(): CommsComponent =
        component.commsComponent.create()

    private fun configureCrashReports() {
        crashlyticsDriverInformation()
        crashReportWrapper.configureUncaughtExceptionHandler()
        crashReportWrapper.setDeviceInformation()
    }

    /**
     * With no current driver, nothing is set, and crash reports carry no driver details until
     * something else sets them.
     */
    private fun crashlyticsDriverInformation() {
        driverInteractor.currentDriver?.let {
            crashReportWrapper.setDriverInformation(it)
        }
    }

    /**
     * Runs the cache reset at most once per install: the "fixed" key marks it done, and later
     * starts skip the block. `File.delete` returns false for a missing file, and that result is
     * ignored, so absent files are no problem. If an exception is thrown before the marker is
     * written, it is logged and swallowed, the marker stays unset, and the reset is tried again on
     * the next start.
     */
    private fun fixMapCrash() {
        try {
            // this code is used to fix google maps crash (https://issuetracker.google.com/issues/154855417)
            val sharedPreference = this.getSharedPreferences(BUG_KEY, Context.MODE_PRIVATE)
            if (!sharedPreference.contains("fixed")) {
                val packageName = this.packageName
                val googleMapsData = File(this.filesDir, ZOOM_TABLE_FILE_NAME)
                val googleMapsSavedClientData = File(this.filesDir, SAVED_CLIENT_FILE_NAME)
                val searchParams = File(this.filesDir, DATA_FILE_NAME + packageName)
                val barSearchParams = File(this.filesDir, DATA_V1_FILE_NAME + packageName)
                googleMapsData.delete()
                googleMapsSavedClientData.delete()
                searchParams.delete()
                barSearchParams.delete()
                // `apply()` writes the marker asynchronously. The files are already gone by this
                // point, so losing the write would only repeat the deletion.
                sharedPreference.edit().putBoolean("fixed", true).apply()
                logger.printLog(
                    TAG,
                    "Resetting google maps cache https://issuetracker.google.com/issues/154855417"
                )
            }
        } catch (ex: Exception) {
            logger.printErrorLog(TAG, ex, "Error on trying to reset google map cache")
        }
    }

    /**
     * Order matters: injection must come before every `configure*` step, because each one reads
     * `lateinit` fields that only `configureInjection` fills.
     */
    override fun onCreate() {
        super.onCreate()
        // Initializes Joda-Time's time zone data only once
        if (!jodaTimeInitialized) {
            // The flag is raised before set-up, so this block runs at most once while the flag stays
            // true.
            jodaTimeInitialized = true
            // Without the zone data, date handling cannot work, so the `IOException` is rethrown
            // unchecked and startup fails immediately.
            try {
                DateTimeZone.setProvider(
                    ResourceZoneInfoProvider(this@SparkDriverApplication)
                )
            } catch (e: IOException) {
                throw RuntimeException(
                    "Could not read ZoneInfoMap. You are probably using Proguard wrong.",
                    e
                )
            }
            // Registered on the application context so the receiver lives as long as the process
            // and lets Joda react to device time zone changes.
            applicationContext.registerReceiver(
                TimeZoneChangedReceiver(),
                IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
            )
        }
        configureInjection()
        configureWorkManager()
        configureDatabase()
        configureTimber()
        configureEvreRen()
        // Comes after Timber is planted and after injection, so the driver lookup and the
        // exception handler can use injected services.
        configureCrashReports()
        fixMapCrash()
        registerActivityLifecycleCallbacks(AppLifecycleTracker())
        commsManager.init()
        securityAnalytics.onAppStart()
    }

    /**
     * A mandatory update restarts the splash screen with the flag set to true. An optional one
     * only broadcasts the action string, and that broadcast reaches only receivers in this process
     * through `LocalBroadcastManager`.
     */
    override fun onVersionError(isMandatoryUpdate: Boolean) {
        if (isMandatoryUpdate) {
            startActivity(SplashActivity.createInstance(this, true))
        } else {
            val intent = Intent("HomeFragment.NEW_APP_VERSION_EVENT")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    /**
     * Sends the same broadcast as an optional update, so listeners cannot tell a dismissal apart
     * from an optional update.
     */
    override fun onDismissVersionError() {
        val intent = Intent("HomeFragment.NEW_APP_VERSION_EVENT")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Android does not call `onTerminate` on production devices, so this `deinit` runs only where
     * the platform calls it, such as emulators.
     */
    override fun onTerminate() {
        commsManager.deinit()
        super.onTerminate()
    }
}
