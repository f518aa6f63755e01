/*
 * Static setters fill the sheet's injected presenter and review-manager fields by direct
 * assignment, so both fields must stay non-private.
 */
package com.miroro.sparkdriver.features.appRating;

public final class AppRatingBottomSheet_MembersInjector {
  public static void injectPresenter(AppRatingBottomSheet instance, com.miroro.sparkdriver.features.appRating.AppRatingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectReviewManager(AppRatingBottomSheet instance, com.miroro.sparkdriver.wrapper.IReviewManagerWrapper reviewManager) {
    instance.reviewManager = reviewManager;
  }
}
