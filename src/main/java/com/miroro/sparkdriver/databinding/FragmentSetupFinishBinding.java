/*
 * Gives typed access to the setup finish card: inflate builds the view tree from the layout and
 * bind finds the background image, the finish button and the two instruction texts, storing them
 * in final fields of a new binding. A missing view ends binding with a NullPointerException naming
 * its resource id.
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

public final class FragmentSetupFinishBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView backgroundImage;

  public final Button finishButton;

  public final TextView instructionDescriptionText;

  public final TextView instructionTitleText;

  private FragmentSetupFinishBinding(CardView rootView,
      ImageView backgroundImage, Button finishButton,
      TextView instructionDescriptionText, TextView instructionTitleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.finishButton = finishButton;
    this.instructionDescriptionText = instructionDescriptionText;
    this.instructionTitleText = instructionTitleText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static FragmentSetupFinishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSetupFinishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_setup_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSetupFinishBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.finishButton;
      // A view with this id that is not a Button throws ClassCastException here rather than the
      // missing-view error.
      Button finishButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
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

      // The root is cast to CardView; any other root type throws ClassCastException after all four
      // lookups pass.
      return new FragmentSetupFinishBinding((CardView) rootView, backgroundImage, finishButton,
          instructionDescriptionText, instructionTitleText);
    }
    // Only reached via break, so id is the lookup that returned null, e.g. a missing finish button
    // gives a name ending in id/finishButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
