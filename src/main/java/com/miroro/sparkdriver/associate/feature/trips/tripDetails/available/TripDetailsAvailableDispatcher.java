/*
 * Lets one class serve as either an RxJava mapping Function or a Consumer, choosing among static
 * handlers by a selector set at construction. apply forwards the value and the stored Function1 to
 * one of eight handlers and returns their result. accept forwards them to one of twenty-two
 * handlers and returns nothing. The instance holds no state beyond its two final fields, so its
 * behaviour depends only on the selector and the interface it is called through.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available;

import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.ui.TextContentSwitcher;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.offer.ChainOfferRepository;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsPresenter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.common.AppUpgradeReceiver;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.coldchain.ColdChainRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx callback; the selector picks which handler receives the value and callback.
public final class TripDetailsAvailableDispatcher implements Consumer<Object>, Function<Object, Object> {
    /**
     * Passed through as the second argument of every handler in both switches; a null callback is
     * passed on as is, with no check here.
     */
    public final Function1 callback;
    /**
     * Read on every call and never checked against a range, so any int is accepted and unmatched
     * values reach a default branch.
     */
    public final int selector;

    /**
     * Argument order is selector first, callback second, the reverse of the field order.
     */
    public TripDetailsAvailableDispatcher(int i, Function1 function1) {
        this.selector = i;
        this.callback = function1;
    }

    /**
     * Only selectors 1, 4, 14, 16, 17, 18 and 28 have their own mapping handler; the value
     * returned is the handler's, unchanged.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.selector) {
            case 1:
                return ProofOfDeliveryInteractor.applyDeliveryPinMapper(obj, this.callback);
            case 4:
                return SingleActivityDropOffChecklistPresenter.applyConfirmDelivery(obj, this.callback);
            case 14:
                return ChainingPickupPresenter.applyLoadCheckListCallbackV(obj, this.callback);
            case 16:
                return ChainOfferRepository.invokeGroupOfferStartTime(obj, this.callback);
            case 17:
                return ChainToteRepository.invokeFetchTotesSingle(obj, this.callback);
            case 18:
                return ChainingTripRepository.applyAddTaskDetailsToStop(obj, this.callback);
            case 28:
                return AvailabilityRepository.mapToAreaSingle10(obj, this.callback);
            // Catches every other selector; selector 2, whose named branch is accept's passcode
            // validation, would map through applyColdChainListFunction if this instance were
            // handed to a map step.
            default:
                return ColdChainRepository.applyColdChainListFunction(obj, this.callback);
        }
    }

    /**
     * Consumer side; the selectors listed here and in apply do not overlap, so each listed value
     * has a named handler on one side only.
     */
    @Override
    public void accept(Object obj) {
        switch (this.selector) {
            case 0:
                TripDetailsAvailablePresenter.consumeSubscription(obj, this.callback);
                return;
            case 2:
                SingleActivityDropOffChecklistPresenter.acceptPasscodeValidation(obj, this.callback);
                return;
            case 3:
                SingleActivityDropOffChecklistPresenter.acceptPasscodeResult(obj, this.callback);
                return;
            case 5:
                HomeBottomSheetPresenter.fetchAvailableOffersCount2(obj, this.callback);
                return;
            case 6:
                HomeBottomSheetPresenter.acceptUnsafeDeviceCheck(obj, this.callback);
                return;
            case 7:
                HomeBottomSheetPresenter.invokeOnStartOrStopBoosterOffers(obj, this.callback);
                return;
            case 8:
                HomeBottomSheetPresenter.consumeHomeEvent(obj, this.callback);
                return;
            case 9:
                HomeBottomSheetPresenter.runPrePickupTripOrTaskCancellation(obj, this.callback);
                return;
            case 10:
                HomeBottomSheetPresenter.invokeExecuteOfferRejectionSecond(obj, this.callback);
                return;
            case 11:
                TextContentSwitcher.invokeSecondCallback(obj, this.callback);
                return;
            case 12:
                NewChainingTripPresenter.forwardLoadDataAlt(obj, this.callback);
                return;
            case 13:
                NewChainingTripPresenter.forwardInitializeChatUnread(obj, this.callback);
                return;
            case 15:
                ChainingPickupPresenter.applyUpdatePickStatusCallback(obj, this.callback);
                return;
            case 19:
                InstructionsPresenter.acceptStopProgress(obj, this.callback);
                return;
            case 20:
                StopArrivalPresenter.dispatchConfirmArrivalResult(obj, this.callback);
                return;
            case 21:
                StopArrivalPresenter.consumeArrivalEvent(obj, this.callback);
                return;
            case 22:
                StopArrivalPresenter.dispatchExpiryIconError(obj, this.callback);
                return;
            case 23:
                StopListInteractor.acceptRefreshedStopListResult(obj, this.callback);
                return;
            case 24:
                StopListPresenter.dispatchColdChainIconClickSecondCallback(obj, this.callback);
                return;
            case 25:
                StopListPresenter.dispatchContactCustomerThirdCallback(obj, this.callback);
                return;
            case 26:
                StartTripInteractor.consumeEtaAnalyticsError(obj, this.callback);
                return;
            // Reached by 1, 4, 14, 16, 17, 18, 27, 28 and any value outside the listed cases. With
            // selector 28, the same instance runs mapToAreaSingle10 from apply but
            // consumeUpgradeEvent from accept.
            default:
                AppUpgradeReceiver.consumeUpgradeEvent(obj, this.callback);
                return;
        }
    }
}
