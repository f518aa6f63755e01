/*
 * Gives typed access to the bulleted_text_view layout, whose ConstraintLayout root holds two
 * TextViews. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id and throws if one is absent; otherwise it hands the root and both views to the
 * private constructor.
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

public final class BulletedTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletBody;

  @NonNull
  public final TextView description;

  @NonNull
  public static BulletedTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletedTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind needs;
    // the parent still supplies layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.bulleted_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BulletedTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletBody, @NonNull TextView description) {
    this.rootView = rootView;
    this.bulletBody = bulletBody;
    this.description = description;
  }

  @NonNull
  public static BulletedTextViewBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break leaves id holding that view's id, so the message names
    // it; for example, if bulletBody is found but description is missing, the message names
    // description.
    missingId: {
      id = R.id.bulletBody;
      TextView bulletBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bulletBody == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new BulletedTextViewBinding((ConstraintLayout) rootView, bulletBody, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
