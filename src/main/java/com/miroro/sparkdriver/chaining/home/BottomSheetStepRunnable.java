/*
 * Adapts a presenter to an RxJava Action so that one of three presenter steps runs when the action
 * fires; kind picks the step, and any value other than 0 or 1 falls to the chain-trip-details
 * call.
 */
package com.miroro.sparkdriver.chaining.home;

public final class BottomSheetStepRunnable implements io.reactivex.functions.Action {
    public final int kind;

    public final HomeBottomSheetPresenter presenter;

    public BottomSheetStepRunnable(HomeBottomSheetPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // kind is final, so one instance repeats the same step on every run; kind 2 and a stray
        // value such as 7 both reach the default branch.
        switch (this.kind) {
            case 0:
                HomeBottomSheetPresenter.runStartOrStopBoosterOffers(this.presenter);
                break;
            case 1:
                HomeBottomSheetPresenter.invokeHandlePrePickupCancellationThird(this.presenter);
                break;
            default:
                HomeBottomSheetPresenter.invokeGetChainTripDetailsFirst(this.presenter);
                break;
        }
    }
}
