/*
 * Binds the delete-reason layout, which holds a RecyclerView for the reason list, a submit button
 * and a title. Both inflate overloads inflate the layout and pass it to bind. bind looks up the
 * three children by id and throws on the first missing one. Otherwise it stores them with the root
 * in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewDeleteReasonCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.reasonCodesList and cast to RecyclerView, so the layout must use that class or a
   * subclass there.
   */
  @NonNull
  public final RecyclerView reasonCodesList;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView title;

  private ViewDeleteReasonCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reasonCodesList, @NonNull Button submitButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.reasonCodesList = reasonCodesList;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteReasonCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteReasonCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching. parent must be non-null if attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_delete_reason_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteReasonCodesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.reasonCodesList;
      RecyclerView reasonCodesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reasonCodesList == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewDeleteReasonCodesBinding((ConstraintLayout) rootView, reasonCodesList,
          submitButton, title);
    }
    // Reached through a break, so id is reasonCodesList, submitButton or title: whichever was
    // first absent, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
