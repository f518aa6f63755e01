/*
 * Runs one presenter step as an RxJava Action. branch decides both which presenter subclass target
 * is cast to and which static step runs. The caller must pair each branch with a presenter of the
 * matching type, because a mismatch surfaces as ClassCastException only when run is called.
 */
package com.miroro.swift.sortation.trips.scanDeliver;

import com.miroro.sparkdriver.common.LifecyclePresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter;

import io.reactivex.functions.Action;

/** Shared action; branch selects which presenter type the target is cast to and which step runs. */
public final class ScanDeliverLifecycleAction implements Action {
  public final int branch;
  public final LifecyclePresenter target;

  public ScanDeliverLifecycleAction(LifecyclePresenter presenter, int branch) {
    this.branch = branch;
    this.target = presenter;
  }

  @Override
  public void run() {
    switch (branch) {
      case 0:
        ScanDeliverPresenter.hideOrderLineScanFailedProgress((ScanDeliverPresenter) target);
        break;
      case 1:
        ManifestReviewPresenter.hideCheckoutProgressBar((ManifestReviewPresenter) target);
        break;
      // Every value other than 0 or 1 expects target to be a TripReportPresenter.
      default:
        TripReportPresenter.notifyNavigateToTripFlow((TripReportPresenter) target);
        break;
    }
  }
}
