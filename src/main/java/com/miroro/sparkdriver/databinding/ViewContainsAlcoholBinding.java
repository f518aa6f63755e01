/*
 * Binds the alcohol-restriction notice layout, giving typed access to its info icon and its text.
 * Inflation feeds bind, which looks up the icon and then the text by id and throws on the first
 * one missing. Otherwise it stores both, together with the root, through the private constructor.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewContainsAlcoholBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView restrictionInfoText;

  /**
   * Refers to the root view itself; bind passes the same cast object for both the root field and
   * this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewContainsAlcoholBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoIcon, @NonNull TextView restrictionInfoText,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.restrictionInfoText = restrictionInfoText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContainsAlcoholBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContainsAlcoholBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment happens only through the addView call below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_contains_alcohol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContainsAlcoholBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.infoIcon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.restrictionInfoText;
      TextView restrictionInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (restrictionInfoText == null) {
        break missingId;
      }

      // The root is cast once and reused for both the private root field and rootLayout, so
      // getRoot() == rootLayout holds for every instance that bind creates.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewContainsAlcoholBinding(rootLayout, infoIcon, restrictionInfoText,
          rootLayout);
    }
    // id holds whichever lookup failed: R.id.infoIcon if the icon is absent, otherwise
    // R.id.restrictionInfoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
