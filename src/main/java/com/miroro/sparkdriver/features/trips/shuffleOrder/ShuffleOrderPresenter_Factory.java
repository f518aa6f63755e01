package com.miroro.sparkdriver.features.trips.shuffleOrder;

import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager;
import io.reactivex.subjects.PublishSubject;

/**
 * Builds a ShuffleOrderPresenter from the dependencies the application component hands it; the
 * two click subjects get their default, a new PublishSubject each.
 */
public final class ShuffleOrderPresenter_Factory {
    private ShuffleOrderPresenter_Factory() {
    }

    public static ShuffleOrderPresenter newInstance(ShuffleOrderInteractor interactor, ShuffleOrderAnalyticsManager shuffleOrderAnalytics) {
        return new ShuffleOrderPresenter(PublishSubject.create(), PublishSubject.create(), interactor, shuffleOrderAnalytics);
    }
}
