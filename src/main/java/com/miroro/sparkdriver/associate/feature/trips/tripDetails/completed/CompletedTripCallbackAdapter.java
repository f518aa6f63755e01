/*
 * Maps and consumes RxJava values by forwarding each one, together with a stored Kotlin Function1,
 * to a static helper picked by an integer selector. The selector is fixed at construction and read
 * by both apply and accept. Each selector is therefore intended for only one of the two methods:
 * calling the other method runs its default helper instead of raising an error. The adapter holds
 * no state beyond its two final fields, so every call depends only on its input and those fields.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepository;
import com.miroro.sparkdriver.data.notification.NotificationRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx callback whose behaviour is chosen by the selector passed at construction.
public final class CompletedTripCallbackAdapter
        implements Consumer,
                   Function
{
    /**
     * Read on every call to apply and accept; values with no matching label take that method's
     * default branch.
     */
    public final int selector;
    /**
     * Never called here; it is passed as the second argument to every helper.
     */
    public final Function1 target;

    public CompletedTripCallbackAdapter(final int selector, final Function1 target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Ten selectors (3, 7, 13, 14, 17, 20, 23, 26, 27, 28) have mapping cases, and each returns
     * its helper's result unchanged.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.selector) {
            case 3: {
                return HomeBottomSheetPresenter.applyBottomSheetFunction(o, this.target);
            }
            case 7: {
                return NewChainingTripInteractor.invokeCustomerChatHubModel(o, this.target);
            }
            case 13: {
                return ItemScanRepository.applyFetchItemsSingle(o, this.target);
            }
            case 14: {
                return ChainingTripRepository.applyCheckIfTripDetailLiteExists(o, this.target);
            }
            case 17: {
                return StopArrivalInteractor.invokeCheckForPostPickupCancellation(o, this.target);
            }
            case 20: {
                return StopListInteractor.mapStartResult(o, this.target);
            }
            case 23: {
                return StopListPresenter.mapRefreshTripToLatestEta(o, this.target);
            }
            case 26: {
                return AuthenticationRepository.invokeLoginUserMapper(o, this.target);
            }
            case 27: {
                return AvailabilityRepository.mapToScheduleUpdateRequest4(o, this.target);
            }
            case 28: {
                return DriverResourcesRepository.invokeGetRedirectionUrl(o, this.target);
            }
            // Reached by any selector without a case above; for example 0 or 25 calls
            // NotificationRepository.applyTokenComparison.
            default: {
                return NotificationRepository.applyTokenComparison(o, this.target);
            }
        }
    }

    /**
     * Every branch forwards the value and the function, then returns. A helper exception leaves
     * this method and goes to the Rx caller.
     */
    @Override
    public final void accept(final Object o) {
        // Eighteen selectors have consumer cases. A selector such as 3, which has a case only in
        // apply, ends in FeatureFlagManager.acceptCompletionFunction.
        switch (this.selector) {
            case 0: {
                TripDetailsCompletedPresenter.acceptError(o, this.target);
                return;
            }
            case 1: {
                SingleActivityDropOffChecklistPresenter.acceptPhotoUriResult(o, this.target);
                return;
            }
            case 2: {
                SingleActivityDropOffChecklistPresenter.acceptPhotoInfoIconClick(o, this.target);
                return;
            }
            case 4: {
                HomeBottomSheetPresenter.invokeFetchTripDetailsAndSetCurrentTrip(o, this.target);
                return;
            }
            case 5: {
                HomeBottomSheetPresenter.invokeSetupCarouselObserver(o, this.target);
                return;
            }
            case 6: {
                HomeBottomSheetPresenter.invokeExecuteOfferAcceptanceFirst(o, this.target);
                return;
            }
            case 8: {
                NewChainingTripPresenter.forwardOnHelpBtnClickedAlt(o, this.target);
                return;
            }
            case 9: {
                NewChainingTripPresenter.forwardCanceledChainingTripAlt(o, this.target);
                return;
            }
            case 10: {
                ChainingPickupInteractor.acceptPinError(o, this.target);
                return;
            }
            case 11: {
                ChainingPickupPresenter.applyEtaSuccessCallback(o, this.target);
                return;
            }
            case 12: {
                ChainingPickupPresenter.applyDriverPinErrorCallback(o, this.target);
                return;
            }
            case 15: {
                CurrentChainTripInteractor.acceptPostLocation(o, this.target);
                return;
            }
            case 16: {
                ChainingTripFlowRouter.acceptRouterCallback(o, this.target);
                return;
            }
            case 18: {
                StopArrivalPresenter.dispatchCurrentStopProgress(o, this.target);
                return;
            }
            case 19: {
                StopArrivalPresenter.dispatchExpiryAlertTimer(o, this.target);
                return;
            }
            case 21: {
                StopListPresenter.dispatchColdChainCancellationSecondCallback(o, this.target);
                return;
            }
            case 22: {
                StopListPresenter.dispatchLoadDataSecondCallback(o, this.target);
                return;
            }
            case 24: {
                TripDetailsPresenter.invokeTripDetailsSuccessConsumer(o, this.target);
                return;
            }
            // Default for any selector not handled above, including all ten mapper selectors and
            // 25, which has a case in neither method.
            default: {
                FeatureFlagManager.acceptCompletionFunction(o, this.target);
                return;
            }
        }
    }
}
