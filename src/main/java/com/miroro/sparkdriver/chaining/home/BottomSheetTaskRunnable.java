/*
 * Wraps a presenter in an RxJava Action with two possible steps: kind 0 runs the cancellation
 * attempt after a chain trip fetch, and every other kind runs the lite trip-details fetch.
 */
package com.miroro.sparkdriver.chaining.home;

public final class BottomSheetTaskRunnable implements io.reactivex.functions.Action {
    public final int kind;

    public final HomeBottomSheetPresenter presenter;

    public BottomSheetTaskRunnable(HomeBottomSheetPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so kind 1, -1 or 99 all take the default lite fetch.
        switch (this.kind) {
            case 0:
                HomeBottomSheetPresenter.attemptCancellationOnChainTripFetched(this.presenter);
                break;
            default:
                HomeBottomSheetPresenter.invokeFetchChainingTripDetailsLite(this.presenter);
                break;
        }
    }
}
