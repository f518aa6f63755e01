/*
 * Creates TrainingCertificationPresenter for Dagger from eight providers. Six resolve constructor
 * arguments through newInstance: link manager, home analytics, feature flags, training interactor,
 * training analytics and the resource wrapper. The remaining two, schedulers and logger, are
 * assigned afterwards by LifecyclePresenter_MembersInjector. The interactor comes from its own
 * provider, so whether this presenter shares an interactor with other presenters depends on that
 * provider's binding.
 */
package com.miroro.sparkdriver.features.training;

import com.miroro.sparkdriver.analytics.HomeActivityAnalyticsManager;
import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.features.training.wrapper.TrainingResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingCertificationPresenter_Factory implements Factory<TrainingCertificationPresenter> {
    private final Provider<TrainingCertificationAnalyticsManager> analyticsManagerProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<HomeActivityAnalyticsManager> homeActivityAnalyticsManagerProvider;
    private final Provider<TrainingCertificationInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<SparkLinkManager> sparkLinkManagerProvider;
    /**
     * Supplies the TrainingResourceWrapper, which becomes the presenter's last constructor
     * argument despite the field's generic name.
     */
    private final Provider<TrainingResourceWrapper> resourceProvider;

    @Override
    public TrainingCertificationPresenter get() {
        // Two analytics managers of different types are passed: home-activity analytics second and
        // training analytics fifth. Their distinct types stop them from being swapped by mistake.
        TrainingCertificationPresenter result = newInstance(this.sparkLinkManagerProvider.get(), this.homeActivityAnalyticsManagerProvider.get(), this.featureFlagProvider.get(), this.interactorProvider.get(), this.analyticsManagerProvider.get(), this.resourceProvider.get());
        // Injection happens after the constructor returns, so schedulers and logger are not yet
        // set during construction. Schedulers is assigned before logger.
        LifecyclePresenter_MembersInjector.injectSchedulers(result, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(result, this.loggerProvider.get());
        return result;
    }

    /**
     * Schedulers and logger come last because they are not constructor arguments of the presenter;
     * create uses the same parameter order.
     */
    public TrainingCertificationPresenter_Factory(Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<HomeActivityAnalyticsManager> homeActivityAnalyticsManagerProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TrainingCertificationInteractor> interactorProvider, Provider<TrainingCertificationAnalyticsManager> analyticsManagerProvider, Provider<TrainingResourceWrapper> resourceProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.sparkLinkManagerProvider = sparkLinkManagerProvider;
        this.homeActivityAnalyticsManagerProvider = homeActivityAnalyticsManagerProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.resourceProvider = resourceProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static shortcut that passes all eight providers straight to the constructor without
     * resolving any of them.
     */
    public static TrainingCertificationPresenter_Factory create(Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<HomeActivityAnalyticsManager> homeActivityAnalyticsManagerProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TrainingCertificationInteractor> interactorProvider, Provider<TrainingCertificationAnalyticsManager> analyticsManagerProvider, Provider<TrainingResourceWrapper> resourceProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new TrainingCertificationPresenter_Factory(sparkLinkManagerProvider, homeActivityAnalyticsManagerProvider, featureFlagProvider, interactorProvider, analyticsManagerProvider, resourceProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Constructs the presenter with only its six constructor arguments. A caller using this
     * outside get must set schedulers and logger itself.
     */
    public static TrainingCertificationPresenter newInstance(SparkLinkManager sparkLinkManager, HomeActivityAnalyticsManager homeActivityAnalyticsManager, FeatureFlagProvider featureFlagProvider, TrainingCertificationInteractor interactor, TrainingCertificationAnalyticsManager analyticsManager, TrainingResourceWrapper trainingResourceWrapper) {
        return new TrainingCertificationPresenter(sparkLinkManager, homeActivityAnalyticsManager, featureFlagProvider, interactor, analyticsManager, trainingResourceWrapper);
    }
}
