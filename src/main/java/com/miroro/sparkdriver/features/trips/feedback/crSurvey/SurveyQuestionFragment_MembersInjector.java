package com.miroro.sparkdriver.features.trips.feedback.crSurvey;

/**
 * Sets the injected fields of a SurveyQuestionFragment; the application component calls these.
 */
public final class SurveyQuestionFragment_MembersInjector {
    private SurveyQuestionFragment_MembersInjector() {
    }

    public static void injectPresenter(SurveyQuestionFragment instance, SurveyQuestionPresenter presenter) {
        instance.presenter = presenter;
    }
}
