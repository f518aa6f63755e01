package com.miroro.sparkdriver.features.trips.thanks;

/**
 * Builds a UserThanksPresenter from the dependencies the application component hands it.
 */
public final class UserThanksPresenter_Factory {
    private UserThanksPresenter_Factory() {
    }

    public static UserThanksPresenter newInstance() {
        return new UserThanksPresenter();
    }
}
