/*
 * Builds HomePresenter objects for Dagger from nineteen javax.inject.Provider handles. The
 * constructor, or create, only stores the providers. Each get call resolves seventeen of them,
 * passes the results by position to newInstance to run the HomePresenter constructor, and then
 * hands the new presenter to LifecyclePresenter_MembersInjector along with the schedulers and
 * logger values. Because those two values arrive after construction, the HomePresenter constructor
 * cannot see them. newInstance on its own builds the presenter without that second step.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.home.wrapper.DeeplinkPathsResourceWrapper;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.onboarding.OnBoardingInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import com.miroro.sparkdriver.tracking.TrackingInteractor;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

/**
 * Every field is final and set once in the constructor, and the class keeps no other state, so two
 * get calls differ only in what the providers hand back.
 */
@SuppressWarnings("unchecked")
public final class HomePresenter_Factory implements Factory<HomePresenter> {
    /**
     * The first seventeen fields feed the HomePresenter constructor in declaration order; the last
     * two, schedulers and logger, are used only for member injection after construction.
     */
    private final javax.inject.Provider<HomeInteractor> interactorProvider;

    private final javax.inject.Provider<TermsConditionsInteractor> termsConditionsInteractorProvider;

    private final javax.inject.Provider<SparkCredentialsManager> credentialsManagerProvider;

    private final javax.inject.Provider<BoosterOfferInteractor> boosterOfferInteractorProvider;

    private final javax.inject.Provider<TrackingInteractor> trackingInteractorProvider;

    /**
     * Despite its name, this field holds a Provider of FeatureFlagProvider; get calls
     * featureFlagProvider.get() to obtain the FeatureFlagProvider object itself.
     */
    private final javax.inject.Provider<FeatureFlagProvider> featureFlagProvider;

    private final javax.inject.Provider<OnBoardingInteractor> onBoardingInteractorProvider;

    private final javax.inject.Provider<RepositoryDataManager> repositoryDataManagerProvider;

    private final javax.inject.Provider<ChatInteractor> chatInteractorProvider;

    private final javax.inject.Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

    private final javax.inject.Provider<DriverInquiryDataManager> inquiryDataManagerProvider;

    /**
     * As with featureFlagProvider, this is a Provider whose get returns the IdFlowProvider that
     * the presenter receives.
     */
    private final javax.inject.Provider<IdFlowProvider> idFlowProvider;

    private final javax.inject.Provider<DeeplinkPathsResourceWrapper> deeplinkPathsProvider;

    private final javax.inject.Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    private final javax.inject.Provider<HomePresenterAnalyticsManager> homePresenterAnalyticsManagerProvider;

    private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

    private final javax.inject.Provider<CommsManager> commsManagerProvider;

    /**
     * This field and loggerProvider are never passed to newInstance; get reads them only after the
     * presenter exists.
     */
    private final javax.inject.Provider<Schedulers> schedulersProvider;

    private final javax.inject.Provider<LoggerContract> loggerProvider;

