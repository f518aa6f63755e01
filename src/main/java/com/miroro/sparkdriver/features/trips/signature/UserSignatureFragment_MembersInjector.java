package com.miroro.sparkdriver.features.trips.signature;

/**
 * Sets the injected fields of a UserSignatureFragment; the application component calls these.
 */
public final class UserSignatureFragment_MembersInjector {

    private UserSignatureFragment_MembersInjector() {
    }

    public static void injectPresenter(UserSignatureFragment instance, UserSignaturePresenter value) {
        instance.setPresenter(value);
    }
}
