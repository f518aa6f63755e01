/*
 * One static call creates a feedback presenter from its work-scheduling interactor, the customer
 * feedback interactor and the screen texts, passed in that order.
 */
package com.miroro.sparkdriver.features.trips.feedback;

import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.trips.feedback.wrapper.FeedbackResourceWrapper;

/**
 * Builds a FeedbackPresenter from the dependencies the application component hands it.
 */
public final class FeedbackPresenter_Factory {
    /**
     * Private, so the class is never instantiated.
     */
    private FeedbackPresenter_Factory() {
    }

    public static FeedbackPresenter newInstance(FeedbackWorkSchedulerInteractor interactor, CRFeedbackInteractor crFeedbackInteractor, FeedbackResourceWrapper resourceWrapper) {
        return new FeedbackPresenter(interactor, crFeedbackInteractor, resourceWrapper);
    }
}
