/*
 * Lets one object stand in for many unrelated callback types by forwarding each call to a static
 * method, with the target in c. Each callback casts c to the type it needs. The e, f and run
 * callbacks switch on b to choose both the cast and the handler. The other callbacks ignore b.
 * Both fields are set once in the constructor and never change, so an instance always forwards to
 * the same target. The creator must pair a target with a selector whose branch expects that
 * target's type, because nothing checks the pairing until the callback fires.
 */
package androidx.camera.camera2.internal;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;

import kotlin.jvm.functions.Function2;

/**
 * Forwards callbacks to the target held in {@code c}; {@code b} selects which target's handler runs.
 */
public final class Z implements androidx.concurrent.futures.b.c, androidx.camera.core.impl.T.a_2,
        FirebaseInstanceIdInternal.NewTokenListener, SuccessContinuation, androidx.fragment.app.E,
        io.reactivex.functions.f, io.reactivex.functions.c, io.reactivex.functions.a_2, io.reactivex.u,
        io.reactivex.functions.e {
    /**
     * Branch selector read only by e, f and run. Any value without its own case falls through to
     * that method's default branch.
     */
    public final int b;
    /**
     * Callback target, stored untyped. A target of the wrong type is not caught at construction;
     * it fails with a ClassCastException only when a callback casts it.
     */
    public final Object c;

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The incoming value is cast to a ConfigContainer and passed together with c, taken as the
        // fetch response. The returned Task becomes the next step of the success chain.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.c, (ConfigContainer) obj);
    }

    @Override
    public final Object b(Object first, Object second, Object third) {
        // Passes c, as a three-argument function, together with all three arguments to the
        // handler, and returns the handler's result unchanged.
        return StoreReturnPresenter.f((kotlin.jvm.functions.o) this.c, first, second, third);
    }

    @Override
    public final Object c(Object first, Object second, Object third, Object fourth) {
        // Same pattern as the three-argument variant, but c is taken as a four-argument function
        // and all four arguments are forwarded in order.
        return SingleActivityDropOffChecklistPresenter.e((kotlin.jvm.functions.p) this.c, first, second, third, fourth);
    }

    @Override
    public final void onNewToken(String str) {
        // Forwards each refreshed token, together with the messaging instance held in c, to the
        // static handler.
        FirebaseMessaging.d((FirebaseMessaging) this.c, str);
    }

    @Override
    public final void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // Only 9 routes to the local stop store; every other selector value casts c to the chat
        // interactor. A mismatched selector therefore surfaces as a ClassCastException here.
        switch (this.b) {
            case 9:
                LocalStopData.g((LocalStopData) this.c, emitter);
                return;
            default:
                ChatInteractor.I((ChatInteractor) this.c, emitter);
                return;
        }
    }

    @Override // androidx.concurrent.futures.b.c
    public final Object d(androidx.concurrent.futures.b.a_2 completer) {
        P.f torchTask = (P.f) this.c;
        // Hands the completer to the torch task's controller with true, so that controller
        // finishes the future later. The method returns the fixed string whatever that call does.
        torchTask.a.j.a(completer, true);
        return "TorchOn";
    }

    @Override // androidx.camera.core.impl.T.a_2
    public final void a(androidx.camera.core.impl.T source) {
        androidx.camera.core.Z owner = (androidx.camera.core.Z) this.c;
        // The counter on owner is raised while owner.a is held, so concurrent callers cannot lose
        // an increment.
        synchronized (owner.a) {
            owner.c++;
        }
        // k runs after the lock is released, so it sees the raised count but does not itself hold
        // owner.a.
        owner.k(source);
    }

    @Override // androidx.fragment.app.E
    public final void f(Bundle bundle, String str) {
        // The callback supplies the bundle first, but every target takes the key string first, so
        // the two arguments are swapped on the way through. Selectors 4, 7 and 10 have their own
        // cases; any other value reaches the arrival-confirmation fragment.
        switch (this.b) {
            case 4:
                SingleActivityDropOffChecklistFragment.j((SingleActivityDropOffChecklistFragment) this.c, str, bundle);
                return;
            case 7:
                HomeWithHeatMapFragment.n((HomeWithHeatMapFragment) this.c, str, bundle);
                return;
            case 10:
                StopArrivalFragment.k((StopArrivalFragment) this.c, str, bundle);
                return;
            default:
                ConfirmArrivalFragment.j((ConfirmArrivalFragment) this.c, str, bundle);
                return;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Both values are passed through to the handler with c as a two-argument function. The
        // handler's result becomes the combined value.
        return HomeBottomSheetPresenter.Q0((Function2) this.c, obj, obj2);
    }

    @Override
    public final void run() {
        // Sixteen selector values have their own case. Any value not listed, for example 14 or 22,
        // runs the default, so that default's cast decides which target type such a value needs.
        switch (this.b) {
            case 8:
                NewChainingTripPresenter.C((NewChainingTripPresenter) this.c);
                return;
            case 11:
                TripDetailsPresenter.s((TripDetailsPresenter) this.c);
                return;
            case 12:
                AvailabilityPresenter.i((AvailabilityPresenter) this.c);
                return;
            case 13:
                BugReportPresenter.n((BugReportPresenter) this.c);
                return;
            case 15:
                ChatHubPresenter.g((ChatHubPresenter) this.c);
                return;
            case 16:
                DailyEarningsPresenter.g((DailyEarningsPresenter) this.c);
                return;
            case 17:
                HomePresenter.w((HomePresenter) this.c);
                return;
            case 18:
                HomeTripsInteractor.J((HomeTripsInteractor) this.c);
                return;
            case 19:
                HomeTripsPresenter.b0((HomeTripsPresenter) this.c);
                return;
            case 20:
                UserAcknowledgementBottomSheetPresenter.b((UserAcknowledgementBottomSheetPresenter) this.c);
                return;
            case 21:
                SplashPresenter.b((SplashPresenter) this.c);
                return;
            case 23:
                ConfirmArrivalPresenter.g((ConfirmArrivalPresenter) this.c);
                return;
            case 24:
                DeliveryChecklistPresenter.Q((DeliveryChecklistPresenter) this.c);
                return;
            case 25:
                ReturnLabelScanPresenter.b((ReturnLabelScanPresenter) this.c);
                return;
            case 26:
                SurveyPresenter.b((SurveyPresenter) this.c);
                return;
            case 27:
                ReturnItemsPresenter.b((ReturnItemsPresenter) this.c);
                return;
            default:
                TripDetailsAvailablePresenter.x((TripDetailsAvailablePresenter) this.c);
                return;
        }
    }

    /**
     * The selector is stored before the target, but neither is validated. Here c may be any
     * object, and b any int.
     */
    public Z(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }
}
