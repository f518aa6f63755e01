/*
 * Holds typed references to the views of the referral onboarding layout, whose root is a CardView.
 * Both inflate overloads produce a root view and pass it to bind. bind looks up each required
 * child by id in a fixed order, then either returns a holder with every field set or throws naming
 * the first id it could not find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentReferralOnboardingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button enterCodeButton;

  @NonNull
  public final TextView instructionDescriptionText;

  @NonNull
  public final TextView instructionTitleText;

  /**
   * The same object as rootView. bind gets it by casting the root, because the child lookup
   * searches only descendants and would not return the root itself.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView skipCodeButton;

  private FragmentReferralOnboardingBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull Button enterCodeButton,
      @NonNull TextView instructionDescriptionText, @NonNull TextView instructionTitleText,
      @NonNull CardView rootLayout, @NonNull TextView skipCodeButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.enterCodeButton = enterCodeButton;
    this.instructionDescriptionText = instructionDescriptionText;
    this.instructionTitleText = instructionTitleText;
    this.rootLayout = rootLayout;
    this.skipCodeButton = skipCodeButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller places it.
   */
  @NonNull
  public static FragmentReferralOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand afterwards, so bind always receives
   * the layout's own root and never the parent. A true attachToParent needs a non-null parent, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentReferralOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.enterCodeButton;
      Button enterCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (enterCodeButton == null) {
        break missingId;
      }

      id = R.id.instructionDescriptionText;
      TextView instructionDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionDescriptionText == null) {
        break missingId;
      }

      id = R.id.instructionTitleText;
      TextView instructionTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionTitleText == null) {
        break missingId;
      }

      // A root that is not a CardView fails on this cast with a ClassCastException, before
      // skipCodeButton is looked up.
      CardView rootLayout = (CardView) rootView;

      id = R.id.skipCodeButton;
      TextView skipCodeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipCodeButton == null) {
        break missingId;
      }

      return new FragmentReferralOnboardingBinding((CardView) rootView, backgroundImage,
          enterCodeButton, instructionDescriptionText, instructionTitleText, rootLayout,
          skipCodeButton);
    }
    // Reached only by a break, when id still holds the lookup that failed. If skipCodeButton were
    // absent, the message would end with its name in the form package:id/skipCodeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
