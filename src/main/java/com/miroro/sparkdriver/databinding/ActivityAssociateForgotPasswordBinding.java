/*
 * Binds the activity_associate_forgot_password layout. inflate builds the tree and passes its root
 * to bind, which looks up five required children by ID in a fixed order and stores them in final
 * public fields. If any one is absent, bind throws. The root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;

public final class ActivityAssociateForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A project view type; the lookup result is cast to it, so a view with this ID but of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final IconButton callFieldSupportButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button tryAgainButton;

  private ActivityAssociateForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton callFieldSupportButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView logo, @NonNull TextView titleTextView, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.callFieldSupportButton = callFieldSupportButton;
    this.descriptionTextView = descriptionTextView;
    this.logo = logo;
    this.titleTextView = titleTextView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociateForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociateForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_associate_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociateForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the throw; only a full set of five views
    // reaches the return.
    missingId: {
      id = R.id.callFieldSupportButton;
      IconButton callFieldSupportButton = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (callFieldSupportButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException.
      return new ActivityAssociateForgotPasswordBinding((ConstraintLayout) rootView,
          callFieldSupportButton, descriptionTextView, logo, titleTextView, tryAgainButton);
    }
    // id names the first lookup that failed; for example, it is R.id.logo when the logo is absent
    // but the two views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
