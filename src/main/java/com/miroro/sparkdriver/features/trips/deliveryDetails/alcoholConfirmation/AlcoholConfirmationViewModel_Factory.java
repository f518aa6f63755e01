/*
 * Builds AlcoholConfirmationViewModel instances for Dagger from nine providers. The constructor or
 * create stores the providers. Each get call pulls one value from every provider and hands them to
 * newInstance, which calls the view model constructor with the same nine arguments in the same
 * order. Callers that already hold ready-made dependencies can call newInstance directly and skip
 * the providers.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.idScanStatus.local.IdScanStatusRepository;
import com.miroro.sparkdriver.documentReader.utils.DocumentDateUtils;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.analytics.AlcoholConfirmationViewModelAnalytics;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper.AgeConfirmationResourceWrapper;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.DateWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlcoholConfirmationViewModel_Factory implements Factory<AlcoholConfirmationViewModel> {
  /**
   * There is one provider per view model constructor argument. They are kept unresolved so that
   * each get call asks them afresh.
   */
  private final Provider<DocumentDateUtils> documentDateUtilsProvider;

  private final Provider<IdScanStatusRepository> idScanStatusRepositoryProvider;

  private final Provider<AlcoholConfirmationViewModelAnalytics> analyticsProvider;

  private final Provider<TrainingCertificationInteractor> trainingInteractorProvider;

  private final Provider<AgeConfirmationResourceWrapper> resourceWrapperProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<DateWrapper> dateWrapperProvider;

  /**
   * Supplies the DocumentVerificationInteractor that is passed as the ninth and last view model
   * argument, under the parameter name returnReasonsInteractor.
   */
  private final Provider<DocumentVerificationInteractor> returnReasonsInteractorProvider;

  public AlcoholConfirmationViewModel_Factory(
      Provider<DocumentDateUtils> documentDateUtilsProvider,
      Provider<IdScanStatusRepository> idScanStatusRepositoryProvider,
      Provider<AlcoholConfirmationViewModelAnalytics> analyticsProvider,
      Provider<TrainingCertificationInteractor> trainingInteractorProvider,
      Provider<AgeConfirmationResourceWrapper> resourceWrapperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<LoggerContract> loggerProvider,
      Provider<DateWrapper> dateWrapperProvider,
      Provider<DocumentVerificationInteractor> returnReasonsInteractorProvider) {
    // Providers are stored exactly as given. A null provider is not checked here and would only
    // fail once get calls it.
    this.documentDateUtilsProvider = documentDateUtilsProvider;
    this.idScanStatusRepositoryProvider = idScanStatusRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.trainingInteractorProvider = trainingInteractorProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.loggerProvider = loggerProvider;
    this.dateWrapperProvider = dateWrapperProvider;
    this.returnReasonsInteractorProvider = returnReasonsInteractorProvider;
  }

  @Override
  public AlcoholConfirmationViewModel get() {
    // Each call resolves all nine providers in declaration order and builds a new view model, so
    // two calls give two view models. Whether those view models share dependency instances depends
    // on how each Provider is scoped.
    return newInstance(documentDateUtilsProvider.get(), idScanStatusRepositoryProvider.get(), analyticsProvider.get(), trainingInteractorProvider.get(), resourceWrapperProvider.get(), featureFlagProvider.get(), loggerProvider.get(), dateWrapperProvider.get(), returnReasonsInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static AlcoholConfirmationViewModel_Factory create(
      Provider<DocumentDateUtils> documentDateUtilsProvider,
      Provider<IdScanStatusRepository> idScanStatusRepositoryProvider,
      Provider<AlcoholConfirmationViewModelAnalytics> analyticsProvider,
      Provider<TrainingCertificationInteractor> trainingInteractorProvider,
      Provider<AgeConfirmationResourceWrapper> resourceWrapperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<LoggerContract> loggerProvider,
      Provider<DateWrapper> dateWrapperProvider,
      Provider<DocumentVerificationInteractor> returnReasonsInteractorProvider) {
    return new AlcoholConfirmationViewModel_Factory(documentDateUtilsProvider, idScanStatusRepositoryProvider, analyticsProvider, trainingInteractorProvider, resourceWrapperProvider, featureFlagProvider, loggerProvider, dateWrapperProvider, returnReasonsInteractorProvider);
  }

  /**
   * Lets a caller build the view model from concrete dependencies without any Provider. Because
   * get also routes through here, both paths share one constructor call.
   */
  public static AlcoholConfirmationViewModel newInstance(DocumentDateUtils documentDateUtils,
      IdScanStatusRepository idScanStatusRepository,
      AlcoholConfirmationViewModelAnalytics analytics,
      TrainingCertificationInteractor trainingInteractor,
      AgeConfirmationResourceWrapper resourceWrapper, FeatureFlagProvider featureFlagProvider,
      LoggerContract logger, DateWrapper dateWrapper,
      DocumentVerificationInteractor returnReasonsInteractor) {
    return new AlcoholConfirmationViewModel(documentDateUtils, idScanStatusRepository, analytics, trainingInteractor, resourceWrapper, featureFlagProvider, logger, dateWrapper, returnReasonsInteractor);
  }
}
