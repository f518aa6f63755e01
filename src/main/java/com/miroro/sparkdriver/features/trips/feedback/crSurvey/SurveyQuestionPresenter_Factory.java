package com.miroro.sparkdriver.features.trips.feedback.crSurvey;

import com.miroro.sparkdriver.features.trips.survey.SurveyQuestionInteractorContract;

/**
 * Builds a SurveyQuestionPresenter from the dependencies the application component hands it.
 */
public final class SurveyQuestionPresenter_Factory {
    private SurveyQuestionPresenter_Factory() {
    }

    public static SurveyQuestionPresenter newInstance(SurveyQuestionInteractorContract interactor) {
        return new SurveyQuestionPresenter(interactor);
    }
}
