/*
 * Provides typed access to the two description text views of the delete_tote_description_view
 * layout and to its root ConstraintLayout. The inflate overloads build the layout and pass its
 * root to bind. bind finds both text views by ID and throws naming the first missing one.
 * Otherwise it returns a binding whose emptyListRootView and private root are the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DeleteToteDescriptionViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionLine1;

  @NonNull
  public final TextView descriptionLine2;

  @NonNull
  public final ConstraintLayout emptyListRootView;

  private DeleteToteDescriptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionLine1, @NonNull TextView descriptionLine2,
      @NonNull ConstraintLayout emptyListRootView) {
    this.rootView = rootView;
    this.descriptionLine1 = descriptionLine1;
    this.descriptionLine2 = descriptionLine2;
    this.emptyListRootView = emptyListRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteToteDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteToteDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_tote_description_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteToteDescriptionViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the exception, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.descriptionLine1;
      TextView descriptionLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine1 == null) {
        break missingId;
      }

      id = R.id.descriptionLine2;
      TextView descriptionLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine2 == null) {
        break missingId;
      }

      // emptyListRootView is the root itself, cast only after both lookups; a non-ConstraintLayout
      // root therefore throws ClassCastException only when both text views exist.
      ConstraintLayout emptyListRootView = (ConstraintLayout) rootView;

      return new DeleteToteDescriptionViewBinding((ConstraintLayout) rootView, descriptionLine1,
          descriptionLine2, emptyListRootView);
    }
    // If descriptionLine1 exists but descriptionLine2 does not, id holds R.id.descriptionLine2 and
    // the message ends with id/descriptionLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
