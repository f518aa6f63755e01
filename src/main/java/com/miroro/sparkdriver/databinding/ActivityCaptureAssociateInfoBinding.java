/*
 * Holds typed references to the views of the activity_capture_associate_info layout: a name field,
 * its legend, a confirm button, a swipe button, a return link and an included toolbar. inflate
 * builds the layout and passes its root to bind, which checks each required child by id in order.
 * bind throws a NullPointerException naming the first id it cannot find, so a finished instance
 * has every field non-null. The captureAssociateInfoRootView field is the root view itself, not a
 * separate child.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class ActivityCaptureAssociateInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in captureAssociateInfoRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText associateNameEditText;

  /**
   * Filled from the root view rather than from an id lookup, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout captureAssociateInfoRootView;

  @NonNull
  public final AppCompatButton confirmChainingButton;

  @NonNull
  public final SwipeButton confirmDropOffButton;

  @NonNull
  public final TextView editTextTopLegend;

  @NonNull
  public final TextView returnToQuestion;

  /**
   * Holds the included toolbar's binding, not its root view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCaptureAssociateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText associateNameEditText,
      @NonNull ConstraintLayout captureAssociateInfoRootView,
      @NonNull AppCompatButton confirmChainingButton, @NonNull SwipeButton confirmDropOffButton,
      @NonNull TextView editTextTopLegend, @NonNull TextView returnToQuestion,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.associateNameEditText = associateNameEditText;
    this.captureAssociateInfoRootView = captureAssociateInfoRootView;
    this.confirmChainingButton = confirmChainingButton;
    this.confirmDropOffButton = confirmDropOffButton;
    this.editTextTopLegend = editTextTopLegend;
    this.returnToQuestion = returnToQuestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureAssociateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; attachToParent true needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityCaptureAssociateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_associate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureAssociateInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so the message after a break names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.associate_name_edit_text;
      EditText associateNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.associate_name_edit_text);
      if (associateNameEditText == null) {
        break missingId;
      }

      // Taken between lookups without changing id. If the root is not a ConstraintLayout this
      // throws ClassCastException before the button lookups run.
      ConstraintLayout captureAssociateInfoRootView = (ConstraintLayout) rootView;

      id = R.id.confirm_chaining_button;
      // Cast to the AppCompat button type; a different widget under this id causes
      // ClassCastException rather than the missing-view error.
      AppCompatButton confirmChainingButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.confirm_chaining_button);
      if (confirmChainingButton == null) {
        break missingId;
      }

      id = R.id.confirm_drop_off_button;
      SwipeButton confirmDropOffButton = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.confirm_drop_off_button);
      if (confirmDropOffButton == null) {
        break missingId;
      }

      id = R.id.edit_text_top_legend;
      TextView editTextTopLegend = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_text_top_legend);
      if (editTextTopLegend == null) {
        break missingId;
      }

      id = R.id.return_to_question;
      TextView returnToQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.return_to_question);
      if (returnToQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The found include root is handed to the nested binding's bind, which is where that
      // layout's own children are resolved.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityCaptureAssociateInfoBinding((ConstraintLayout) rootView,
          associateNameEditText, captureAssociateInfoRootView, confirmChainingButton,
          confirmDropOffButton, editTextTopLegend, returnToQuestion, binding_toolbar);
    }
    // Reached only by a break. If every lookup up to edit_text_top_legend succeeds but
    // return_to_question fails, id holds R.id.return_to_question and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
