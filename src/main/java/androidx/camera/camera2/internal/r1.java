/*
 * Bundles a code b with two objects, c as the receiver and d as the argument, and forwards each
 * callback to a handler chosen by b. The completer method d either schedules a zoom change through
 * s1 or supplies a Surface to a CameraX surface request. e and execute ignore b, and run picks
 * among four handlers.
 */
package androidx.camera.camera2.internal;

import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData;
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsInteractor;
import com.miroro.swift.sortation.model.SortationTrip;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;

public final class r1 implements androidx.concurrent.futures.b.c, SynchronizationGuard.CriticalSection,
        io.reactivex.functions.a_2, io.reactivex.u {
    // Selects which target the shared callback methods forward to.
    public final int b;
    /**
     * Receiver cast in every branch: a zoom control, a view, a repository, an uploader, a
     * presenter or an interactor.
     */
    public final Object c;
    /**
     * Argument cast per branch: a zoom state, a Surface, a container id string, an Iterable, an
     * offer, a reject request or a trip.
     */
    public final Object d;

    /**
     * The code comes first here, unlike in r0, s and s1.
     */
    public r1(int i, Object o, Object o1) {
        b = i;
        c = o;
        d = o1;
    }

    /**
     * Code 0 schedules the zoom change. Any other code provides the Surface in d to the view's
     * surface request, and the returned string only tags the future.
     */
    @Override
    public Object d(androidx.concurrent.futures.b.a_2 completer) {
        switch (b) {
            case 0:
                {
                    t1 zoomControl = (t1) c;
                    // The s1 receives code 0 and runs its zoom branch with this completer, so the
                    // future finishes only when that task runs on the zoom control's executor b.
                    s1 zoomTask = new s1(zoomControl, 0, completer, (androidx.camera.core.z0) this.d);
                    zoomControl.b.execute(zoomTask);
                    return "setZoomRatio";
                }
            default:
                {
                    androidx.camera.view.t surfaceView = (androidx.camera.view.t) c;
                    androidx.camera.core.t0 surfaceRequest = surfaceView.h;
                    // The result listener runs on the executor returned by
                    // androidx.work.impl.O.i().
                    androidx.camera.core.impl.utils.executor.a_2 executor = androidx.work.impl.O.i();
                    // Completes the future with the surface request's result, whatever that result
                    // is.
                    androidx.core.util.a_2<androidx.camera.core.t0.c> resultListener = result -> completer.a(result);
                    Surface surface = (Surface) this.d;
                    surfaceRequest.a(surface, executor, resultListener);
                    return "provideSurface[request=" + surfaceView.h + " surface=" + surface + "]";
                }
        }
    }

    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        UpdateContainerRepository.emitContainerUpdate((UpdateContainerRepository) c, (String) d, emitter);
    }

    /**
     * Body run inside a SynchronizationGuard critical section. It returns what Uploader.e gives
     * for the Iterable in d.
     */
    @Override
    public Object execute() {
        return Uploader.e((Uploader) c, (Iterable) d);
    }

    /**
     * Codes 3, 4 and 6 are listed. Any other code, including 0 from the completer path, goes to
     * ScanDeliverInteractor and needs matching c and d types.
     */
    @Override
    public void run() {
        switch (b) {
            case 3:
                HomeBottomSheetPresenter.invokeExecuteOfferAcceptanceSecond((HomeBottomSheetPresenter) c, (ChainOffer) d);
                return;
            case 4:
                RemoteStopData.emitRejectStatus((RemoteStopData) c, (RejectRequest) d);
                return;
            case 6:
                ReturnItemsInteractor.logReturnedToStore((ReturnItemsInteractor) c, (Trip) d);
                return;
            default:
                ScanDeliverInteractor.recordStopDelivered((ScanDeliverInteractor) c, (SortationTrip) d);
                return;
        }
    }
}
