/*
 * Wraps one of two return-reason filtering steps as a Callable, so the work runs only when call()
 * is invoked. Each constructor fixes mode and stores a presenter, an item and a list. call() casts
 * those fields back to the types that constructor took and hands them to a static helper on the
 * matching presenter class.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.common.LifecyclePresenter;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the deferred computation for either the single-activity or the multi-activity checklist.
 */
public final class ActivityCallable implements Callable {

    /**
     * Only the constructors set this: 1 for the single-activity form and 0 for the stop form.
     * call() treats every value except 0 as the single-activity case.
     */
    public final int mode;

    public final LifecyclePresenter presenter;

    public final Serializable item;

    public final List list;

    /**
     * Through call(), these three values reach
     * SingleActivityDropOffChecklistPresenter.filterPasscodeReturnReasons with the presenter first
     * and the list last.
     */
    public ActivityCallable(SingleActivityDropOffChecklistPresenter singleActivityDropOffChecklistPresenter, Activity activity, List list) {
        mode = 1;
        presenter = singleActivityDropOffChecklistPresenter;
        item = activity;
        this.list = list;
    }

    public ActivityCallable(List list, ActivityChecklistPresenter activityChecklistPresenter, Stop stop) {
        mode = 0;
        this.list = list;
        this.presenter = activityChecklistPresenter;
        item = stop;
    }

    @Override
    public final Object call() {
        // The casts match the types of the constructor that set the mode. The two helpers take
        // their arguments in different orders, with the list first only for the stop form.
        switch (mode) {
            default:
                return SingleActivityDropOffChecklistPresenter.filterPasscodeReturnReasons((SingleActivityDropOffChecklistPresenter) presenter, (Activity) item, list);
            case 0:
                return ActivityChecklistPresenter.rectifyAgeReasonsList(list, (ActivityChecklistPresenter) presenter, (Stop) item);
        }
    }
}