    /**
     * Stores each provider exactly as given, without calling any of them and without null checks,
     * so building the factory creates no dependency objects and a null provider only fails later,
     * when get calls it.
     */
    public HomePresenter_Factory(javax.inject.Provider<HomeInteractor> interactorProvider, javax.inject.Provider<TermsConditionsInteractor> termsConditionsInteractorProvider, javax.inject.Provider<SparkCredentialsManager> credentialsManagerProvider, javax.inject.Provider<BoosterOfferInteractor> boosterOfferInteractorProvider, javax.inject.Provider<TrackingInteractor> trackingInteractorProvider, javax.inject.Provider<FeatureFlagProvider> featureFlagProvider, javax.inject.Provider<OnBoardingInteractor> onBoardingInteractorProvider, javax.inject.Provider<RepositoryDataManager> repositoryDataManagerProvider, javax.inject.Provider<ChatInteractor> chatInteractorProvider, javax.inject.Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider, javax.inject.Provider<DriverInquiryDataManager> inquiryDataManagerProvider, javax.inject.Provider<IdFlowProvider> idFlowProvider, javax.inject.Provider<DeeplinkPathsResourceWrapper> deeplinkPathsProvider, javax.inject.Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, javax.inject.Provider<HomePresenterAnalyticsManager> homePresenterAnalyticsManagerProvider, javax.inject.Provider<NetworkUtils> networkUtilsProvider, javax.inject.Provider<CommsManager> commsManagerProvider, javax.inject.Provider<Schedulers> schedulersProvider, javax.inject.Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.termsConditionsInteractorProvider = termsConditionsInteractorProvider;
        this.credentialsManagerProvider = credentialsManagerProvider;
        this.boosterOfferInteractorProvider = boosterOfferInteractorProvider;
        this.trackingInteractorProvider = trackingInteractorProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.onBoardingInteractorProvider = onBoardingInteractorProvider;
        this.repositoryDataManagerProvider = repositoryDataManagerProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.quantumMetricsWrapperProvider = quantumMetricsWrapperProvider;
        this.inquiryDataManagerProvider = inquiryDataManagerProvider;
        this.idFlowProvider = idFlowProvider;
        this.deeplinkPathsProvider = deeplinkPathsProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.homePresenterAnalyticsManagerProvider = homePresenterAnalyticsManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.commsManagerProvider = commsManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call builds a new HomePresenter; whether the dependencies handed in are fresh or shared
     * is decided by each provider's binding, not here. Java evaluates the arguments left to right,
     * so a provider that throws stops the call before later providers are asked and before any
     * presenter is created.
     */
    @Override
    public HomePresenter get() {
        HomePresenter instance = newInstance(interactorProvider.get(), termsConditionsInteractorProvider.get(), credentialsManagerProvider.get(), boosterOfferInteractorProvider.get(), trackingInteractorProvider.get(), featureFlagProvider.get(), onBoardingInteractorProvider.get(), repositoryDataManagerProvider.get(), chatInteractorProvider.get(), quantumMetricsWrapperProvider.get(), inquiryDataManagerProvider.get(), idFlowProvider.get(), deeplinkPathsProvider.get(), uiAnalyticsManagerProvider.get(), homePresenterAnalyticsManagerProvider.get(), networkUtilsProvider.get(), commsManagerProvider.get());
        // Member injection works on the instance that is already built; the schedulers provider is
        // asked only after all seventeen constructor dependencies are resolved, and the logger
        // provider after that.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        // The presenter is returned only once both members are injected, so callers of get never
        // see it without schedulers and logger.
        return instance;
    }

    /**
     * Static shortcut for the constructor; it keeps the same nineteen-parameter order, which must
     * match the field order that get relies on.
     */
    public static HomePresenter_Factory create(javax.inject.Provider<HomeInteractor> interactorProvider, javax.inject.Provider<TermsConditionsInteractor> termsConditionsInteractorProvider, javax.inject.Provider<SparkCredentialsManager> credentialsManagerProvider, javax.inject.Provider<BoosterOfferInteractor> boosterOfferInteractorProvider, javax.inject.Provider<TrackingInteractor> trackingInteractorProvider, javax.inject.Provider<FeatureFlagProvider> featureFlagProvider, javax.inject.Provider<OnBoardingInteractor> onBoardingInteractorProvider, javax.inject.Provider<RepositoryDataManager> repositoryDataManagerProvider, javax.inject.Provider<ChatInteractor> chatInteractorProvider, javax.inject.Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider, javax.inject.Provider<DriverInquiryDataManager> inquiryDataManagerProvider, javax.inject.Provider<IdFlowProvider> idFlowProvider, javax.inject.Provider<DeeplinkPathsResourceWrapper> deeplinkPathsProvider, javax.inject.Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, javax.inject.Provider<HomePresenterAnalyticsManager> homePresenterAnalyticsManagerProvider, javax.inject.Provider<NetworkUtils> networkUtilsProvider, javax.inject.Provider<CommsManager> commsManagerProvider, javax.inject.Provider<Schedulers> schedulersProvider, javax.inject.Provider<LoggerContract> loggerProvider) {
        return new HomePresenter_Factory(interactorProvider, termsConditionsInteractorProvider, credentialsManagerProvider, boosterOfferInteractorProvider, trackingInteractorProvider, featureFlagProvider, onBoardingInteractorProvider, repositoryDataManagerProvider, chatInteractorProvider, quantumMetricsWrapperProvider, inquiryDataManagerProvider, idFlowProvider, deeplinkPathsProvider, uiAnalyticsManagerProvider, homePresenterAnalyticsManagerProvider, networkUtilsProvider, commsManagerProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds HomePresenter directly from ready objects in the same positional order; unlike get,
     * it does not inject schedulers or logger, so a caller using it alone must supply those
     * through LifecyclePresenter_MembersInjector.
     */
    public static HomePresenter newInstance(HomeInteractor interactor, TermsConditionsInteractor termsConditionsInteractor, SparkCredentialsManager credentialsManager, BoosterOfferInteractor boosterOfferInteractor, TrackingInteractor trackingInteractor, FeatureFlagProvider featureFlagProvider, OnBoardingInteractor onBoardingInteractor, RepositoryDataManager repositoryDataManager, ChatInteractor chatInteractor, QuantumMetricsWrapper quantumMetricsWrapper, DriverInquiryDataManager inquiryDataManager, IdFlowProvider idFlowProvider, DeeplinkPathsResourceWrapper deeplinkPathsResourceWrapper, UIAnalyticsManager uiAnalyticsManager, HomePresenterAnalyticsManager homePresenterAnalyticsManager, NetworkUtils networkUtils, CommsManager commsManager) {
        return new HomePresenter(interactor, termsConditionsInteractor, credentialsManager, boosterOfferInteractor, trackingInteractor, featureFlagProvider, onBoardingInteractor, repositoryDataManager, chatInteractor, quantumMetricsWrapper, inquiryDataManager, idFlowProvider, deeplinkPathsResourceWrapper, uiAnalyticsManager, homePresenterAnalyticsManager, networkUtils, commsManager);
    }
}
