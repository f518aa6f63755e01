/*
 * Routes callbacks from RxJava, AndroidX fragment results, swipe-to-refresh and Google Play
 * services tasks to static helpers, each acting on the object held in target. The constructor
 * stores target and an integer selector. Only f and run switch on the selector to pick a helper;
 * every other callback method ignores it and always calls one fixed helper. Each branch casts
 * target to the type its helper expects, so the selector and target given together must match the
 * branch the caller means to reach, or the cast throws ClassCastException when the callback fires.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available;

import android.os.Bundle;

import androidx.fragment.app.E;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.dropoff.ActivityChecklistStateRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.features.bugReport.BugReportActivity;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.home.HomeFragment;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodePresenter;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.trips.TripUseCase;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.tracking.LocationProvider;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;

import io.reactivex.f;
import io.reactivex.g;
import io.reactivex.s;
import io.reactivex.u;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

// Shared callback whose behaviour is chosen by the selector passed at construction.
public final class AvailableTripDispatcher
        implements Action,
                   BiFunction,
                   E,
                   u,
                   SwipeRefreshLayout.OnRefreshListener,
                   OnCompleteListener,
                   OnFailureListener,
                   g
{
    /**
     * Read only by f and run; in each of them, a value with no case label falls to that method's
     * default branch.
     */
    public final int selector;
    /**
     * Stored untyped and cast again inside each method, so its real class is checked only when a
     * callback runs, not at construction.
     */
    public final Object target;

    /**
     * Takes the target first and the selector second, the reverse of the other dispatch classes
     * here, whose constructors take the selector first.
     */
    public AvailableTripDispatcher(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Ignores the selector: target must be a Schedulers instance, and the result of
     * Schedulers.applyCompletableSchedulers for the given source is returned unchanged.
     */
    @Override
    public final f a(final io.reactivex.b source) {
        return Schedulers.applyCompletableSchedulers((Schedulers)this.target, source);
    }

    /**
     * Two-argument combiner: target must be a Kotlin Function2, and both inputs go to
     * SingleActivityDropOffChecklistPresenter.combineLocationAndState in the order they were
     * received, whatever the selector.
     */
    @Override
    public final Object apply(final Object first, final Object second) {
        return SingleActivityDropOffChecklistPresenter.combineLocationAndState((Function2)this.target, first, second);
    }

    /**
     * Hands the emitter straight to CurrentChainTripInteractor.subscribeCurrentTripId; target must
     * be a CurrentChainTripInteractor for any selector.
     */
    @Override
    public final void e(final io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        CurrentChainTripInteractor.subscribeCurrentTripId((CurrentChainTripInteractor)this.target, emitter);
    }

    /**
     * Every helper below takes the string before the bundle, so the two arguments swap places on
     * the way through.
     */
    @Override
    public final void f(final Bundle bundle, final String s) {
        // Only 2, 3, 4 and 11 have their own branches. A selector of 0 or 5, for example, reaches
        // HomeFragment.onOrderCancelledFragmentResult, so target must then be a HomeFragment.
        switch (this.selector) {
            case 2: {
                ActivityCheckListFragment.onChecklistFragmentResult((ActivityCheckListFragment)this.target, s, bundle);
                return;
            }
            case 3: {
                HomeWithHeatMapFragment.onHeatMapFragmentResult((HomeWithHeatMapFragment)this.target, s, bundle);
                return;
            }
            case 4: {
                NewChainingTripActivity.onNewTripFragmentResult((NewChainingTripActivity)this.target, s, bundle);
                return;
            }
            case 11: {
                BugReportActivity.onBugReportFragmentResult((BugReportActivity)this.target, s, bundle);
                return;
            }
            // Fallback for every selector not listed above, including the ones that have cases
            // only in run.
            default: {
                HomeFragment.onOrderCancelledFragmentResult((HomeFragment)this.target, s, bundle);
                return;
            }
        }
    }

    /**
     * The finished Task is forwarded whole to LoginPresenter.handleShowHintLogin, so that helper
     * decides how to treat success and failure.
     */
    @Override
    public final void onComplete(final Task task) {
        LoginPresenter.handleShowHintLogin((LoginPresenter)this.target, task);
    }

    /**
     * Target is cast to s, the type LocationProvider.emitLastLocationError takes, and the
     * exception is passed along with it.
     */
    @Override
    public final void onFailure(final Exception ex) {
        LocationProvider.emitLastLocationError((s)this.target, ex);
    }

    /**
     * Passes only the target, cast to DailyEarningsActivity, to
     * DailyEarningsActivity.onRefreshRequested; the gesture carries no data of its own.
     */
    @Override
    public final void onRefresh() {
        DailyEarningsActivity.onRefreshRequested((DailyEarningsActivity)this.target);
    }

    @Override
    public final void run() {
        // Sixteen selectors have their own branch here. Any other value, such as 2, 7 or 13, runs
        // ScanLoadPresenter.reloadTripAfterContainerAdded, so target must then be a
        // ScanLoadPresenter.
        switch (this.selector) {
            case 0: {
                TripDetailsAvailablePresenter.sendResultOnSuccess((TripDetailsAvailablePresenter)this.target);
                return;
            }
            case 5: {
                ChainingPickupPresenter.hideContactProgress((ChainingPickupPresenter)this.target);
                return;
            }
            case 6: {
                ActivityChecklistStateRepository.runClearChecklistState((ActivityChecklistStateRepository)this.target);
                return;
            }
            case 8: {
                StopArrivalPresenter.hideStatusUpdateProgress((StopArrivalPresenter)this.target);
                return;
            }
            case 9: {
                TripDetailsPresenter.hideProgressBarAfterFetch((TripDetailsPresenter)this.target);
                return;
            }
            case 10: {
                RepositoryDataManager.clearSettingsData((RepositoryDataManager)this.target);
                return;
            }
            case 12: {
                IssueReportSuccessPresenter.navigateHome((IssueReportSuccessPresenter)this.target);
                return;
            }
            case 14: {
                CancelTripPresenter.completeChainTripCancel((CancelTripPresenter)this.target);
                return;
            }
            case 16: {
                EnterCodePresenter.onResendEmailFinally((EnterCodePresenter)this.target);
                return;
            }
            case 18: {
                ParkingNumberPresenter.hideFetchChainProgress((ParkingNumberPresenter)this.target);
                return;
            }
            case 19: {
                SplashPresenter.handleSignOutComplete((SplashPresenter)this.target);
                return;
            }
            case 20: {
                TrainingCertificationPresenter.hideTrainingProgress((TrainingCertificationPresenter)this.target);
                return;
            }
            case 21: {
                TripUseCase.clearCurrentTrip((TripUseCase)this.target);
                return;
            }
            case 22: {
                DeliveryChecklistPresenter.showReturnCardAndChecklist((DeliveryChecklistPresenter)this.target);
                return;
            }
            case 23: {
                ShuffleOrderPresenter.hideSwipeProgress((ShuffleOrderPresenter)this.target);
                return;
            }
            case 26: {
                ScanDeliverPresenter.onMasterBarcodeScannedRefresh((ScanDeliverPresenter)this.target);
                return;
            }
            // Reached by every selector without a case above, including those that f handles
            // itself.
            default: {
                ScanLoadPresenter.reloadTripAfterContainerAdded((ScanLoadPresenter)this.target);
                return;
            }
        }
    }
}
