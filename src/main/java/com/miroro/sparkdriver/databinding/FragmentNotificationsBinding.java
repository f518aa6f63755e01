/*
 * Binds the fragment_notifications layout, rooted at a SwipeRefreshLayout, to a list view and to
 * two included layouts that are exposed as their own binding objects. inflate creates the tree and
 * passes it to bind. bind looks up the children in a fixed order, wraps the included ones, and
 * throws, naming the first child it does not find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentNotificationsBinding implements ViewBinding {

  @NonNull
  public final RecyclerView notificationsList;

  /**
   * Binding of the included empty-state layout; that layout's own views are reached through it.
   */
  @NonNull
  public final LayoutContentNoNotificationsBinding noNotificationsLayout;

  @NonNull
  public final LoadingProgressBarBinding progressBar;

  /**
   * Same instance as swipeRefreshLayout; getRoot() returns this field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind, after checking every view, creates instances.
   */
  private FragmentNotificationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutContentNoNotificationsBinding noNotificationsLayout,
      @NonNull RecyclerView notificationsList, @NonNull LoadingProgressBarBinding progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noNotificationsLayout = noNotificationsLayout;
    this.notificationsList = notificationsList;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // id names the view currently being sought, so when a check breaks out of the block the
    // exception reports that view.
    int id;
    missingId: {
      id = R.id.noNotificationsLayout;
      View noNotificationsLayout = ViewBindings.findChildViewById(rootView, R.id.noNotificationsLayout);
      if (noNotificationsLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, and only the binding is stored, not the raw
      // included view.
      LayoutContentNoNotificationsBinding binding_noNotificationsLayout = LayoutContentNoNotificationsBinding.bind(noNotificationsLayout);

      id = R.id.notificationsList;
      RecyclerView notificationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.notificationsList);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

      // Taken by cast because the root lies outside findChildViewById's search of descendants, so
      // no id check applies to it.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNotificationsBinding((SwipeRefreshLayout) rootView,
          binding_noNotificationsLayout, notificationsList, binding_progressBar,
          swipeRefreshLayout);
    }
    // For example, a missing progressBar leaves id at R.id.progressBar, so the message ends in
    // id/progressBar.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
