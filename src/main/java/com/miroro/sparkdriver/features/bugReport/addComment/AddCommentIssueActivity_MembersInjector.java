/*
 * One static setter assigns the presenter straight into the activity's field, which therefore
 * cannot be private.
 */
package com.miroro.sparkdriver.features.bugReport.addComment;

public final class AddCommentIssueActivity_MembersInjector {
  public static void injectPresenter(AddCommentIssueActivity instance, com.miroro.sparkdriver.features.bugReport.addComment.AddCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
