package com.miroro.sparkdriver.features.trips.feedback.crSurvey;

/**
 * Sets the injected fields of a SurveyActivity; the application component calls these.
 */
public final class SurveyActivity_MembersInjector {
    private SurveyActivity_MembersInjector() {
    }

    public static void injectPresenter(SurveyActivity instance, SurveyPresenter presenter) {
        instance.presenter = presenter;
    }
}
