package com.miroro.sparkdriver.features.trips.feedback.crSurvey;

import com.miroro.sparkdriver.features.trips.survey.CRSurveyInteractor;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorkScheduler;

/**
 * Builds a SurveyPresenter from the dependencies the application component hands it.
 */
public final class SurveyPresenter_Factory {
    private SurveyPresenter_Factory() {
    }

    public static SurveyPresenter newInstance(CRFeedbackWorkScheduler crFeedbackWorkScheduler, CRSurveyInteractor interactor) {
        return new SurveyPresenter(crFeedbackWorkScheduler, interactor);
    }
}
