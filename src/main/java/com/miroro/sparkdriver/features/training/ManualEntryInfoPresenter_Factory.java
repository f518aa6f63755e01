/*
 * Supplies ManualEntryInfoPresenter objects to Dagger. Three providers (training interactor,
 * feature flags and training resources) go into the constructor via newInstance. get then fills in
 * schedulers and logger through LifecyclePresenter_MembersInjector. The static create and
 * newInstance methods mirror the constructors, so callers can build either a factory or a bare
 * presenter without the generated component.
 */
package com.miroro.sparkdriver.features.training;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.training.wrapper.TrainingResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualEntryInfoPresenter_Factory implements Factory<ManualEntryInfoPresenter> {
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<TrainingCertificationInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<TrainingResourceWrapper> trainingResourceWrapperProvider;

    @Override
    public ManualEntryInfoPresenter get() {
        // The three constructor providers are resolved at call time, so separate get calls can
        // yield different interactor instances unless that provider is scoped.
        ManualEntryInfoPresenter result = newInstance(this.interactorProvider.get(), this.featureFlagProvider.get(), this.trainingResourceWrapperProvider.get());
        // Schedulers is injected before logger. Neither is present while the presenter's
        // constructor runs.
        LifecyclePresenter_MembersInjector.injectSchedulers(result, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(result, this.loggerProvider.get());
        return result;
    }

    public ManualEntryInfoPresenter_Factory(Provider<TrainingCertificationInteractor> interactorProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TrainingResourceWrapper> trainingResourceWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.trainingResourceWrapperProvider = trainingResourceWrapperProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Forwards all five providers unchanged, in constructor order.
     */
    public static ManualEntryInfoPresenter_Factory create(Provider<TrainingCertificationInteractor> interactorProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TrainingResourceWrapper> trainingResourceWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ManualEntryInfoPresenter_Factory(interactorProvider, featureFlagProvider, trainingResourceWrapperProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Returns a presenter holding only its constructor dependencies; schedulers and logger must
     * still be injected by the caller.
     */
    public static ManualEntryInfoPresenter newInstance(TrainingCertificationInteractor interactor, FeatureFlagProvider featureFlagProvider, TrainingResourceWrapper trainingResourceWrapper) {
        return new ManualEntryInfoPresenter(interactor, featureFlagProvider, trainingResourceWrapper);
    }
}
