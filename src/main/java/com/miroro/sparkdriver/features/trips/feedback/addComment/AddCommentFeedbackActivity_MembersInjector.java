package com.miroro.sparkdriver.features.trips.feedback.addComment;

/**
 * Sets the injected fields of a AddCommentFeedbackActivity; the application component calls these.
 */
public final class AddCommentFeedbackActivity_MembersInjector {
    private AddCommentFeedbackActivity_MembersInjector() {
    }

    public static void injectPresenter(AddCommentFeedbackActivity instance, AddCommentPresenter presenter) {
        instance.presenter = presenter;
    }
}
