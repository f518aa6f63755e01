/*
 * Static newInstance calls the presenter's no-argument constructor; the class itself cannot be
 * instantiated.
 */
package com.miroro.sparkdriver.features.bugReport.addComment;

public final class AddCommentPresenter_Factory {
  private AddCommentPresenter_Factory() {
  }

  public static AddCommentPresenter newInstance() {
    return new AddCommentPresenter();
  }
}
