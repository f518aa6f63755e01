package com.miroro.sparkdriver.features.trips.thanks;

/**
 * Sets the injected fields of a UserThanksFragment; the application component calls these.
 */
public final class UserThanksFragment_MembersInjector {
    private UserThanksFragment_MembersInjector() {
    }

    public static void injectPresenter(UserThanksFragment instance, UserThanksPresenter presenter) {
        instance.presenter = presenter;
    }
}
