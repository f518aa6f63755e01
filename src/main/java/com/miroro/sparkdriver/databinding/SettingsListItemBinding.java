/*
 * Binds settings_list_item: a ConstraintLayout root, an ImageView and a TextView. bind resolves
 * the two children by id and reuses the root object as listItemContainer, so callers can reach the
 * root through either getRoot or that field.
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

public final class SettingsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicatorImageView;

  /**
   * Points at the root view, not a child.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public static SettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private SettingsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicatorImageView, @NonNull ConstraintLayout listItemContainer,
      @NonNull TextView settingLabel) {
    this.rootView = rootView;
    this.indicatorImageView = indicatorImageView;
    this.listItemContainer = listItemContainer;
    this.settingLabel = settingLabel;
  }

  @NonNull
  public static SettingsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only indicatorImageView and settingLabel can be missing. If the first is found and the
    // second is not, the exception names the settingLabel resource.
    missingId: {
      id = R.id.indicatorImageView;
      ImageView indicatorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorImageView == null) {
        break missingId;
      }

      // Assigned from the root with no null check and no change to id. A root that is not a
      // ConstraintLayout fails here with ClassCastException before settingLabel is looked up.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

      id = R.id.settingLabel;
      TextView settingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      return new SettingsListItemBinding((ConstraintLayout) rootView, indicatorImageView,
          listItemContainer, settingLabel);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
