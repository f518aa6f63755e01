/*
 * Lets an RxJava Action run one no-argument presenter step: opcode 0 hides the checklist progress,
 * and any other value clears the selected activity.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import io.reactivex.functions.Action;

// Rx action that runs one of the presenter's completion steps, selected by opcode.
public final class PresenterActionRunnable implements Action {
    public final int opcode;
    /**
     * Held strongly for as long as the action itself stays referenced, for example by a live
     * subscription.
     */
    public final SingleActivityDropOffChecklistPresenter presenter;

    public PresenterActionRunnable(SingleActivityDropOffChecklistPresenter presenter, int opcode) {
        this.opcode = opcode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (opcode == 0) {
            SingleActivityDropOffChecklistPresenter.hideCheckListProgress(presenter);
        } else {
            SingleActivityDropOffChecklistPresenter.clearSelectedActivity(presenter);
        }
    }
}
