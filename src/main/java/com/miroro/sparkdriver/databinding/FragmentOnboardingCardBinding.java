/*
 * Binds the fragment_onboarding_card layout, whose root is a CardView, to fields for an image,
 * title and description text, a guideline, a scroll view and their containers. inflate creates the
 * tree and passes it to bind. bind looks up the seven children one after another in nested checks
 * and returns an instance only when every one is found. A failed lookup falls through the nesting
 * to a single throw that names the missing id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentOnboardingCardBinding implements ViewBinding {

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Required like any other child: if the layout loses this id, bind throws.
   */
  @NonNull
  public final Guideline guideline5;

  /**
   * A child found by id, not the root: the root is the CardView held in rootView, so this layout
   * sits somewhere inside the card.
   */
  @NonNull
  public final ConstraintLayout onBoardingCardRootView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final CardView rootView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentOnboardingCardBinding(@NonNull CardView rootView,
      @NonNull ImageView cardImageView, @NonNull TextView descriptionText,
      @NonNull Guideline guideline5, @NonNull ConstraintLayout onBoardingCardRootView,
      @NonNull ScrollView scrollView2, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.descriptionText = descriptionText;
    this.guideline5 = guideline5;
    this.onBoardingCardRootView = onBoardingCardRootView;
    this.scrollView2 = scrollView2;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the final throw can report the one that failed.
    int id;
    // No break statements are used: each check nests the next, so any null lookup skips the
    // remaining ones and leaves the labeled block.
    missingId: {
      id = R.id.cardImageView;
      ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardImageView);
      if (cardImageView != null) {
        id = R.id.descriptionText;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionText);
        if (descriptionText != null) {
          id = R.id.guideline5;
          Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline5);
          if (guideline5 != null) {
            id = R.id.onBoardingCardRootView;
            ConstraintLayout onBoardingCardRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.onBoardingCardRootView);
            if (onBoardingCardRootView != null) {
              id = R.id.scrollView2;
              // A view of another class under this id throws ClassCastException rather than the
              // missing-view error.
              ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView2);
              if (scrollView2 != null) {
                id = R.id.titleContainer;
                LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.titleContainer);
                if (titleContainer != null) {
                  id = R.id.titleText;
                  TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
                  if (titleText != null) {
                    // rootView is cast to CardView only after all lookups succeed, so a root of
                    // another type throws ClassCastException here.
                    return new FragmentOnboardingCardBinding((CardView) rootView, cardImageView,
                        descriptionText, guideline5, onBoardingCardRootView, scrollView2,
                        titleContainer, titleText);
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if scrollView2 is absent, id still equals R.id.scrollView2, and getResourceName
    // yields a name of the form package:id/scrollView2 for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
