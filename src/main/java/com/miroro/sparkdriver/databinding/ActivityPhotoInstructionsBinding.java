/*
 * Binds R.layout.activity_photo_instructions to typed fields. inflate builds the tree and
 * delegates to bind, which looks up five text and button views and then the included toolbar,
 * which it wraps in ToolbarBinding. Any missing id stops bind with a NullPointerException naming
 * it, so the private constructor only ever receives found views.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityPhotoInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView bodyFirstIdea;

  @NonNull
  public final TextView bodySecondIdea;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView header;

  /**
   * Binding of the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; bind is the only caller.
   */
  private ActivityPhotoInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull TextView bodyFirstIdea, @NonNull TextView bodySecondIdea,
      @NonNull Button continueButton, @NonNull TextView header, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.bodyFirstIdea = bodyFirstIdea;
    this.bodySecondIdea = bodySecondIdea;
    this.continueButton = continueButton;
    this.header = header;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent; addView
    // attaches it afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoInstructionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks to the throw. The toolbar comes last, so its nested
    // ToolbarBinding.bind runs only after all five plain views were found.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_first_idea;
      TextView bodyFirstIdea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyFirstIdea == null) {
        break missingId;
      }

      id = R.id.body_second_idea;
      TextView bodySecondIdea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodySecondIdea == null) {
        break missingId;
      }

      // The field is continueButton, but the lookup uses the resource id continue_button; renaming
      // one does not rename the other.
      id = R.id.continue_button;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind may throw for an id inside the toolbar layout.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast happens only after every lookup; a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new ActivityPhotoInstructionsBinding((ConstraintLayout) rootView, body, bodyFirstIdea,
          bodySecondIdea, continueButton, header, binding_toolbar);
    }
    // For a missing body_second_idea, this reads "com.miroro.sparkdriver:id/body_second_idea".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
