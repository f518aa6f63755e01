/*
 * Gives typed access to the availability setup card: inflate builds the view tree and bind looks
 * up, in order, the background image, the two instruction texts, the select button and the three
 * done-state views, stopping with an exception at the first one missing. The root CardView is also
 * exposed as rootLayout, so that field and getRoot() return the same object. Every field is final
 * and set once in the private constructor, which within this class only bind calls.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentSetupAvailabilityBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView backgroundImage;

  public final TextView instructionDescriptionText;

  public final TextView instructionTitleText;

  /**
   * Same object as rootView, set from the cast of the root in bind.
   */
  public final CardView rootLayout;

  public final Button selectAvailabilityButton;

  /**
   * Typed only as View, so callers must cast before using anything beyond View methods.
   */
  public final View selectAvailabilityButtonDone;

  public final TextView selectAvailabilityButtonDoneText;

  public final ImageView selectAvailabilityDoneImage;

  private FragmentSetupAvailabilityBinding(CardView rootView,
      ImageView backgroundImage, TextView instructionDescriptionText,
      TextView instructionTitleText, CardView rootLayout,
      Button selectAvailabilityButton, View selectAvailabilityButtonDone,
      TextView selectAvailabilityButtonDoneText,
      ImageView selectAvailabilityDoneImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.instructionDescriptionText = instructionDescriptionText;
    this.instructionTitleText = instructionTitleText;
    this.rootLayout = rootLayout;
    this.selectAvailabilityButton = selectAvailabilityButton;
    this.selectAvailabilityButtonDone = selectAvailabilityButtonDone;
    this.selectAvailabilityButtonDoneText = selectAvailabilityButtonDoneText;
    this.selectAvailabilityDoneImage = selectAvailabilityDoneImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FragmentSetupAvailabilityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflating with attach false.
   */
  public static FragmentSetupAvailabilityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSetupAvailabilityBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block, skipping the later lookups and the constructor
    // call, and falls to the throw below.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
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

      // No lookup here: the root itself is cast, and a root that is not a CardView throws
      // ClassCastException before the remaining lookups run.
      CardView rootLayout = (CardView) rootView;

      id = R.id.selectAvailabilityButton;
      Button selectAvailabilityButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectAvailabilityButton == null) {
        break missingId;
      }

      id = R.id.selectAvailabilityButtonDone;
      // Fetched without a cast, so any view type with this id is accepted.
      View selectAvailabilityButtonDone = ViewBindings.findChildViewById(rootView, id);
      if (selectAvailabilityButtonDone == null) {
        break missingId;
      }

      id = R.id.selectAvailabilityButtonDoneText;
      TextView selectAvailabilityButtonDoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAvailabilityButtonDoneText == null) {
        break missingId;
      }

      id = R.id.selectAvailabilityDoneImage;
      ImageView selectAvailabilityDoneImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectAvailabilityDoneImage == null) {
        break missingId;
      }

      // All seven child lookups succeeded by this point, so no constructor argument is null.
      return new FragmentSetupAvailabilityBinding((CardView) rootView, backgroundImage,
          instructionDescriptionText, instructionTitleText, rootLayout, selectAvailabilityButton,
          selectAvailabilityButtonDone, selectAvailabilityButtonDoneText,
          selectAvailabilityDoneImage);
    }
    // id holds the last id tried; if only selectAvailabilityDoneImage is absent, the message names
    // that id after six lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
