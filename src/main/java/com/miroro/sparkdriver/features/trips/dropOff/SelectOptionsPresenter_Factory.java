package com.miroro.sparkdriver.features.trips.dropOff;

import com.miroro.sparkdriver.util.SubjectProvider;

/**
 * Builds a SelectOptionsPresenter from the dependencies the application component hands it.
 */
public final class SelectOptionsPresenter_Factory {

    private SelectOptionsPresenter_Factory() {
    }

    public static SelectOptionsPresenter newInstance(SubjectProvider subjectProvider) {
        return new SelectOptionsPresenter(subjectProvider);
    }
}
