/*
 * Binds the fragment_survey layout: a ConstraintLayout root with a button, a RecyclerView, a text
 * view and a Toolbar below it. Both inflate overloads inflate the layout and call bind. bind
 * checks the four children in a fixed order and builds the instance only if all of them are
 * present.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton next,
      @NonNull RecyclerView recycler, @NonNull TextView skip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.next = next;
    this.recycler = recycler;
    this.skip = skip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only sets layout params, and a
    // true value needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break jumps past the return with id naming the first
    // missing view. With next present and recycler absent, the error names recycler.
    missingId: {
      id = R.id.next;
      // A view with this id but of another class causes ClassCastException on the cast rather than
      // the missing-view error.
      AppCompatButton next = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = (TextView) ViewBindings.findChildViewById(rootView, R.id.skip);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentSurveyBinding((ConstraintLayout) rootView, next, recycler, skip, toolbar);
    }
    // Example message: "Missing required view with ID: com.miroro.sparkdriver:id/skip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
