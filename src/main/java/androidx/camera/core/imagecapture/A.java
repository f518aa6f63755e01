/*
 * Adapts one target object to four callback interfaces, with the int code fixed at construction
 * choosing the handler. As a futures resolver it stores the completer it is given on a capture
 * callback or on a deferrable surface. As a single-source subscriber it passes the emitter on. As
 * a fragment-result listener or an Action it calls a static handler on the fragment, activity,
 * presenter or repository held as the target. A code takes effect only in the switch that lists
 * it; any other code reaches that switch's default branch.
 */
package androidx.camera.core.imagecapture;

import android.os.Bundle;

import androidx.camera.core.impl.DeferrableSurface;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.data.coldchain.local.LocalColdChainExpiryDetails;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialogPresenter;
import com.miroro.sparkdriver.features.home.HomeFragment;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodePresenter;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;

// b selects which callback is forwarded to the target held in c.
public final class A implements androidx.concurrent.futures.b.c, io.reactivex.functions.Action, androidx.fragment.app.E,
        io.reactivex.u {
    /**
     * Dispatch code. The explicit cases never share a value across methods: for example, 0 is the
     * capture completer, 3 is the checklist fragment result and 2 is the checklist presenter
     * action.
     */
    public final int b;
    /**
     * Target of every forwarded call. Each case casts it to its own type, so a code paired with
     * the wrong object fails with ClassCastException only when the callback fires, not at
     * construction.
     */
    public final Object c;

    public A(Object obj, int i) {
        b = i;
        c = obj;
    }

    @Override // androidx.concurrent.futures.b.c
    public final Object d(androidx.concurrent.futures.b.a_2 completer) {
        switch (b) {
            case 0:
                ((B) c).e = completer;
                return "CaptureCompleteFuture";
            default:
                // Other codes treat the target as a deferrable surface. The completer is written
                // while holding the surface's lock object a, which orders the write with other
                // blocks synchronized on that lock.
                DeferrableSurface deferrableSurface = (DeferrableSurface) c;
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                // The label embeds the surface's own string form, so termination futures of
                // different surfaces can be told apart.
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
        }
    }

    @Override // io.reactivex.u
    public final void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        LocalColdChainExpiryDetails.onSubscribe((LocalColdChainExpiryDetails) c, emitter);
    }

    @Override // androidx.fragment.app.E
    public final void f(Bundle bundle, String str) {
        int i = b;
        Object obj = c;
        switch (i) {
            case 3:
                ActivityCheckListFragment.handleFragmentResult((ActivityCheckListFragment) obj, str, bundle);
                return;
            case 5:
                HomeWithHeatMapFragment.handleFragmentResult((HomeWithHeatMapFragment) obj, str, bundle);
                return;
            case 7:
                ChainingPickupFragment.handleFragmentResult((ChainingPickupFragment) obj, str, bundle);
                return;
            case 14:
                HomeFragment.handleFragmentResult((HomeFragment) obj, str, bundle);
                return;
            // Any code other than 3, 5, 7 and 14 lands here, so the target must then be an
            // AlcoholConfirmationActivity.
            default:
                AlcoholConfirmationActivity.handleFragmentResult((AlcoholConfirmationActivity) obj, str, bundle);
                return;
        }
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = b;
        Object obj = c;
        switch (i) {
            case 2:
                SingleActivityDropOffChecklistPresenter.runAction((SingleActivityDropOffChecklistPresenter) obj);
                return;
            case 4:
                HomeBottomSheetPresenter.runAction((HomeBottomSheetPresenter) obj);
                return;
            case 6:
                NewChainingTripPresenter.runAction((NewChainingTripPresenter) obj);
                return;
            case 8:
                StopArrivalPresenter.runAction((StopArrivalPresenter) obj);
                return;
            case 9:
                StopListPresenter.runAction((StopListPresenter) obj);
                return;
            case 10:
                RepositoryDataManager.runAction((RepositoryDataManager) obj);
                return;
            case 12:
                ToteRepository.runAction((ToteRepository) obj);
                return;
            case 13:
                InAppChatDialogPresenter.runAction((InAppChatDialogPresenter) obj);
                return;
            case 15:
                HomePresenter.runAction((HomePresenter) obj);
                return;
            case 16:
                HomeTripsPresenter.runAction((HomeTripsPresenter) obj);
                return;
            case 17:
                EnterCodePresenter.runAction((EnterCodePresenter) obj);
                return;
            case 18:
                RecoveryPasswordInteractor.runAction((RecoveryPasswordInteractor) obj);
                return;
            case 19:
                CompletedTripsPresenter.runAction((CompletedTripsPresenter) obj);
                return;
            case 20:
                ConfirmArrivalPresenter.runAction((ConfirmArrivalPresenter) obj);
                return;
            case 22:
                SurveyPresenter.runAction((SurveyPresenter) obj);
                return;
            case 23:
                NewTripPresenter.runAction((NewTripPresenter) obj);
                return;
            case 24:
                TripFlowRouter.runAction((TripFlowRouter) obj);
                return;
            case 25:
                DigitalDeliveryTaskValidationPresenter.runAction((DigitalDeliveryTaskValidationPresenter) obj);
                return;
            case 26:
                SelectReasonPresenter.runAction((SelectReasonPresenter) obj);
                return;
            case 27:
                ReturnItemsPresenter.runAction((ReturnItemsPresenter) obj);
                return;
            case 28:
                ShuffleOrderPresenter.runAction((ShuffleOrderPresenter) obj);
                return;
            // Codes without their own case, such as 11 or 21, end here, so the target must then be
            // a TripDetailsAvailablePresenter.
            default:
                TripDetailsAvailablePresenter.runAction((TripDetailsAvailablePresenter) obj);
                return;
        }
    }
}
