/*
 * Builds HomeBottomSheetPresenter objects from thirty-four Provider fields captured at
 * construction. get() pulls one value from each of the first thirty-two providers and passes them
 * in a fixed order to newInstance, which calls the presenter's constructor. It then sets the
 * Schedulers and the logger through LifecyclePresenter_MembersInjector once the object exists. No
 * result is cached, so every get() call yields a new presenter and asks each provider again. The
 * static create and newInstance methods let callers build the factory, or build a presenter from
 * already resolved objects, without going through get().
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.chaining.home.mapper.ButtonListItemMapper;
import com.miroro.sparkdriver.chaining.home.mapper.ChainOfferMapper;
import com.miroro.sparkdriver.chaining.home.mapper.OfferForecastMapper;
import com.miroro.sparkdriver.chaining.home.mapper.OfferLoadingListItemMapper;
import com.miroro.sparkdriver.chaining.home.mapper.ShimmerLoadingListItemMapper;
import com.miroro.sparkdriver.chaining.home.mapper.TierOneErrorListItemMapper;
import com.miroro.sparkdriver.chaining.home.mapper.TierTwoCarouselListItemMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastUiMapper;
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor;
import com.miroro.sparkdriver.util.DateUtilsWrapper;
import com.miroro.sparkdriver.util.DeviceUtil;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.AlertManager;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeBottomSheetPresenter_Factory implements Factory<HomeBottomSheetPresenter> {
	/**
	 * The thirty-two fields from here down to personaInteractorProvider feed the presenter's
	 * constructor in the same order they are declared; the two after them are used only for the
	 * injection that follows construction.
	 */
	private final Provider<HomeTripsInteractor> homeTripsInteractorProvider;

	/**
	 * Every provider in this block is asked once per get() call, so whether mappers like this one
	 * are shared between presenters depends on how the provider itself is scoped.
	 */
	private final Provider<ChainOfferMapper> chainOfferMapperProvider;

	private final Provider<BoosterOfferInteractor> boosterOfferInteractorProvider;

	private final Provider<BusyHoursInteractor> busyHoursInteractorProvider;

	/**
	 * The list-item mappers from here through shimmerLoadingListItemMapperProvider are handed over
	 * as resolved objects, so the presenter holds the mapper instances and not their providers.
	 */
	private final Provider<TierOneErrorListItemMapper> tierOneErrorListItemMapperProvider;

	private final Provider<ButtonListItemMapper> buttonListItemMapperProvider;

	private final Provider<OfferForecastMapper> offerForecastMapperProvider;

	private final Provider<OfferForecastUiMapper> offerForecastUiMapperProvider;

	private final Provider<TierTwoCarouselListItemMapper> tierTwoCarouselListItemMapperProvider;

	private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

	private final Provider<DriverInquiryDataManager> inquiryDataManagerProvider;

	/**
	 * Named idFlowProvider, but like every other field it holds a Provider wrapping the
	 * IdFlowProvider object; newInstance later receives the unwrapped object under the same name.
	 */
	private final Provider<IdFlowProvider> idFlowProvider;

	/**
	 * Same naming as the field above: a Provider of FeatureFlagProvider, unwrapped by get() before
	 * it reaches the presenter.
	 */
	private final Provider<FeatureFlagProvider> featureFlagProvider;

	private final Provider<HealthInsuranceInteractor> healthInsuranceInteractorProvider;

	private final Provider<OfferLoadingListItemMapper> offerLoadingListItemMapperProvider;

	private final Provider<ShimmerLoadingListItemMapper> shimmerLoadingListItemMapperProvider;

	private final Provider<ResourceWrapper> resourceWrapperProvider;

	/**
	 * Eighteenth constructor argument, between resourceWrapperProvider and
	 * prePickupOrderCancelMapperProvider; that position matters because the constructor call is
	 * positional.
	 */
	private final Provider<ColdChainInteractor>
			coldChainInteractorProvider;

	private final Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider;

	private final Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider;

	private final Provider<AppRatingInteractor> appRatingInteractorProvider;

	/**
	 * The field name uses Offer while the type is ChainAvailableOffersInteractor; its value
	 * arrives in newInstance as chainAvailableOffersInteractor.
	 */
	private final Provider<ChainAvailableOffersInteractor> chainAvailableOfferInteractorProvider;

	/**
	 * NetworkUtils, like every dependency here, is resolved when get() runs and not when the
	 * factory is built, so a presenter made later gets whatever instance the provider returns at
	 * that moment.
	 */
	private final Provider<NetworkUtils> networkUtilsProvider;

	/**
	 * Holds a CurrentChainTripInteractor provider despite the shorter name; newInstance calls the
	 * resolved value currentChainTripInteractor.
	 */
	private final Provider<CurrentChainTripInteractor> currentTripInteractorProvider;

	private final Provider<PushNotificationInteractor> pushNotificationInteractorProvider;

	private final Provider<CommsManager> commsManagerProvider;

	private final Provider<OfferListUIModelFactory> offerListUIModelFactoryProvider;

	private final Provider<TripListUIModelFactory> tripListUIModelFactoryProvider;

	/**
	 * StartTripInteractor is the twenty-ninth argument; get(), create and newInstance all keep it
	 * between the trip-list factory and the AlertManager.
	 */
	private final Provider<StartTripInteractor> startTripInteractorProvider;

	private final Provider<AlertManager> alertManagerProvider;

	private final Provider<DeviceUtil> deviceUtilProvider;

	/**
	 * Last constructor dependency: its value is the final argument of newInstance and of the
	 * HomeBottomSheetPresenter constructor.
	 */
	private final Provider<PersonaInteractor> personaInteractorProvider;

	/**
	 * Used only in get() after construction, so this factory has not yet assigned the Schedulers
	 * value while the presenter's constructor runs.
	 */
	private final Provider<Schedulers> schedulersProvider;

	/**
	 * Paired with schedulersProvider: it is injected through LifecyclePresenter_MembersInjector
	 * and not passed to the constructor.
	 */
	private final Provider<LoggerContract> loggerProvider;

	@Override
	public HomeBottomSheetPresenter get() {
		// Goes through newInstance rather than the constructor, so both paths build presenters the
		// same way; a null from any provider is passed through unchanged to the constructor.
		HomeBottomSheetPresenter instance = newInstance(homeTripsInteractorProvider.get(),
				chainOfferMapperProvider.get(), boosterOfferInteractorProvider.get(),
				busyHoursInteractorProvider.get(), tierOneErrorListItemMapperProvider.get(),
				buttonListItemMapperProvider.get(), offerForecastMapperProvider.get(),
				offerForecastUiMapperProvider.get(), tierTwoCarouselListItemMapperProvider.get(),
				dateUtilsWrapperProvider.get(), inquiryDataManagerProvider.get(),
				idFlowProvider.get(), featureFlagProvider.get(), healthInsuranceInteractorProvider.get(),
				offerLoadingListItemMapperProvider.get(), shimmerLoadingListItemMapperProvider.get(),
				resourceWrapperProvider.get(), coldChainInteractorProvider.get(),
				prePickupOrderCancelMapperProvider.get(),
				prepPickupCancellationResourceWrapperProvider.get(),
				appRatingInteractorProvider.get(),
				chainAvailableOfferInteractorProvider.get(), networkUtilsProvider.get(),
				currentTripInteractorProvider.get(), pushNotificationInteractorProvider.get(),
				commsManagerProvider.get(), offerListUIModelFactoryProvider.get(),
				tripListUIModelFactoryProvider.get(), startTripInteractorProvider.get(),
				alertManagerProvider.get(), deviceUtilProvider.get(), personaInteractorProvider.get());
		// Set after newInstance returns because these two fields belong to the lifecycle-presenter
		// injection helper rather than the constructor, so code in the presenter's constructor
		// cannot rely on this factory having set them.
		LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
		// The logger is injected last; if schedulersProvider.get() throws, the new presenter is
		// dropped with neither value set.
		LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
		// Returns a fresh presenter on each call; any reuse of one presenter has to come from
		// outside this factory.
		return instance;
	}

	/**
	 * Only stores the thirty-four providers and calls none of them, so building the factory does
	 * no dependency work, and a null provider only surfaces as a NullPointerException when get()
	 * calls it. The parameter order is positional and must stay in step with create.
	 */
	public HomeBottomSheetPresenter_Factory(Provider<HomeTripsInteractor> homeTripsInteractorProvider,
											Provider<ChainOfferMapper> chainOfferMapperProvider,
	                                       Provider<BoosterOfferInteractor> boosterOfferInteractorProvider,
	                                       Provider<BusyHoursInteractor> busyHoursInteractorProvider,
	                                       Provider<TierOneErrorListItemMapper> tierOneErrorListItemMapperProvider,
	                                       Provider<ButtonListItemMapper> buttonListItemMapperProvider,
	                                       Provider<OfferForecastMapper> offerForecastMapperProvider,
	                                       Provider<OfferForecastUiMapper> offerForecastUiMapperProvider,
	                                       Provider<TierTwoCarouselListItemMapper> tierTwoCarouselListItemMapperProvider,
	                                       Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
	                                       Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
	                                       Provider<IdFlowProvider> idFlowProvider,
	                                       Provider<FeatureFlagProvider> featureFlagProvider,
	                                       Provider<HealthInsuranceInteractor> healthInsuranceInteractorProvider,
	                                       Provider<OfferLoadingListItemMapper> offerLoadingListItemMapperProvider,
	                                       Provider<ShimmerLoadingListItemMapper> shimmerLoadingListItemMapperProvider,
	                                       Provider<ResourceWrapper> resourceWrapperProvider,
	                                       Provider<ColdChainInteractor> coldChainInteractorProvider,
										   Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider,
										   Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider,
										   Provider<AppRatingInteractor> appRatingInteractorProvider,
										   Provider<ChainAvailableOffersInteractor> chainAvailableOfferInteractorProvider,
										   Provider<NetworkUtils> networkUtilsProvider,
										   Provider<CurrentChainTripInteractor> currentTripInteractorProvider,
										   Provider<PushNotificationInteractor> pushNotificationInteractorProvider,
										   Provider<CommsManager> commsManagerProvider,
										   Provider<OfferListUIModelFactory>  offerListUIModelFactoryProvider,
										   Provider<TripListUIModelFactory>  tripListUIModelFactoryProvider,
										   Provider<StartTripInteractor>  startTripInteractorProvider,
										   Provider<AlertManager>  alertManagerProvider,
										   Provider<DeviceUtil>  deviceUtilProvider,
										   Provider<PersonaInteractor>  personaInteractorProvider,
	                                       Provider<Schedulers> schedulersProvider,
	                                       Provider<LoggerContract> loggerProvider) {
		// Assignments follow the parameter list one for one; leaving a field out would not
		// compile, because every field is final and must be assigned here.
		this.homeTripsInteractorProvider = homeTripsInteractorProvider;
		this.chainOfferMapperProvider = chainOfferMapperProvider;
		this.boosterOfferInteractorProvider = boosterOfferInteractorProvider;
		this.busyHoursInteractorProvider = busyHoursInteractorProvider;
		this.tierOneErrorListItemMapperProvider = tierOneErrorListItemMapperProvider;
		this.buttonListItemMapperProvider = buttonListItemMapperProvider;
		this.offerForecastMapperProvider = offerForecastMapperProvider;
		this.offerForecastUiMapperProvider = offerForecastUiMapperProvider;
		this.tierTwoCarouselListItemMapperProvider = tierTwoCarouselListItemMapperProvider;
		this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
		this.inquiryDataManagerProvider = inquiryDataManagerProvider;
		this.idFlowProvider = idFlowProvider;
		this.featureFlagProvider = featureFlagProvider;
		this.healthInsuranceInteractorProvider = healthInsuranceInteractorProvider;
		this.offerLoadingListItemMapperProvider = offerLoadingListItemMapperProvider;
		this.shimmerLoadingListItemMapperProvider = shimmerLoadingListItemMapperProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
        this.coldChainInteractorProvider = coldChainInteractorProvider;
		this.prePickupOrderCancelMapperProvider = prePickupOrderCancelMapperProvider;
		this.prepPickupCancellationResourceWrapperProvider = prepPickupCancellationResourceWrapperProvider;
		this.appRatingInteractorProvider = appRatingInteractorProvider;
		this.chainAvailableOfferInteractorProvider = chainAvailableOfferInteractorProvider;
		this.networkUtilsProvider = networkUtilsProvider;
		this.currentTripInteractorProvider = currentTripInteractorProvider;
		this.pushNotificationInteractorProvider = pushNotificationInteractorProvider;
		this.commsManagerProvider = commsManagerProvider;
		this.offerListUIModelFactoryProvider = offerListUIModelFactoryProvider;
		this.tripListUIModelFactoryProvider = tripListUIModelFactoryProvider;
		this.startTripInteractorProvider = startTripInteractorProvider;
		this.alertManagerProvider = alertManagerProvider;
		this.deviceUtilProvider = deviceUtilProvider;
		this.personaInteractorProvider = personaInteractorProvider;
		// The last two providers are stored like the rest but are read in get() only after the
		// presenter exists.
		this.schedulersProvider = schedulersProvider;
		// After this line the factory holds no other state and changes none, so one factory can
		// serve any number of get() calls.
		this.loggerProvider = loggerProvider;
	}

	/**
	 * Static way to obtain the factory; it forwards all thirty-four providers unchanged and in the
	 * same order to the constructor, with no validation.
	 */
	public static HomeBottomSheetPresenter_Factory create(
			Provider<HomeTripsInteractor> homeTripsInteractorProvider,
			Provider<ChainOfferMapper> chainOfferMapperProvider,
			Provider<BoosterOfferInteractor> boosterOfferInteractorProvider,
			Provider<BusyHoursInteractor> busyHoursInteractorProvider,
			Provider<TierOneErrorListItemMapper> tierOneErrorListItemMapperProvider,
			Provider<ButtonListItemMapper> buttonListItemMapperProvider,
			Provider<OfferForecastMapper> offerForecastMapperProvider,
			Provider<OfferForecastUiMapper> offerForecastUiMapperProvider,
			Provider<TierTwoCarouselListItemMapper> tierTwoCarouselListItemMapperProvider,
			Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
			Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
			Provider<IdFlowProvider> idFlowProvider,
			Provider<FeatureFlagProvider> featureFlagProvider,
			Provider<HealthInsuranceInteractor> healthInsuranceInteractorProvider,
			Provider<OfferLoadingListItemMapper> offerLoadingListItemMapperProvider,
			Provider<ShimmerLoadingListItemMapper> shimmerLoadingListItemMapperProvider,
			Provider<ResourceWrapper> resourceWrapperProvider,
			Provider<ColdChainInteractor> coldChainInteractorProvider,
			Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider,
			Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider,
			Provider<AppRatingInteractor> appRatingInteractorProvider,
		    Provider<ChainAvailableOffersInteractor> chainAvailableOfferInteractorProvider,
			Provider<NetworkUtils> networkUtilsProvider,
			Provider<CurrentChainTripInteractor> currentTripInteractorProvider,
			Provider<PushNotificationInteractor> pushNotificationInteractorProvider,
			Provider<CommsManager> commsManagerProvider,
			Provider<OfferListUIModelFactory>  offerListUIModelFactoryProvider,
			Provider<TripListUIModelFactory>  tripListUIModelFactoryProvider,
			Provider<StartTripInteractor>  startTripInteractorProvider,
			Provider<AlertManager>  alertManagerProvider,
			Provider<DeviceUtil>  deviceUtilProvider,
			Provider<PersonaInteractor>  personaInteractorProvider,
			Provider<Schedulers> schedulersProvider,
			Provider<LoggerContract> loggerProvider) {
		// Argument order here mirrors the constructor signature; adding a dependency means
		// inserting it at the same position in the field list, constructor, create, get and
		// newInstance.
		return new HomeBottomSheetPresenter_Factory(homeTripsInteractorProvider,
				chainOfferMapperProvider, boosterOfferInteractorProvider, busyHoursInteractorProvider,
				tierOneErrorListItemMapperProvider, buttonListItemMapperProvider,
				offerForecastMapperProvider, offerForecastUiMapperProvider,
				tierTwoCarouselListItemMapperProvider, dateUtilsWrapperProvider,
				inquiryDataManagerProvider, idFlowProvider, featureFlagProvider,
				healthInsuranceInteractorProvider, offerLoadingListItemMapperProvider,
				shimmerLoadingListItemMapperProvider, resourceWrapperProvider,
				coldChainInteractorProvider, prePickupOrderCancelMapperProvider,
				prepPickupCancellationResourceWrapperProvider, appRatingInteractorProvider,
				chainAvailableOfferInteractorProvider, networkUtilsProvider,
				currentTripInteractorProvider,pushNotificationInteractorProvider,commsManagerProvider,
				offerListUIModelFactoryProvider,tripListUIModelFactoryProvider, startTripInteractorProvider,
				alertManagerProvider,deviceUtilProvider,personaInteractorProvider,
				schedulersProvider, loggerProvider);
	}

	/**
	 * Builds a presenter from objects that are already resolved, with no Provider involved. A
	 * caller using it directly gets a presenter on which this factory has not set the Schedulers
	 * or logger; get() adds those two afterwards through LifecyclePresenter_MembersInjector.
	 */
	public static HomeBottomSheetPresenter newInstance(HomeTripsInteractor homeTripsInteractor,
											           ChainOfferMapper chainOfferMapper,
	                                                   BoosterOfferInteractor boosterOfferInteractor,
	                                                   BusyHoursInteractor busyHoursInteractor,
	                                                   TierOneErrorListItemMapper tierOneErrorListItemMapper,
	                                                   ButtonListItemMapper buttonListItemMapper,
	                                                   OfferForecastMapper offerForecastMapper,
	                                                   OfferForecastUiMapper offerForecastUiMapper,
	                                                   TierTwoCarouselListItemMapper tierTwoCarouselListItemMapper,
	                                                   DateUtilsWrapper dateUtilsWrapper,
	                                                   DriverInquiryDataManager inquiryDataManager,
	                                                   IdFlowProvider idFlowProvider,
	                                                   FeatureFlagProvider featureFlagProvider,
	                                                   HealthInsuranceInteractor healthInsuranceInteractor,
	                                                   OfferLoadingListItemMapper offerLoadingListItemMapper,
	                                                   ShimmerLoadingListItemMapper shimmerLoadingListItemMapper,
	                                                   ResourceWrapper resourceWrapper,
	                                                   ColdChainInteractor coldChainInteractor,
													   PrePickupOrderCancelMapper prePickupOrderCancelMapper,
													   PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper,
													   AppRatingInteractor appRatingInteractor,
												       ChainAvailableOffersInteractor chainAvailableOffersInteractor,
													   NetworkUtils networkUtils,
													   CurrentChainTripInteractor currentChainTripInteractor,
													   PushNotificationInteractor pushNotificationInteractor,
												       CommsManager commsManager,
												       OfferListUIModelFactory offerListUIModelFactory,
												       TripListUIModelFactory tripListUIModelFactory,
												       StartTripInteractor startTripInteractor,
												       AlertManager alertManager,
												       DeviceUtil deviceUtil,
												       PersonaInteractor personaInteractor) {
		// Passes all thirty-two values straight to the HomeBottomSheetPresenter constructor in the
		// order it declares; here idFlowProvider and featureFlagProvider are the resolved objects,
		// not Provider wrappers.
		return new HomeBottomSheetPresenter(homeTripsInteractor,
				chainOfferMapper, boosterOfferInteractor, busyHoursInteractor,
				tierOneErrorListItemMapper, buttonListItemMapper,
				offerForecastMapper, offerForecastUiMapper,tierTwoCarouselListItemMapper, dateUtilsWrapper,
				inquiryDataManager, idFlowProvider, featureFlagProvider,
				healthInsuranceInteractor, offerLoadingListItemMapper,shimmerLoadingListItemMapper,
				resourceWrapper, coldChainInteractor, prePickupOrderCancelMapper,
				prepPickupCancellationResourceWrapper, appRatingInteractor, chainAvailableOffersInteractor,
				networkUtils, currentChainTripInteractor, pushNotificationInteractor, commsManager,
				offerListUIModelFactory, tripListUIModelFactory, startTripInteractor,
				alertManager,deviceUtil,personaInteractor);
	}
}
