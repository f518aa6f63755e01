/*
 * Wraps a Kotlin Function1 as an RxJava Consumer or Function, or as a Play services
 * OnSuccessListener. Each incoming value is forwarded, together with the wrapped function, to a
 * static handler on one of many presenters and interactors. The type number fixed at construction
 * selects the handler in accept and in apply, but the two switches map numbers independently.
 * onSuccess ignores the number entirely. An instance therefore follows one route per entry point,
 * and the route depends on which entry point the caller uses.
 */
package com.miroro.sparkdriver.features.vehicleInfo;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.sparkdriver.ui.BaseActivity;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheetPresenter;
import com.miroro.sparkdriver.util.BitmapUtils;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusInteractor;
import com.miroro.swift.sortation.home.SortationHomePresenter;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class KotlinFunctionDispatcher implements Consumer, OnSuccessListener, Function {
    // Selects which handler accept/apply forward the function to.
    public final int type;
    public final Function1 function;

    public KotlinFunctionDispatcher(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public Object apply(Object object) {
        // Only type 6 leaves the switch to reach BitmapUtils; all other values, including 0 and
        // 16, go through the default branch to SortationTaskStatusUseCase.
        switch (this.type) {
            default: {
                return SortationTaskStatusUseCase.mapPickupTripStatuses(object, this.function);
            }
            case 6:
        }
        return BitmapUtils.invokeFunction(object, this.function);
    }

    @Override
    public void accept(Object object) {
        int n = this.type;
        Function1 callback = this.function;
        // Types 1, 2, 4, 5, 7 to 9 and 11 to 16 each have a handler, and type 0 falls out of the
        // switch to VehicleInformationInteractor below. Unlisted values, for example 3, 6, 10, 17
        // or any negative number, take the default branch to TripProgressPresenter. Adding a case
        // therefore takes that number away from the default route.
        switch (n) {
            default: {
                TripProgressPresenter.invokeEnRouteProgressCallback(object, callback);
                return;
            }
            case 16: {
                SortCenterPresenter.invokeLoadDataHandler(object, callback);
                return;
            }
            case 15: {
                ManifestReviewPresenter.invokeLoadTripCallbackA(object, callback);
                return;
            }
            case 14: {
                ManifestReviewPresenter.invokeLoadTripCallbackB(object, callback);
                return;
            }
            case 13: {
                ScanDeliverInteractor.invokeCompleteTripStatusCallback(object, callback);
                return;
            }
            case 12: {
                DockDoorScanPresenter.invokeLoadStartCallback(object, callback);
                return;
            }
            case 11: {
                SortCenterAuthorizePresenter.applyFunction(object, callback);
                return;
            }
            case 9: {
                SortationHomeTripsPresenter.acceptResumeTripNavigation(object, callback);
                return;
            }
            case 8: {
                SortationHomePresenter.acceptNonDisclosureCheck(object, callback);
                return;
            }
            case 7: {
                DeliveryStatusInteractor.invokeConsumer(object, callback);
                return;
            }
            case 5: {
                EnableLocationBottomSheetPresenter.invokeSuccessCallback(object, callback);
                return;
            }
            case 4: {
                BaseActivity.applyFunction(object, callback);
                return;
            }
            case 2: {
                ZoneChangePresenter.invokeMigrateCallback8(object, callback);
                return;
            }
            case 1: {
                AddVehiclePresenter.notifyObserver(object, callback);
                return;
            }
            case 0: 
        }
        // Reached only for type 0, because every other value either matches a returning case or is
        // taken by the default branch.
        VehicleInformationInteractor.applyGetVehicleCategoriesConsumer(object, callback);
    }

    /**
     * Always forwards to TrackingLocationReceiver whatever the type, so the stored number has no
     * effect when an instance is used as a success listener.
     */
    @Override
    public void onSuccess(Object object) {
        TrackingLocationReceiver.acceptDriverTrackingResult(object, this.function);
    }
}
