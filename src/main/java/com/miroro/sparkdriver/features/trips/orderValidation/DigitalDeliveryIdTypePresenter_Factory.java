/*
 * Builds DigitalDeliveryIdTypePresenter instances for Dagger. get() takes an ID-type repository
 * and a proof-of-delivery repository from their providers and passes them to the presenter's
 * constructor through newInstance. It then sets the schedulers and logger through the
 * LifecyclePresenter member-injection helpers before returning the presenter. create and the
 * constructor only hold the four providers, so no dependency is resolved until get() runs.
 */
package com.miroro.sparkdriver.features.trips.orderValidation;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.data.idtype.IDTypeRepository;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalDeliveryIdTypePresenter_Factory implements Factory {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider;
    private final Provider<IDTypeRepository> repositoryProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * The parameter order (repository, proof of delivery, schedulers, logger) differs from the
     * field order, and callers passing providers by position must follow the parameter order.
     */
    public DigitalDeliveryIdTypePresenter_Factory(Provider<IDTypeRepository> repositoryProvider, Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.proofOfDeliveryRepositoryProvider = proofOfDeliveryRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public DigitalDeliveryIdTypePresenter get() {
        // The two repositories are constructor arguments, while the schedulers and logger are set
        // only after construction, so the presenter's constructor cannot use those two members
        // yet.
        DigitalDeliveryIdTypePresenter instance = newInstance(this.repositoryProvider.get(), this.proofOfDeliveryRepositoryProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }

    public static DigitalDeliveryIdTypePresenter_Factory create(Provider<IDTypeRepository> repositoryProvider, Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new DigitalDeliveryIdTypePresenter_Factory(repositoryProvider, proofOfDeliveryRepositoryProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Constructs the presenter without its schedulers or logger; anyone using this path directly
     * must inject those two members themselves.
     */
    public static DigitalDeliveryIdTypePresenter newInstance(IDTypeRepository repository, ProofOfDeliveryRepository proofOfDeliveryRepository) {
        return new DigitalDeliveryIdTypePresenter(repository, proofOfDeliveryRepository);
    }
}
