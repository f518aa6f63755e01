/*
 * Gives typed access to the location setup card: inflate builds the view tree from the layout and
 * bind finds the background image, the two instruction texts, the select button and the three
 * done-state views, then stores them in final fields. Lookups run in declaration order and the
 * first missing one ends binding with an exception naming its id, so later views are never
 * searched for.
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

public final class FragmentSetupLocationBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView backgroundImage;

  public final TextView instructionDescriptionText;

  public final TextView instructionTitleText;

  public final Button selectLocationButton;

  /**
   * Held as a plain View, since bind fetches it without a cast.
   */
  public final View selectLocationButtonDone;

  public final ImageView selectLocationButtonDoneImage;

  public final TextView selectLocationButtonDoneText;

  private FragmentSetupLocationBinding(CardView rootView,
      ImageView backgroundImage, TextView instructionDescriptionText,
      TextView instructionTitleText, Button selectLocationButton,
      View selectLocationButtonDone, ImageView selectLocationButtonDoneImage,
      TextView selectLocationButtonDoneText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.instructionDescriptionText = instructionDescriptionText;
    this.instructionTitleText = instructionTitleText;
    this.selectLocationButton = selectLocationButton;
    this.selectLocationButtonDone = selectLocationButtonDone;
    this.selectLocationButtonDoneImage = selectLocationButtonDoneImage;
    this.selectLocationButtonDoneText = selectLocationButtonDoneText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  public static FragmentSetupLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSetupLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; attaching happens below with addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSetupLocationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any null check skips the constructor and lands on the throw after this block.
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

      id = R.id.selectLocationButton;
      // Each cast throws ClassCastException if the view found under the id is of another type,
      // which is reported differently from a missing view.
      Button selectLocationButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButton == null) {
        break missingId;
      }

      id = R.id.selectLocationButtonDone;
      View selectLocationButtonDone = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButtonDone == null) {
        break missingId;
      }

      id = R.id.selectLocationButtonDoneImage;
      ImageView selectLocationButtonDoneImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButtonDoneImage == null) {
        break missingId;
      }

      id = R.id.selectLocationButtonDoneText;
      TextView selectLocationButtonDoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButtonDoneText == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a different root type fails only after all seven
      // lookups succeed.
      return new FragmentSetupLocationBinding((CardView) rootView, backgroundImage,
          instructionDescriptionText, instructionTitleText, selectLocationButton,
          selectLocationButtonDone, selectLocationButtonDoneImage, selectLocationButtonDoneText);
    }
    // id is the lookup that broke out; with only the done image absent, the name ends in
    // id/selectLocationButtonDoneImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
