package androidx.camera.camera2.internal;

import com.miroro.sparkdriver.data.model.documents.DriverDocumentStatus;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository;

import io.reactivex.functions.Action;

import java.util.List;

public final class V
implements androidx.concurrent.futures.b.c,
Action {
    public final int b;
    public final Object c;
    public final Object d;

    public V(int n, Object object, Object object2) {
        this.b = n;
        this.c = object;
        this.d = object2;
    }

    /**
     * c is only checked here: getClass throws NullPointerException if c is null, and the cast
     * fails if it is not a P.c.
     */
    @Override
    public final Object d(androidx.concurrent.futures.b.a_2 completer) {
        ((P.c)this.c).getClass();
        X callback = new X(completer);
        ((androidx.camera.core.impl.D.a_2)this.d).b(callback);
        return "submitStillCapture";
    }

    @Override
    public final void run() {
        switch (this.b) {
            default: {
                TripCompleteRepository.handleCompletion((TripCompleteRepository)this.c, (String)this.d);
                return;
            }
            case 4: {
                CRFeedbackRepository.handleCompletion((CRFeedbackRepository)this.c, (String)this.d);
                return;
            }
            case 3: {
                TermsConditionsInteractor.handleStatusCompletion((TermsConditionsInteractor)this.c, (DriverDocumentStatus)this.d);
                return;
            }
            case 2: {
                ToteRepository.handleCompletion((ToteRepository)this.c, (String)this.d);
                return;
            }
            // Tag 1 falls through to the proof-of-delivery handler, which needs d to be a List.
            // Tag 0 and tags 5 or above use the trip-complete default.
            case 1: 
        }
        ProofOfDeliveryRepository.handleListCompletion((ProofOfDeliveryRepository)this.c, (List)this.d);
    }
}
