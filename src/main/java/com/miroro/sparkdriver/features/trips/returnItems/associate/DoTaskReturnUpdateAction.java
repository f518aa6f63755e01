/*
 * Wraps the context of one task return update as an RxJava Action. The interactor, the stop, two
 * lists and a string are captured when it is built, and run passes them unchanged to
 * CaptureAssociateInteractor$doTaskReturnUpdate$1.logAcceptedSuccess.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate;

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public final class DoTaskReturnUpdateAction implements Action {
    public final CaptureAssociateInteractor this$0;
    public final Stop stop;
    public final List list;
    public final String str;
    public final List list2;

    /**
     * The ArrayList arguments are kept as List, and since run receives no value, everything it
     * forwards must be captured here.
     */
    public DoTaskReturnUpdateAction(CaptureAssociateInteractor captureAssociateInteractor, Stop stop, ArrayList list, String str, ArrayList list2) {
        this.this$0 = captureAssociateInteractor;
        this.stop = stop;
        this.list = list;
        this.str = str;
        this.list2 = list2;
    }

    @Override
    public final void run() {
        CaptureAssociateInteractor$doTaskReturnUpdate$1.logAcceptedSuccess(this.this$0, this.stop, this.list, this.str, this.list2);
    }
}
