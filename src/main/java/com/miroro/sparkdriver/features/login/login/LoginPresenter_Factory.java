/*
 * Dagger factory that builds a LoginPresenter in two stages. Seven dependencies go into the
 * constructor through newInstance, and schedulers and logger are then set with the field-injection
 * helpers of LifecyclePresenter_MembersInjector. The nine providers are captured once by create or
 * the constructor, and every get call asks each provider again, so whether instances are shared is
 * decided by the providers, not here. Calling newInstance alone yields a presenter without the
 * injected schedulers and logger.
 */
package com.miroro.sparkdriver.features.login.login;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.util.DeviceUtil;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<LoginInteractor> interactorProvider;
    private final Provider<SparkLinkManager> sparkLinkManagerProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<SparkCredentialsManager> credentialsManagerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<TermsConditionsInteractor> termsConditionsInteractorProvider;
    /**
     * The schedulers and logger providers feed member injection after construction rather than the
     * constructor.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<DeviceUtil> deviceUtilProvider;

    /**
     * Parameter order is interactor, credentials manager, link manager, analytics, feature flags,
     * terms interactor, device util, schedulers, logger, and create forwards its arguments in
     * exactly this order. The fields are assigned by name, so their declaration order does not
     * matter.
     */
    public LoginPresenter_Factory(Provider<LoginInteractor> interactorProvider,
                                  Provider<SparkCredentialsManager> credentialsManagerProvider,
                                  Provider<SparkLinkManager> sparkLinkManagerProvider,
                                  Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
                                  Provider<FeatureFlagProvider> featureFlagProvider,
                                  Provider<TermsConditionsInteractor> termsConditionsInteractorProvider,
                                  Provider<DeviceUtil> deviceUtilProvider,
                                  Provider<Schedulers> schedulersProvider,
                                  Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.credentialsManagerProvider = credentialsManagerProvider;
        this.sparkLinkManagerProvider = sparkLinkManagerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.termsConditionsInteractorProvider = termsConditionsInteractorProvider;
        this.deviceUtilProvider = deviceUtilProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public LoginPresenter get() {
        // Each get resolves the seven constructor dependencies in newInstance's parameter order
        // and builds a new presenter. The provider calls happen here, so a failing provider aborts
        // before any presenter exists.
        LoginPresenter instance = newInstance(interactorProvider.get(), credentialsManagerProvider.get(), sparkLinkManagerProvider.get(), uiAnalyticsManagerProvider.get(), featureFlagProvider.get(), termsConditionsInteractorProvider.get(), deviceUtilProvider.get());
        // Schedulers and logger are set only after construction, so the LoginPresenter constructor
        // cannot use them, and dropping these two lines would leave the presenter without the
        // provided values.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor; it keeps all nine providers unresolved, so
     * nothing is built until get is called.
     */
    public static LoginPresenter_Factory create(Provider<LoginInteractor> interactorProvider,
                                                Provider<SparkCredentialsManager> credentialsManagerProvider,
                                                Provider<SparkLinkManager> sparkLinkManagerProvider,
                                                Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
                                                Provider<FeatureFlagProvider> featureFlagProvider,
                                                Provider<TermsConditionsInteractor> termsConditionsInteractorProvider,
                                                Provider<DeviceUtil> deviceUtilProvider,
                                                Provider<Schedulers> schedulersProvider,
                                                Provider<LoggerContract> loggerProvider) {
        return new LoginPresenter_Factory(interactorProvider, credentialsManagerProvider, sparkLinkManagerProvider, uiAnalyticsManagerProvider, featureFlagProvider, termsConditionsInteractorProvider, deviceUtilProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds the presenter from already resolved values and performs no member injection, so a
     * caller using it directly must still set schedulers and logger as get does.
     */
    public static LoginPresenter newInstance(LoginInteractor interactor,
                                             SparkCredentialsManager credentialsManager,
                                             SparkLinkManager sparkLinkManager,
                                             UIAnalyticsManager uiAnalyticsManager,
                                             FeatureFlagProvider featureFlagProvider,
                                             TermsConditionsInteractor termsConditionsInteractor,
                                             DeviceUtil deviceUtil) {
        return new LoginPresenter(interactor, credentialsManager, sparkLinkManager, uiAnalyticsManager, featureFlagProvider, termsConditionsInteractor, deviceUtil);
    }
}
