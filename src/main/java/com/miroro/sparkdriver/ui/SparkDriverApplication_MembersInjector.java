/*
 * Injects nine application-wide services into a SparkDriverApplication for Dagger. Each dependency
 * has its own Provider, fixed at construction. injectMembers asks each provider once, in a set
 * sequence, and hands the value to a matching public static setter that writes one field of the
 * application. The setters are separate, so a caller can set a single field without touching the
 * rest.
 */
package com.miroro.sparkdriver.ui;

import androidx.work.Configuration;

import com.miroro.sparkdriver.FlipperInitializer;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.security.analytics.AppSecurityAnalytics;
import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SparkDriverApplication_MembersInjector implements MembersInjector<SparkDriverApplication> {
    /**
     * Providers are final and assigned only in the constructor with no null check, so a null
     * provider shows up as a NullPointerException when injectMembers calls get().
     */
    private final Provider<CrashReportWrapper> crashReportWrapperProvider;
    private final Provider<EncryptedDatabaseWrapper> encryptedDatabaseWrapperProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<FlipperInitializer> flipperInitializerProvider;
    private final Provider<PXManager> pxManagerProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<AppSecurityAnalytics> securityAnalyticsProvider;
    private final Provider<CommsManager> commsManagerProvider;

    /**
     * get() runs in this order: CrashReportWrapper, EncryptedDatabaseWrapper, DriverInteractor,
     * FlipperInitializer, PXManager, the WorkManager Configuration, logger, AppSecurityAnalytics,
     * then CommsManager. Any side effects of building these objects happen in that order, so
     * moving a line changes which dependency is built first. A provider that throws stops
     * injection, and the later fields stay unset.
     */
    public void injectMembers(SparkDriverApplication sparkDriverApplication) {
        injectCrashReportWrapper(sparkDriverApplication, this.crashReportWrapperProvider.get());
        injectEncryptedDatabaseWrapper(sparkDriverApplication, this.encryptedDatabaseWrapperProvider.get());
        injectDriverInteractor(sparkDriverApplication, this.driverInteractorProvider.get());
        injectFlipperInitializer(sparkDriverApplication, this.flipperInitializerProvider.get());
        injectPxManager(sparkDriverApplication, this.pxManagerProvider.get());
        injectConfiguration(sparkDriverApplication, this.configurationProvider.get());
        injectLogger(sparkDriverApplication, this.loggerProvider.get());
        injectSecurityAnalytics(sparkDriverApplication, this.securityAnalyticsProvider.get());
        injectCommsManager(sparkDriverApplication, this.commsManagerProvider.get());
    }

    /**
     * The constructor and create take the nine providers in the same order; each has a distinct
     * type, so a mismatched argument fails to compile rather than wiring the wrong service.
     */
    public SparkDriverApplication_MembersInjector(Provider<CrashReportWrapper> crashReportWrapperProvider, Provider<EncryptedDatabaseWrapper> encryptedDatabaseWrapperProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<FlipperInitializer> flipperInitializerProvider, Provider<PXManager> pxManagerProvider, Provider<Configuration> configurationProvider, Provider<LoggerContract> loggerProvider, Provider<AppSecurityAnalytics> securityAnalyticsProvider, Provider<CommsManager> commsManagerProvider) {
        this.crashReportWrapperProvider = crashReportWrapperProvider;
        this.encryptedDatabaseWrapperProvider = encryptedDatabaseWrapperProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.flipperInitializerProvider = flipperInitializerProvider;
        this.pxManagerProvider = pxManagerProvider;
        this.configurationProvider = configurationProvider;
        this.loggerProvider = loggerProvider;
        this.securityAnalyticsProvider = securityAnalyticsProvider;
        this.commsManagerProvider = commsManagerProvider;
    }

    /**
     * Returns a fresh injector on each call, built from exactly the providers given.
     */
    public static MembersInjector<SparkDriverApplication> create(Provider<CrashReportWrapper> crashReportWrapperProvider, Provider<EncryptedDatabaseWrapper> encryptedDatabaseWrapperProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<FlipperInitializer> flipperInitializerProvider, Provider<PXManager> pxManagerProvider, Provider<Configuration> configurationProvider, Provider<LoggerContract> loggerProvider, Provider<AppSecurityAnalytics> securityAnalyticsProvider, Provider<CommsManager> commsManagerProvider) {
        return new SparkDriverApplication_MembersInjector(crashReportWrapperProvider, encryptedDatabaseWrapperProvider, driverInteractorProvider, flipperInitializerProvider, pxManagerProvider, configurationProvider, loggerProvider, securityAnalyticsProvider, commsManagerProvider);
    }

    /**
     * The setters below are listed alphabetically, not in injection order. Each assigns without
     * checks, so the target field must be reachable from this package and a null value is stored
     * unchanged.
     */
    public static void injectCommsManager(SparkDriverApplication sparkDriverApplication, CommsManager commsManager) {
        sparkDriverApplication.commsManager = commsManager;
    }

    /**
     * Receives the androidx.work Configuration from its provider; this class only stores it on the
     * application.
     */
    public static void injectConfiguration(SparkDriverApplication sparkDriverApplication, Configuration configuration) {
        sparkDriverApplication.configuration = configuration;
    }

    public static void injectCrashReportWrapper(SparkDriverApplication sparkDriverApplication, CrashReportWrapper crashReportWrapper) {
        sparkDriverApplication.crashReportWrapper = crashReportWrapper;
    }

    public static void injectDriverInteractor(SparkDriverApplication sparkDriverApplication, DriverInteractor driverInteractor) {
        sparkDriverApplication.driverInteractor = driverInteractor;
    }

    public static void injectEncryptedDatabaseWrapper(SparkDriverApplication sparkDriverApplication, EncryptedDatabaseWrapper encryptedDatabaseWrapper) {
        sparkDriverApplication.encryptedDatabaseWrapper = encryptedDatabaseWrapper;
    }

    public static void injectFlipperInitializer(SparkDriverApplication sparkDriverApplication, FlipperInitializer flipperInitializer) {
        sparkDriverApplication.flipperInitializer = flipperInitializer;
    }

    /**
     * Writes the field named logger, although the parameter is typed LoggerContract.
     */
    public static void injectLogger(SparkDriverApplication sparkDriverApplication, LoggerContract loggerContract) {
        sparkDriverApplication.logger = loggerContract;
    }

    public static void injectPxManager(SparkDriverApplication sparkDriverApplication, PXManager pxManager) {
        sparkDriverApplication.pxManager = pxManager;
    }

    /**
     * Stores into securityAnalytics; the setter name drops the App prefix of the type.
     */
    public static void injectSecurityAnalytics(SparkDriverApplication sparkDriverApplication, AppSecurityAnalytics appSecurityAnalytics) {
        sparkDriverApplication.securityAnalytics = appSecurityAnalytics;
    }
}
