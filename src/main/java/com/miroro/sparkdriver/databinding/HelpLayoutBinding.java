/*
 * Binds the help layout: a FrameLayout root with a single MaterialButton info icon. Both inflate
 * overloads end in bind, which either returns the binding or throws with the icon's resource name
 * when that child is missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class HelpLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MaterialButton, so the layout entry must be that class or a subclass, or the cast in
   * bind fails.
   */
  @NonNull
  public final MaterialButton infoIcon;

  private HelpLayoutBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton infoIcon) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that the inflater returns the FrameLayout root, not the parent, for bind
    // to cast.
    final View root = inflater.inflate(R.layout.help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpLayoutBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.infoIcon;
      MaterialButton infoIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.infoIcon);
      if (infoIcon == null) {
        break missingId;
      }

      return new HelpLayoutBinding((FrameLayout) rootView, infoIcon);
    }
    // Reachable only when the info icon lookup returned null, so the message always names
    // R.id.infoIcon.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
