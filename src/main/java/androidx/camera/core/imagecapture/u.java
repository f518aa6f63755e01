/*
 * Bundles many small callbacks into one class: b picks which call to make, c holds the receiver
 * and d the argument, and each interface method switches on b. As an RxJava single source, e hands
 * the emitter to a trip, returns or checklist repository call. As an Action, run calls one of
 * several presenter, feedback or interactor methods, and as an image listener it relays to another
 * listener. Each branch casts c and d to the types its call needs, so they must match the kind
 * chosen at construction or a ClassCastException follows.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.ImageReaderProxy;

import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback;
import com.miroro.sparkdriver.data.model.alcohol.CustomerDetail;
import com.miroro.sparkdriver.data.model.feedback.PostFeedback;
import com.miroro.sparkdriver.data.model.tote.Tote;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.sharedprefs.DeliveryChecklistRepository;

import java.util.List;

public final class u implements ImageReaderProxy.OnImageAvailableListener, io.reactivex.functions.Action, io.reactivex.u {
    public final int b;
    public final Object c;
    public final Object d;

    public u(int kind, Object target, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }

    @Override // io.reactivex.u
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // Kinds 3 and 5 have their own branches. Every other kind, including the kinds meant for
        // run, falls to the checklist repository call.
        switch (this.b) {
            case 3:
                LocalTripData.e((LocalTripData) this.c, (Trip) this.d, emitter);
                break;
            case 5:
                ReturnsUseCase.d((ReturnsUseCase) this.c, (List) this.d, emitter);
                break;
            default:
                DeliveryChecklistRepository.a((DeliveryChecklistRepository) this.c, (String) this.d, emitter);
                break;
        }
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        // Kinds 1, 2, 4 and 6 are matched; all others go to the vehicle information call.
        switch (this.b) {
            case 1:
                ActivityChecklistPresenter.T((ActivityChecklistPresenter) this.c, (ActivityChecklistPresenter.State) this.d);
                break;
            case 2:
                RemoteFeedback.b((RemoteFeedback) this.c, (PostFeedback) this.d);
                break;
            case 4:
                TrainingCertificationInteractor.f((TrainingCertificationInteractor) this.c, (CustomerDetail) this.d);
                break;
            case 6:
                ScanDropOffItemsPresenter.H((ScanDropOffItemsPresenter) this.c, (Tote) this.d);
                break;
            default:
                VehicleInformationInteractor.s((VehicleInformationInteractor) this.c, (String) this.d);
                break;
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy reader) {
        // Used with kind 0 by v. The reader passed in is ignored and the wrapping v held in c is
        // handed on instead, so the listener's acquire calls go through v's image wrapping.
        v imageReader = (v) this.c;
        imageReader.getClass();
        ((ImageReaderProxy.OnImageAvailableListener) this.d).onImageAvailable(imageReader);
    }
}
