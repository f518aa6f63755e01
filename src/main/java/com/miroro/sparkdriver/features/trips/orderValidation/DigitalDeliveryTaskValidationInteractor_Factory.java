/*
 * Supplies DigitalDeliveryTaskValidationInteractor instances to Dagger. It resolves four providers
 * (task repository, reason codes repository, returns use case and proof-of-delivery repository)
 * and passes their values straight to the interactor's constructor. Unlike the presenter factories
 * beside it, nothing is set after construction, so every dependency the interactor gets arrives
 * through its constructor.
 */
package com.miroro.sparkdriver.features.trips.orderValidation;

import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalDeliveryTaskValidationInteractor_Factory implements Factory {
    private final Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider;
    private final Provider<ReasonCodesRepository> reasonCodesRepositoryProvider;
    private final Provider<ReturnsUseCase> returnsUseCaseProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;

    /**
     * The providers are only stored here, so a provider that fails surfaces only when an
     * interactor is requested through get().
     */
    public DigitalDeliveryTaskValidationInteractor_Factory(Provider<TaskRepository> taskRepositoryProvider, Provider<ReasonCodesRepository> reasonCodesRepositoryProvider, Provider<ReturnsUseCase> returnsUseCaseProvider, Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.reasonCodesRepositoryProvider = reasonCodesRepositoryProvider;
        this.returnsUseCaseProvider = returnsUseCaseProvider;
        this.proofOfDeliveryRepositoryProvider = proofOfDeliveryRepositoryProvider;
    }

    @Override
    public DigitalDeliveryTaskValidationInteractor get() {
        // Providers are queried in constructor-argument order (task, reason codes, returns use
        // case, proof of delivery), and each call builds a fresh interactor around whatever the
        // providers return.
        return newInstance(this.taskRepositoryProvider.get(), this.reasonCodesRepositoryProvider.get(), this.returnsUseCaseProvider.get(), this.proofOfDeliveryRepositoryProvider.get());
    }

    public static DigitalDeliveryTaskValidationInteractor_Factory create(Provider<TaskRepository> taskRepositoryProvider, Provider<ReasonCodesRepository> reasonCodesRepositoryProvider, Provider<ReturnsUseCase> returnsUseCaseProvider, Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider) {
        return new DigitalDeliveryTaskValidationInteractor_Factory(taskRepositoryProvider, reasonCodesRepositoryProvider, returnsUseCaseProvider, proofOfDeliveryRepositoryProvider);
    }

    /**
     * Shared construction path used by get() and by any caller that already holds all four
     * dependencies.
     */
    public static DigitalDeliveryTaskValidationInteractor newInstance(TaskRepository taskRepository, ReasonCodesRepository reasonCodesRepository, ReturnsUseCase returnsUseCase, ProofOfDeliveryRepository proofOfDeliveryRepository) {
        return new DigitalDeliveryTaskValidationInteractor(taskRepository, reasonCodesRepository, returnsUseCase, proofOfDeliveryRepository);
    }
}
