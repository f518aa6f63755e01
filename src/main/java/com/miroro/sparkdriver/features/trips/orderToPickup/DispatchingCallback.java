/*
 * Forwards callbacks from AndroidX, RxJava, Google Play Services tasks, SwipeRefreshLayout and
 * Lottie to static handlers in other classes, passing along the one stored target. An instance can
 * be registered under any of these interfaces. Only f, onRefresh and run branch on kind; the other
 * four methods each cast target to one fixed type. The caller must pair the kind with a target of
 * the type that the chosen branch casts to, or a ClassCastException is thrown when the callback
 * fires.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

import android.os.Bundle;

import androidx.fragment.app.E;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;
import com.miroro.sparkdriver.scanner.Scanner;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.workManager.appRating.AppRatingUserInteractionInteractor;
import com.miroro.swift.sortation.home.SortationHomeFragment;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizationFragment;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment;
import com.jalrador.sdk2.inquiry.internal.A;

import io.reactivex.functions.Action;
import io.reactivex.r;
import io.reactivex.u;
import io.reactivex.v;
import io.reactivex.w;

// Shared callback whose target and action are chosen by kind.
public final class DispatchingCallback implements E, Action, OnCompleteListener, u, w, SwipeRefreshLayout.OnRefreshListener,
        SimpleLottieValueCallback {
    /**
     * Each of the three switches sends any value it does not list to its default branch, so a
     * wrong kind is not rejected but quietly runs the last handler.
     */
    public final int kind;
    /**
     * Held as Object and cast on every call; nothing checks its type when it is stored.
     */
    public final Object target;

    public DispatchingCallback(Object obj, int i3) {
        this.kind = i3;
        this.target = obj;
    }

    @Override
    public v a(r rVar) {
        // Ignores kind; the target must be the Schedulers instance, and the incoming rVar is
        // passed along with it.
        return Schedulers.applySingleSchedulers((Schedulers) this.target, rVar);
    }

    @Override
    public Object getValue(LottieFrameInfo frameInfo) {
        // The frame info is unused, so the value depends only on the target, through its a_5
        // field's context and the colorPrimary theme attribute.
        A inquiry = (A) this.target;
        return A.b(inquiry, inquiry.a_5.getContext(), R.attr.colorPrimary);
    }

    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // Passes the emitter through unchanged; nothing in this method emits to it.
        ScreenLoadTimeRepository.getTimeDiffFromAppStartTask((ScreenLoadTimeRepository) this.target, emitter);
    }

    @Override
    public void f(Bundle bundle, String str) {
        // Kind 0 delivers the result to an OrdersToPickupFragment; kind 1, or any other value,
        // goes to a ReturnItemsFragment. Both handlers take the key before the bundle, which is
        // the reverse of this method's order.
        switch (this.kind) {
            case 0:
                OrdersToPickupFragment.onDriverPinAlreadyEnteredResult((OrdersToPickupFragment) this.target, str, bundle);
                return;
            default:
                ReturnItemsFragment.onParkingBayResult((ReturnItemsFragment) this.target, str, bundle);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // OnCompleteListener fires on success, failure and cancellation alike, so the task reaches
        // the scanner without its outcome being checked here.
        Scanner.releaseAfterTask((Scanner) this.target, task);
    }

    @Override
    public void onRefresh() {
        int i3 = this.kind;
        Object obj = this.target;
        // Kind 10 refreshes the sortation home screen and kind 11 the authorization trip; kind 12,
        // or any other value, reloads a ScanDeliverFragment.
        switch (i3) {
            case 10:
                SortationHomeFragment.refreshHome((SortationHomeFragment) obj);
                return;
            case 11:
                SortCenterAuthorizationFragment.refreshTrip((SortCenterAuthorizationFragment) obj);
                return;
            default:
                ScanDeliverFragment.loadTrip2((ScanDeliverFragment) obj);
                return;
        }
    }

    @Override
    public void run() {
        int i3 = this.kind;
        Object obj = this.target;
        // Kinds 2 to 5 and 9 are listed; any other value, for example 0 or 6, reaches
        // SortCenterArrivalPresenter in the default branch.
        switch (i3) {
            case 2:
                ScanDropOffItemsPresenter.hideToteListLoading((ScanDropOffItemsPresenter) obj);
                return;
            case 3:
                ScanPickupDeleteTotePresenter.hideTripProgressBar((ScanPickupDeleteTotePresenter) obj);
                return;
            case 4:
                StoreReturnPresenter.hideSnackbarProgress((StoreReturnPresenter) obj);
                return;
            case 5:
                // Unlike the other branches, this one casts the target to a Kotlin function type,
                // not to a presenter.
                TripAmendBottomSheetPresenter.runAction((kotlin.jvm.functions.a_2) obj);
                return;
            case 9:
                AppRatingUserInteractionInteractor.logSubmitSuccess((AppRatingUserInteractionInteractor) obj);
                return;
            default:
                SortCenterArrivalPresenter.proceedAfterConfirmArrival((SortCenterArrivalPresenter) obj);
                return;
        }
    }
}
