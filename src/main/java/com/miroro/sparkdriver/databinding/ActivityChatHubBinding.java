/*
 * Holds typed references to the activity_chat_hub layout: an included loading bar, a list and an
 * included toolbar. inflate builds the layout and passes its root to bind, which finds the three
 * children by id in order. It wraps the two includes in their own bindings and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityChatHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included progress layout, not the raw include root.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityChatHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.includedProgressBar = includedProgressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only; when attachToParent is true, addView runs on parent,
   * so it must be non-null then.
   */
  @NonNull
  public static ActivityChatHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHubBinding bind(@NonNull View rootView) {
    // Records the id being resolved; after a break it names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The include root is passed on to the nested binding's bind, so this field's type differs
      // from the view found.
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast happens only once all three lookups have passed; a non-ConstraintLayout root
      // gives ClassCastException.
      return new ActivityChatHubBinding((ConstraintLayout) rootView, binding_includedProgressBar,
          recyclerView, binding_toolbar);
    }
    // Only reached by a break; the resource name of id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
